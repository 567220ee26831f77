// Written in the form of the ScalaPB generator's output for google/devtools/cloudtrace/v2/trace.proto
// (src/main/proto): the generator is not served to this build.
package com.google.devtools.cloudtrace.v2.trace

/** A single timed operation within a trace. */
@SerialVersionUID(0L)
final case class Span(
    name: _root_.scala.Predef.String = "",
    unknownFields: _root_.scalapb.UnknownFieldSet = _root_.scalapb.UnknownFieldSet.empty
    ) extends scalapb.GeneratedMessage {
  @transient
  private[this] var __serializedSizeMemoized: _root_.scala.Int = 0
  /**
   * A proto3 string equal to its default "" is left out entirely. Otherwise it costs a tag byte, a
   * varint length and the UTF-8 bytes: for name "a" that is 1+1+1 = 3.
   */
  private[this] def __computeSerializedSize(): _root_.scala.Int = {
    var __size = 0
    if (!name.isEmpty) {
      __size += _root_.com.google.protobuf.CodedOutputStream.computeStringSize(1, name)
    }
    // Unknown fields kept by parseFrom are counted so they survive a round trip.
    __size += unknownFields.serializedSize
    __size
  }
  /**
   * Memoizing is sound because the case class fields never change. For Span("a") the first call
   * stores 4 and returns 3, and later calls return 3 without recomputing.
   */
  override def serializedSize: _root_.scala.Int = {
    var __size = __serializedSizeMemoized
    if (__size == 0) {
      __size = __computeSerializedSize() + 1
      __serializedSizeMemoized = __size
    }
    __size - 1
  }
  /**
   * Must write exactly the fields that __computeSerializedSize counts, because an enclosing
   * message writes serializedSize as this message's length prefix.
   */
  def writeTo(`_output__`: _root_.com.google.protobuf.CodedOutputStream): _root_.scala.Unit = {
    if (!name.isEmpty) {
      _output__.writeString(1, name)
    }
    unknownFields.writeTo(_output__)
  }
  /**
   * Returns null for the default empty name, so it reads as absent. Any other number throws
   * MatchError.
   */
  def getFieldByNumber(__fieldNumber: _root_.scala.Int): _root_.scala.Any = {
    (__fieldNumber: @_root_.scala.unchecked) match {
      case 1 => if (name != "") name else null
    }
  }
  /**
   * Fails with IllegalArgumentException if the descriptor belongs to another message. Unlike
   * getFieldByNumber, it returns a PString even for "".
   */
  def getField(__field: _root_.scalapb.descriptors.FieldDescriptor): _root_.scalapb.descriptors.PValue = {
    _root_.scala.Predef.require(__field.containingMessage eq companion.scalaDescriptor)
    (__field.number: @_root_.scala.unchecked) match {
      case 1 => _root_.scalapb.descriptors.PString(name)
    }
  }
  def toProtoString: _root_.scala.Predef.String = _root_.scalapb.TextFormat.printToUnicodeString(this)
  def companion: com.google.devtools.cloudtrace.v2.trace.Span.type = com.google.devtools.cloudtrace.v2.trace.Span
}

/** The companion of [[Span]]: parsing, descriptors and the default instance. */
object Span extends scalapb.GeneratedMessageCompanion[com.google.devtools.cloudtrace.v2.trace.Span] {
  implicit def messageCompanion: scalapb.GeneratedMessageCompanion[com.google.devtools.cloudtrace.v2.trace.Span] = this
  /**
   * Reads tags until readTag returns 0 at end of input. If field 1 appears more than once, the
   * last value wins. The unknown-field builder is only created when some other tag appears.
   */
  def parseFrom(`_input__`: _root_.com.google.protobuf.CodedInputStream): com.google.devtools.cloudtrace.v2.trace.Span = {
    var __name: _root_.scala.Predef.String = ""
    var `_unknownFields__`: _root_.scalapb.UnknownFieldSet.Builder = null
    var _done__ = false
    while (!_done__) {
      val _tag__ = _input__.readTag()
      _tag__ match {
        case 0 => _done__ = true
        // 10 is field 1 shifted left by 3, combined with wire type 2 (length-delimited).
        case 10 =>
          // Fails the parse if the bytes are not valid UTF-8.
          __name = _input__.readStringRequireUtf8()
        case tag =>
          if (_unknownFields__ == null) {
            _unknownFields__ = new _root_.scalapb.UnknownFieldSet.Builder()
          }
          _unknownFields__.parseField(tag, _input__)
      }
    }
    com.google.devtools.cloudtrace.v2.trace.Span(
        name = __name,
        unknownFields = if (_unknownFields__ == null) _root_.scalapb.UnknownFieldSet.empty else _unknownFields__.result()
    )
  }
  /**
   * Builds a Span from a descriptor-keyed field map, and a missing name becomes "". Input that is
   * not a PMessage throws.
   */
  implicit def messageReads: _root_.scalapb.descriptors.Reads[com.google.devtools.cloudtrace.v2.trace.Span] = _root_.scalapb.descriptors.Reads {
    case _root_.scalapb.descriptors.PMessage(__fieldsMap) =>
      _root_.scala.Predef.require(__fieldsMap.keys.forall(_.containingMessage eq scalaDescriptor), "FieldDescriptor does not match message type.")
      com.google.devtools.cloudtrace.v2.trace.Span(
        name = __fieldsMap.get(scalaDescriptor.findFieldByNumber(1).get).map(_.as[_root_.scala.Predef.String]).getOrElse("")
      )
    case _ => throw new RuntimeException("Expected PMessage")
  }
  /**
   * Span is message type 0 of TraceProto's file descriptor.
   */
  def javaDescriptor: _root_.com.google.protobuf.Descriptors.Descriptor = TraceProto.javaDescriptor.getMessageTypes().get(0)
  def scalaDescriptor: _root_.scalapb.descriptors.Descriptor = TraceProto.scalaDescriptor.messages(0)
  /**
   * Span has no message-typed fields, so every number throws.
   */
  def messageCompanionForFieldNumber(__number: _root_.scala.Int): _root_.scalapb.GeneratedMessageCompanion[_] = throw new MatchError(__number)
  lazy val nestedMessagesCompanions: Seq[_root_.scalapb.GeneratedMessageCompanion[_ <: _root_.scalapb.GeneratedMessage]] = Seq.empty
  def enumCompanionForFieldNumber(__fieldNumber: _root_.scala.Int): _root_.scalapb.GeneratedEnumCompanion[_] = throw new MatchError(__fieldNumber)
  lazy val defaultInstance = com.google.devtools.cloudtrace.v2.trace.Span(
    name = ""
  )
  final val NAME_FIELD_NUMBER = 1
}
