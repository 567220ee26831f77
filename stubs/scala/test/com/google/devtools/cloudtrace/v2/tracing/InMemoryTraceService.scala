// Stand-in for the trace service (the TraceService server that the program's client calls), which
// a test can't reach: keeps, in order, every span it is given.
package com.google.devtools.cloudtrace.v2.tracing

import cats.effect.{IO, Ref}
import com.google.devtools.cloudtrace.v2.trace.Span
import com.google.protobuf.empty.Empty
import org.http4s.Headers

/** A TraceService that stores the spans it is given. */
final class InMemoryTraceService private (stored: Ref[IO, Vector[Span]]) extends TraceService[IO] {
  def spans: IO[Vector[Span]] = stored.get
  def batchWriteSpans(request: BatchWriteSpansRequest, ctx: Headers): IO[Empty] = stored.update(_ ++ request.spans).as(Empty())
  def createSpan(request: Span, ctx: Headers): IO[Span] = stored.update(_ :+ request).as(request)
}

object InMemoryTraceService {
  def create: IO[InMemoryTraceService] = Ref.of[IO, Vector[Span]](Vector.empty).map(new InMemoryTraceService(_))
}
