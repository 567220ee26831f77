/*
 * Exercises the TraceService client and routes end to end without a network: withClient wraps a
 * fresh InMemoryTraceService's routes in an http4s client, so every request stays in the process.
 * One test checks that spans from a batch write and a single create arrive in call order and that
 * createSpan echoes its span back. The other checks that calling a method the service does not
 * define fails with UNIMPLEMENTED.
 */
package com.google.devtools.cloudtrace.v2.tracing

import cats.effect.IO
import cats.effect.unsafe.implicits.global
import com.google.devtools.cloudtrace.v2.trace.Span
import io.grpc.{Status, StatusRuntimeException}
import org.http4s.{Headers, Uri}
import org.http4s.client.Client
import org.http4s.grpc.ClientGrpc
import org.http4s.grpc.codecs.ScalaPb
import org.junit.jupiter.api.Assertions.{assertEquals, assertThrows}
import org.junit.jupiter.api.Test

class TraceServiceTest {
  private val baseUri = Uri.unsafeFromString("http://localhost")

  /**
   * Each call builds a new service, so tests share no stored spans. unsafeRunSync blocks and
   * rethrows any failure of the IO, which is how assertThrows below sees the
   * StatusRuntimeException.
   */
  private def withClient[A](call: (InMemoryTraceService, Client[IO]) => IO[A]): A =
    InMemoryTraceService.create
      .flatMap(service => call(service, Client.fromHttpApp(TraceService.toRoutes(service).orNotFound)))
      .unsafeRunSync()

  @Test def spansReachTheServiceInOrder(): Unit = {
    val (created, stored) = withClient { (service, http) =>
      val client = TraceService.fromClient(http, baseUri)
      for {
        _ <- client.batchWriteSpans(BatchWriteSpansRequest("projects/p", Seq(Span("a"), Span("b"))), Headers.empty)
        created <- client.createSpan(Span("c"), Headers.empty)
        stored <- service.spans
      } yield (created, stored)
    }
    assertEquals(Span("c"), created)
    // The batch appends a then b, and createSpan then appends c, so the expected order is a, b, c.
    assertEquals(Vector(Span("a"), Span("b"), Span("c")), stored)
  }

  @Test def unknownMethodIsNotFound(): Unit = {
    val codec = ScalaPb.codecForGenerated(Span)
    val e = assertThrows(classOf[StatusRuntimeException], () => withClient { (_, http) =>
      // Sends a Span to GetSpan through the raw unary client, since the generated client offers no
      // such method; the service has to reject it.
      ClientGrpc.unaryToUnary(codec, codec, "google.devtools.cloudtrace.v2.TraceService", "GetSpan")(http, baseUri)(Span("x"), Headers.empty)
    })
    assertEquals(Status.Code.UNIMPLEMENTED, e.getStatus.getCode)
  }
}
