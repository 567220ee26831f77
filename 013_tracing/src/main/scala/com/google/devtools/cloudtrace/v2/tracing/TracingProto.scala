/*
 * Embeds the serialized descriptor of the tracing proto file as base64 text and turns it into
 * ScalaPB and Java descriptors when first needed. Both descriptor forms parse the same decoded
 * bytes. Each resolves its references against the matching descriptors of the dependency objects,
 * which are forced when a descriptor is built. messagesCompanions registers the only message
 * companion this file defines. descriptor exposes the Java form.
 */
package com.google.devtools.cloudtrace.v2.tracing

object TracingProto extends _root_.scalapb.GeneratedFileObject {
  /**
   * These objects' scalaDescriptor values are passed to buildFrom, so the list must cover the
   * files the embedded descriptor imports for its types and options to resolve.
   */
  lazy val dependencies: Seq[_root_.scalapb.GeneratedFileObject] = Seq(
    com.google.api.annotations.AnnotationsProto,
    com.google.api.client.ClientProto,
    com.google.api.field_behavior.FieldBehaviorProto,
    com.google.api.resource.ResourceProto,
    com.google.devtools.cloudtrace.v2.trace.TraceProto,
    com.google.protobuf.empty.EmptyProto
  )
  lazy val messagesCompanions: Seq[_root_.scalapb.GeneratedMessageCompanion[_ <: _root_.scalapb.GeneratedMessage]] = Seq[_root_.scalapb.GeneratedMessageCompanion[_ <: _root_.scalapb.GeneratedMessage]](
    com.google.devtools.cloudtrace.v2.tracing.BatchWriteSpansRequest
  )
  /**
   * The Seq's string pieces are joined with mkString, then decoded. Because this is lazy, the
   * decoding runs at most once and is shared by both descriptor builders.
   */
  private lazy val ProtoBytes: _root_.scala.Array[Byte] =
      scalapb.Encoding.fromBase64(scala.collection.immutable.Seq(
  """Citnb29nbGUvZGV2dG9vbHMvY2xvdWR0cmFjZS92Mi90cmFjaW5nLnByb3RvEh1nb29nbGUuZGV2dG9vbHMuY2xvdWR0cmFjZ
  S52MhocZ29vZ2xlL2FwaS9hbm5vdGF0aW9ucy5wcm90bxoXZ29vZ2xlL2FwaS9jbGllbnQucHJvdG8aH2dvb2dsZS9hcGkvZmllb
  GRfYmVoYXZpb3IucHJvdG8aGWdvb2dsZS9hcGkvcmVzb3VyY2UucHJvdG8aKWdvb2dsZS9kZXZ0b29scy9jbG91ZHRyYWNlL3YyL
  3RyYWNlLnByb3RvGhtnb29nbGUvcHJvdG9idWYvZW1wdHkucHJvdG8itAEKFkJhdGNoV3JpdGVTcGFuc1JlcXVlc3QSUAoEbmFtZ
  RgBIAEoCUI84j8GEgRuYW1l4EEC+kEtCitjbG91ZHJlc291cmNlbWFuYWdlci5nb29nbGVhcGlzLmNvbS9Qcm9qZWN0UgRuYW1lE
  kgKBXNwYW5zGAIgAygLMiMuZ29vZ2xlLmRldnRvb2xzLmNsb3VkdHJhY2UudjIuU3BhbkIN4j8HEgVzcGFuc+BBAlIFc3BhbnMyu
  gMKDFRyYWNlU2VydmljZRKhAQoPQmF0Y2hXcml0ZVNwYW5zEjUuZ29vZ2xlLmRldnRvb2xzLmNsb3VkdHJhY2UudjIuQmF0Y2hXc
  ml0ZVNwYW5zUmVxdWVzdBoWLmdvb2dsZS5wcm90b2J1Zi5FbXB0eSI/2kEKbmFtZSxzcGFuc4LT5JMCLCInL3YyL3tuYW1lPXByb
  2plY3RzLyp9L3RyYWNlczpiYXRjaFdyaXRlOgEqEokBCgpDcmVhdGVTcGFuEiMuZ29vZ2xlLmRldnRvb2xzLmNsb3VkdHJhY2Uud
  jIuU3BhbhojLmdvb2dsZS5kZXZ0b29scy5jbG91ZHRyYWNlLnYyLlNwYW4iMYLT5JMCKyImL3YyL3tuYW1lPXByb2plY3RzLyovd
  HJhY2VzLyovc3BhbnMvKn06ASoaespBGWNsb3VkdHJhY2UuZ29vZ2xlYXBpcy5jb23SQVtodHRwczovL3d3dy5nb29nbGVhcGlzL
  mNvbS9hdXRoL2Nsb3VkLXBsYXRmb3JtLGh0dHBzOi8vd3d3Lmdvb2dsZWFwaXMuY29tL2F1dGgvdHJhY2UuYXBwZW5kQq8BCiFjb
  20uZ29vZ2xlLmRldnRvb2xzLmNsb3VkdHJhY2UudjJCDFRyYWNpbmdQcm90b1ABWi9jbG91ZC5nb29nbGUuY29tL2dvL3RyYWNlL
  2FwaXYyL3RyYWNlcGI7dHJhY2VwYqoCFUdvb2dsZS5DbG91ZC5UcmFjZS5WMsoCFUdvb2dsZVxDbG91ZFxUcmFjZVxWMuoCGEdvb
  2dsZTo6Q2xvdWQ6OlRyYWNlOjpWMmIGcHJvdG8z"""
      ).mkString)
  /**
   * Parses the bytes with ScalaPB's own descriptor message, then links it to the dependencies'
   * Scala descriptors, so each dependency's descriptor is built before this one.
   */
  lazy val scalaDescriptor: _root_.scalapb.descriptors.FileDescriptor = {
    val scalaProto = com.google.protobuf.descriptor.FileDescriptorProto.parseFrom(ProtoBytes)
    _root_.scalapb.descriptors.FileDescriptor.buildFrom(scalaProto, dependencies.map(_.scalaDescriptor))
  }
  lazy val javaDescriptor: com.google.protobuf.Descriptors.FileDescriptor = {
    val javaProto = com.google.protobuf.DescriptorProtos.FileDescriptorProto.parseFrom(ProtoBytes)
    // The Java builder takes an explicit array. It lists the same six files as dependencies and
    // must be kept in step with that Seq.
    com.google.protobuf.Descriptors.FileDescriptor.buildFrom(javaProto, _root_.scala.Array(
      com.google.api.annotations.AnnotationsProto.javaDescriptor,
      com.google.api.client.ClientProto.javaDescriptor,
      com.google.api.field_behavior.FieldBehaviorProto.javaDescriptor,
      com.google.api.resource.ResourceProto.javaDescriptor,
      com.google.devtools.cloudtrace.v2.trace.TraceProto.javaDescriptor,
      com.google.protobuf.empty.EmptyProto.javaDescriptor
    ))
  }
  /**
   * Returns the lazily built Java descriptor, so the first call triggers decoding and linking.
   */
  def descriptor: com.google.protobuf.Descriptors.FileDescriptor = javaDescriptor
}
