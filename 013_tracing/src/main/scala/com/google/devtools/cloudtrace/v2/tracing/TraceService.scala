/*
 * Declares a two-call tracing service over an effect type F and adapts it to gRPC over http4s in
 * both directions. fromClient sends each call as a unary gRPC request through an http4s Client to
 * baseUri. toRoutes serves an implementation as HttpRoutes. Both sides pair each method with the
 * same ScalaPB codecs, service name and method name, so any change must be made on both to stay
 * compatible.
 */
package com.google.devtools.cloudtrace.v2.tracing

import _root_.cats.effect.kernel.{Concurrent, Temporal}
import _root_.cats.syntax.all._
import com.google.devtools.cloudtrace.v2.trace.Span
import com.google.protobuf.empty.Empty
import org.http4s.{Headers, Uri}
import org.http4s.client.Client

trait TraceService[F[_]] {
  def batchWriteSpans(request: BatchWriteSpansRequest, ctx: Headers): F[Empty]
  def createSpan(request: Span, ctx: Headers): F[Span]
}
object TraceService {
  /**
   * Each method builds its request and response codecs on every call and delegates framing,
   * headers and decoding to ClientGrpc.
   */
  def fromClient[F[_] : Concurrent](client: Client[F], baseUri: Uri): TraceService[F] = new TraceService[F] {
    import org.http4s.grpc.ClientGrpc
    import org.http4s.grpc.codecs.ScalaPb
    def batchWriteSpans(request: BatchWriteSpansRequest, ctx: Headers): F[Empty] = ClientGrpc.unaryToUnary(ScalaPb.codecForGenerated(BatchWriteSpansRequest), ScalaPb.codecForGenerated(Empty), "google.devtools.cloudtrace.v2.TraceService", "BatchWriteSpans")(client, baseUri)(request, ctx)
    def createSpan(request: Span, ctx: Headers): F[Span] = ClientGrpc.unaryToUnary(ScalaPb.codecForGenerated(Span), ScalaPb.codecForGenerated(Span), "google.devtools.cloudtrace.v2.TraceService", "CreateSpan")(client, baseUri)(request, ctx)
  }
  /**
   * Routes are combined with combineK, so the first route that matches the service and method name
   * handles the request.
   */
  def toRoutes[F[_] : Temporal](serviceImpl: TraceService[F]): org.http4s.HttpRoutes[F] = {
    import org.http4s.grpc.ServerGrpc
    import org.http4s.grpc.codecs.ScalaPb
    org.http4s.HttpRoutes.empty[F]
      .combineK(ServerGrpc.unaryToUnary(ScalaPb.codecForGenerated(BatchWriteSpansRequest), ScalaPb.codecForGenerated(Empty), "google.devtools.cloudtrace.v2.TraceService", "BatchWriteSpans")(serviceImpl.batchWriteSpans(_, _)))
      .combineK(ServerGrpc.unaryToUnary(ScalaPb.codecForGenerated(Span), ScalaPb.codecForGenerated(Span), "google.devtools.cloudtrace.v2.TraceService", "CreateSpan")(serviceImpl.createSpan(_, _)))
      .combineK(ServerGrpc.methodNotFoundRoute[F]("google.devtools.cloudtrace.v2.TraceService"))
  }
}
