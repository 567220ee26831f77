// Stand-in for the http4s gRPC helpers' server side (org.http4s.grpc.ServerGrpc), which no
// registry serves: http4s routes that answer unary gRPC calls.
package org.http4s.grpc

import cats.data.OptionT
import cats.effect.kernel.Concurrent
import cats.syntax.all._
import fs2.{Chunk, Stream}
import io.grpc.Status
import org.http4s.{Headers, HttpRoutes, HttpVersion, Method, Request, Response}
import org.http4s.grpc.codecs.Codec

/** Routes for the methods of a gRPC service over http4s. */
object ServerGrpc {
  /**
   * Answers POSTs to /serviceName/methodName with `impl`'s answer, framed, and an OK grpc-status
   * trailer; a failure answers with its status alone (a message that can't be read: INTERNAL).
   */
  def unaryToUnary[F[_] : Concurrent, A, B](decode: Codec[A], encode: Codec[B], serviceName: String, methodName: String)(
      impl: (A, Headers) => F[B]): HttpRoutes[F] = HttpRoutes[F] { request =>
    if (request.method != Method.POST || path(request) != List(serviceName, methodName)) OptionT.none
    else OptionT.liftF {
      request.body.compile.to(Array)
        .flatMap(bytes => Concurrent[F].catchNonFatal(decode.decode(bytes))
          .adaptError { case e => Status.INTERNAL.withDescription(e.getMessage).asRuntimeException() })
        .flatMap(impl(_, request.headers))
        .map(answer => grpcResponse[F](Headers.empty)
          .withBodyStream(Stream.chunk(Chunk.array(encode.encode(answer))))
          .withTrailerHeaders(Concurrent[F].pure(GrpcStatus.toHeaders(Status.OK))))
        .handleError(e => grpcResponse[F](GrpcStatus.toHeaders(Status.fromThrowable(e))))
    }
  }

  /** Answers a POST to any other method of serviceName with UNIMPLEMENTED. */
  def methodNotFoundRoute[F[_] : Concurrent](serviceName: String): HttpRoutes[F] = HttpRoutes[F] { request =>
    path(request) match {
      case List(`serviceName`, method) if request.method == Method.POST =>
        OptionT.some(grpcResponse[F](GrpcStatus.toHeaders(
          Status.UNIMPLEMENTED.withDescription(s"Method not found: $serviceName/$method"))))
      case _ => OptionT.none
    }
  }

  private def path[F[_]](request: Request[F]): List[String] = request.pathInfo.segments.map(_.decoded()).toList

  private def grpcResponse[F[_]](headers: Headers): Response[F] =
    Response[F](org.http4s.Status.Ok, HttpVersion.`HTTP/2`, Headers("Content-Type" -> "application/grpc") ++ headers)
}
