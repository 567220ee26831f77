// Part of the stand-in for the http4s gRPC helpers, which no registry serves: the gRPC status as
// the grpc-status and grpc-message headers.
package org.http4s.grpc

import io.grpc.Status
import org.http4s.Headers

/** Writes a gRPC status to headers and reads it back. */
private[grpc] object GrpcStatus {
  def toHeaders(status: Status): Headers =
    Headers("grpc-status" -> status.getCode.value.toString) ++
      Option(status.getDescription).fold(Headers.empty)(d => Headers("grpc-message" -> d))

  /** The status of a call whose response carried `headers`: UNKNOWN when it carried none. */
  def fromHeaders(headers: Headers): Status = {
    def value(name: String) = headers.headers.find(_.name.toString.equalsIgnoreCase(name)).map(_.value)
    value("grpc-status").flatMap(_.toIntOption) match {
      case Some(code) => Status.fromCodeValue(code).withDescription(value("grpc-message").orNull)
      case None => Status.UNKNOWN.withDescription("response without grpc-status")
    }
  }
}
