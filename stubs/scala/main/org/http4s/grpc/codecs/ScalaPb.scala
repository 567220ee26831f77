// Stand-in for the http4s gRPC helpers' ScalaPB codecs (org.http4s.grpc.codecs.ScalaPb), which no
// registry serves: a ScalaPB message as one gRPC length-prefixed message.
package org.http4s.grpc.codecs

import java.nio.ByteBuffer
import scalapb.{GeneratedMessage, GeneratedMessageCompanion}

/** Writes a message as a gRPC message frame and reads one back. */
trait Codec[A] {
  def encode(message: A): Array[Byte]
  def decode(frame: Array[Byte]): A
}

/** Codecs for ScalaPB generated messages. */
object ScalaPb {
  /** A frame is a compressed flag (0: not compressed), a 4-byte big-endian length, the message. */
  def codecForGenerated[A <: GeneratedMessage](companion: GeneratedMessageCompanion[A]): Codec[A] =
    new Codec[A] {
      def encode(message: A): Array[Byte] = {
        val body = message.toByteArray
        ByteBuffer.allocate(5 + body.length).put(0: Byte).putInt(body.length).put(body).array()
      }
      def decode(frame: Array[Byte]): A = {
        require(frame.length >= 5 && frame(0) == 0, "not one uncompressed gRPC message")
        require(ByteBuffer.wrap(frame, 1, 4).getInt == frame.length - 5, "gRPC message length")
        companion.parseFrom(java.util.Arrays.copyOfRange(frame, 5, frame.length))
      }
    }
}
