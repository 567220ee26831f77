// Stand-in for the http4s gRPC helpers' client side (org.http4s.grpc.ClientGrpc), which no
// registry serves: a unary gRPC call through an http4s client.
package org.http4s.grpc

import cats.effect.kernel.Concurrent
import cats.syntax.all._
import fs2.{Chunk, Stream}
import org.http4s.{Headers, HttpVersion, Method, Request, Uri}
import org.http4s.client.Client
import org.http4s.grpc.codecs.Codec

/** Client calls to a gRPC service over http4s. */
object ClientGrpc {
  /**
   * POSTs the framed message to baseUri/serviceName/methodName and returns the framed answer;
   * fails with the call's StatusRuntimeException when its grpc-status is not OK.
   */
  def unaryToUnary[F[_] : Concurrent, A, B](encode: Codec[A], decode: Codec[B], serviceName: String, methodName: String)(
      client: Client[F], baseUri: Uri)(message: A, ctx: Headers): F[B] = {
    val request = Request[F](Method.POST, baseUri / serviceName / methodName, HttpVersion.`HTTP/2`,
      ctx ++ Headers("Content-Type" -> "application/grpc", "te" -> "trailers"))
      .withBodyStream(Stream.chunk(Chunk.array(encode.encode(message))))
    client.run(request).use { response =>
      for {
        body <- response.body.compile.to(Array)
        trailers <- response.trailerHeaders
        status = GrpcStatus.fromHeaders(response.headers ++ trailers)
        _ <- Concurrent[F].raiseUnless(status.isOk)(status.asRuntimeException())
        answer <- Concurrent[F].catchNonFatal(decode.decode(body))
      } yield answer
    }
  }
}
