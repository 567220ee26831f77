/*
 * Builds a small configured-target graph in an in-memory graph and checks the target and action
 * counts that TransitiveTargetCounter.count returns for each requested root. Every node is a rule
 * target whose action list length gives its action count. Shared deps must be counted once.
 * Targets owned by another key and unconfigured targets add nothing, yet traversal still goes on
 * through their deps.
 */
package com.google.devtools.build.lib.buildtool;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.actions.ActionAnalysisMetadata;
import com.google.devtools.build.lib.packages.RuleClassId;
import com.google.devtools.build.lib.analysis.TransitiveInfoProviderMapImpl;
import com.google.devtools.build.lib.analysis.VisibilityProvider;
import com.google.devtools.build.lib.analysis.config.BuildOptions;
import com.google.devtools.build.lib.analysis.config.FragmentClassSet;
import com.google.devtools.build.lib.analysis.configuredtargets.RuleConfiguredTarget;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.BuildConfigurationValue;
import com.google.devtools.build.lib.skyframe.ConfiguredTargetKey;
import com.google.devtools.build.skyframe.GroupedDeps;
import com.google.devtools.build.skyframe.InMemoryGraph;
import java.util.Collections;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Counts over an analysis graph held in the program's in-memory graph. */
class TransitiveTargetCounterTest {
  private static final BuildConfigurationValue.Key CONFIG =
      BuildConfigurationValue.Key.create(
          FragmentClassSet.of(ImmutableList.of()), BuildOptions.of(ImmutableMap.of(), ImmutableMap.of()));

  /**
   * A false flag creates the key with a null configuration, which is how the graph gets an
   * unconfigured target.
   */
  private static ConfiguredTargetKey key(String name, boolean configured) {
    return ConfiguredTargetKey.create(Label.parseCanonicalUnchecked("//p:" + name), configured ? CONFIG : null);
  }

  /**
   * owner is the target's first constructor argument, and an owner different from key is the
   * delegated case below. All deps go into one group, and the action list repeats one anonymous
   * instance `actions` times.
   */
  private static void add(InMemoryGraph graph, ConfiguredTargetKey key, ConfiguredTargetKey owner,
      int actions, ConfiguredTargetKey... deps) {
    GroupedDeps grouped = new GroupedDeps();
    grouped.appendGroup(List.of(deps));
    graph.createIfAbsent(key).setValue(
        new RuleConfiguredTarget(owner, VisibilityProvider.PUBLIC_VISIBILITY,
            TransitiveInfoProviderMapImpl.of(), ImmutableMap.of(), ImmutableList.of(),
            new RuleClassId("r", "r_key"),
            ImmutableList.copyOf(Collections.nCopies(actions, new ActionAnalysisMetadata() {}))),
        grouped);
  }

  @Test
  void countsSharedDepsOnceSkippingDelegatedAndUnconfiguredTargets() throws Exception {
    // a -> b, c; b -> d; c -> d, e (delegated to d), src (unconfigured); e -> f.
    var a = key("a", true);
    var b = key("b", true);
    var c = key("c", true);
    var d = key("d", true);
    var e = key("e", true);
    var f = key("f", true);
    var src = key("src", false);
    InMemoryGraph graph = new InMemoryGraph(true);
    add(graph, a, a, 3, b, c);
    add(graph, b, b, 2, d);
    add(graph, c, c, 1, d, e, src);
    add(graph, d, d, 4);
    add(graph, e, d, 7, f);
    add(graph, f, f, 5);
    add(graph, src, src, 9);
    // For a: a, b, c, d and f give five targets and 3+2+1+4+5 = 15 actions. d is reached twice but
    // counted once. e, owned by d, adds nothing, but its dep f is still reached. src and its 9
    // actions are skipped. For b: b and d give two targets and 2+4 = 6 actions. A key absent from
    // the graph gets 0 and 0.
    assertEquals(
        ImmutableMap.of(
            a, new TransitiveTargetCounter.Counts(5, 15),
            b, new TransitiveTargetCounter.Counts(2, 6),
            key("none", true), new TransitiveTargetCounter.Counts(0, 0)),
        TransitiveTargetCounter.count(graph, ImmutableSet.of(a, b, key("none", true)), 1));
  }
}
