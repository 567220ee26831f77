package com.google.devtools.build.lib.skyframe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.skyframe.GroupedDeps;
import com.google.devtools.build.skyframe.InMemoryGraph;
import com.google.devtools.build.skyframe.SkyKey;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The analysis graph recorder over a graph built in the program's in-memory graph. */
class AnalysisGraphRecorderTest {
  private static final ConfiguredTargetKey A = SkyframeValuesSerializationTest.target("//p:a");
  private static final ConfiguredTargetKey B = SkyframeValuesSerializationTest.target("//p:b");
  private static final ConfiguredTargetKey C = SkyframeValuesSerializationTest.target("//p:c");
  private static final ConfiguredTargetKey D = SkyframeValuesSerializationTest.target("//p:d");
  private static final ConfiguredTargetKey UNCONFIGURED =
      ConfiguredTargetKey.create(Label.parseCanonicalUnchecked("//p:src.c"), null);

  /** Records each node of {@code graph} after its deps, as analysis finishes them. */
  private static void record(AnalysisGraphRecorder recorder, InMemoryGraph graph,
      List<SkyKey> order, ImmutableMap<SkyKey, Integer> actions, ImmutableMap<SkyKey, List<SkyKey>> deps) {
    for (SkyKey key : order) {
      GroupedDeps grouped = new GroupedDeps();
      grouped.appendGroup(deps.getOrDefault(key, List.of()));
      graph.createIfAbsent(key).setValue(null, grouped);
      recorder.record(key, actions.get(key), grouped);
    }
  }

  @Test
  void countsSharedDepsOnceAndSkipsIrrelevantOnes() throws Exception {
    // a -> b, c; b -> d; c -> d and an unconfigured source; d shared by b and c.
    InMemoryGraph graph = new InMemoryGraph(true);
    AnalysisGraphRecorder recorder = new AnalysisGraphRecorder();
    record(recorder, graph, List.of(UNCONFIGURED, D, B, C, A),
        ImmutableMap.of(UNCONFIGURED, -1, D, 4, B, 2, C, 1, A, 3),
        ImmutableMap.of(A, List.of(B, C), B, List.of(D), C, List.of(D, UNCONFIGURED)));
    assertEquals(5, graph.valuesSize());
    ImmutableMap<SkyKey, TransitiveClosureCounter.Counts> counts =
        recorder.count(List.of(A, B, D, SkyframeValuesSerializationTest.target("//p:none")), 1 << 20);
    assertEquals(
        ImmutableMap.of(
            A, new TransitiveClosureCounter.Counts(4, 10),
            B, new TransitiveClosureCounter.Counts(2, 6),
            D, new TransitiveClosureCounter.Counts(1, 4)),
        counts);
    assertThrows(IllegalStateException.class, () -> recorder.count(List.of(A), 1 << 20));
    // A key recorded twice stops the encoder, and count reports that instead of partial counts.
    AnalysisGraphRecorder twice = new AnalysisGraphRecorder();
    twice.record(D, 4, new GroupedDeps());
    twice.record(D, 4, new GroupedDeps());
    assertThrows(IllegalStateException.class, () -> twice.count(List.of(D), 1 << 20));
  }

  @Test
  void largeGraphWithSharedDepListsSplitIntoPassesGivesTheSameCounts() throws Exception {
    // A chain of 5000 nodes, each depending on the up to 10 nodes before it, spans two blocks and
    // makes records reference earlier ones; a 1-byte budget splits the 70 roots into two passes.
    List<SkyKey> order = new ArrayList<>();
    ImmutableMap.Builder<SkyKey, Integer> actions = ImmutableMap.builder();
    ImmutableMap.Builder<SkyKey, List<SkyKey>> deps = ImmutableMap.builder();
    for (int i = 0; i < 5000; i++) {
      ConfiguredTargetKey key = SkyframeValuesSerializationTest.target("//p:n" + i);
      deps.put(key, ImmutableList.copyOf(order.subList(Math.max(0, i - 10), i)));
      order.add(key);
      actions.put(key, i % 3);
    }
    List<SkyKey> roots = order.subList(order.size() - 70, order.size());
    ImmutableMap<SkyKey, TransitiveClosureCounter.Counts> wide = null;
    for (long budget : new long[] {1 << 20, 1}) {
      AnalysisGraphRecorder recorder = new AnalysisGraphRecorder();
      record(recorder, new InMemoryGraph(true), order, actions.buildOrThrow(), deps.buildOrThrow());
      ImmutableMap<SkyKey, TransitiveClosureCounter.Counts> counts = recorder.count(roots, budget);
      if (wide == null) {
        wide = counts;
      }
      assertEquals(wide, counts);
    }
    // Node n depends transitively on all nodes before it: n + 1 targets, sum of i % 3 actions.
    assertEquals(new TransitiveClosureCounter.Counts(5000, 4999), wide.get(order.get(4999)));
  }
}
