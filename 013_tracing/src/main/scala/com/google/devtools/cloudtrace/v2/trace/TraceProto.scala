// Written in the form of the ScalaPB generator's output for google/devtools/cloudtrace/v2/trace.proto
// (src/main/proto): the generator is not served to this build.
package com.google.devtools.cloudtrace.v2.trace

/** The file object of trace.proto: its descriptors and message companions. */
object TraceProto extends _root_.scalapb.GeneratedFileObject {
  /**
   * trace.proto imports nothing, so both descriptors below are built with no dependencies.
   */
  lazy val dependencies: Seq[_root_.scalapb.GeneratedFileObject] = Seq.empty
  lazy val messagesCompanions: Seq[_root_.scalapb.GeneratedMessageCompanion[_ <: _root_.scalapb.GeneratedMessage]] =
    Seq[_root_.scalapb.GeneratedMessageCompanion[_ <: _root_.scalapb.GeneratedMessage]](
      com.google.devtools.cloudtrace.v2.trace.Span
    )
  /**
   * The serialized FileDescriptorProto, split across lines in base64. The lines are joined with
   * mkString before decoding, and both descriptors parse these same bytes.
   */
  private lazy val ProtoBytes: _root_.scala.Array[Byte] =
      scalapb.Encoding.fromBase64(scala.collection.immutable.Seq(
  """Cilnb29nbGUvZGV2dG9vbHMvY2xvdWR0cmFjZS92Mi90cmFjZS5wcm90bxIdZ29vZ2xlLmRldnRvb2xzLmNsb3VkdHJhY2UudjI
  iGgoEU3BhbhISCgRuYW1lGAEgASgJUgRuYW1lQjEKIWNvbS5nb29nbGUuZGV2dG9vbHMuY2xvdWR0cmFjZS52MkIKVHJhY2VQcm9
  0b1ABYgZwcm90bzM="""
      ).mkString)
  /**
   * Span.scalaDescriptor takes messages(0) of this descriptor, so its message order must match the
   * order in messagesCompanions.
   */
  lazy val scalaDescriptor: _root_.scalapb.descriptors.FileDescriptor = {
    val scalaProto = com.google.protobuf.descriptor.FileDescriptorProto.parseFrom(ProtoBytes)
    _root_.scalapb.descriptors.FileDescriptor.buildFrom(scalaProto, dependencies.map(_.scalaDescriptor))
  }
  /**
   * The empty array must agree with the empty dependencies above.
   */
  lazy val javaDescriptor: com.google.protobuf.Descriptors.FileDescriptor = {
    val javaProto = com.google.protobuf.DescriptorProtos.FileDescriptorProto.parseFrom(ProtoBytes)
    com.google.protobuf.Descriptors.FileDescriptor.buildFrom(javaProto, _root_.scala.Array())
  }
  def descriptor: com.google.protobuf.Descriptors.FileDescriptor = javaDescriptor
}
