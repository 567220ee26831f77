package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableMap;

/** The outcome of selecting one version of each module of the dependency graph. */
final class Selection {
  private Selection() {}

  /** The graph after selection, and the graph before unreachable modules were pruned. */
  abstract static class SelectionResult {
    abstract ImmutableMap<ModuleKey, Module> getResolvedDepGraph();

    abstract ImmutableMap<ModuleKey, Module> getUnprunedDepGraph();

    static SelectionResult create(
        ImmutableMap<ModuleKey, Module> resolvedDepGraph,
        ImmutableMap<ModuleKey, Module> unprunedDepGraph) {
      return new AutoValue_Selection_SelectionResult(resolvedDepGraph, unprunedDepGraph);
    }
  }
}
