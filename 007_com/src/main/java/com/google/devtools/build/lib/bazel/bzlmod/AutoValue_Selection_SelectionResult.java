/*
 * Immutable value holding two module graphs keyed by ModuleKey, a resolved one and an unpruned
 * one. The constructor rejects null maps, and equality, hashing and the string form are all
 * computed from both maps.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableMap;

final class AutoValue_Selection_SelectionResult extends Selection.SelectionResult {

  private final ImmutableMap<ModuleKey, Module> resolvedDepGraph;
  private final ImmutableMap<ModuleKey, Module> unprunedDepGraph;

  AutoValue_Selection_SelectionResult(
      ImmutableMap<ModuleKey, Module> resolvedDepGraph,
      ImmutableMap<ModuleKey, Module> unprunedDepGraph) {
    // Null maps are rejected here, so the getters, equals and hashCode can use the fields without
    // null checks.
    if (resolvedDepGraph == null) {
      throw new NullPointerException("Null resolvedDepGraph");
    }
    this.resolvedDepGraph = resolvedDepGraph;
    if (unprunedDepGraph == null) {
      throw new NullPointerException("Null unprunedDepGraph");
    }
    this.unprunedDepGraph = unprunedDepGraph;
  }

  @Override
  ImmutableMap<ModuleKey, Module> getResolvedDepGraph() {
    return resolvedDepGraph;
  }

  @Override
  ImmutableMap<ModuleKey, Module> getUnprunedDepGraph() {
    return unprunedDepGraph;
  }

  @Override
  public String toString() {
    return "SelectionResult{"
        + "resolvedDepGraph=" + resolvedDepGraph + ", "
        + "unprunedDepGraph=" + unprunedDepGraph
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any SelectionResult is accepted and compared through its getters, so another implementation
    // holding equal maps counts as equal.
    if (o instanceof Selection.SelectionResult) {
      Selection.SelectionResult that = (Selection.SelectionResult) o;
      return this.resolvedDepGraph.equals(that.getResolvedDepGraph())
          && this.unprunedDepGraph.equals(that.getUnprunedDepGraph());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // The result is ((1 * 1000003) ^ resolvedHash) * 1000003 ^ unprunedHash, so swapping the two
    // maps usually changes the hash.
    h *= 1000003;
    h ^= resolvedDepGraph.hashCode();
    h *= 1000003;
    h ^= unprunedDepGraph.hashCode();
    return h;
  }

}
