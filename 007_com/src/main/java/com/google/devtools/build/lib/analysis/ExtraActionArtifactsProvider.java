/*
 * Carries two nested sets of extra-action outputs: one for the target itself, and one that also
 * covers its dependencies. Both are compared by their flattened contents.
 */
package com.google.devtools.build.lib.analysis;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;

/** The outputs of the extra actions of a target, and those of its dependencies. */
public final class ExtraActionArtifactsProvider implements TransitiveInfoProvider {
  private final NestedSet<Artifact.DerivedArtifact> extraActionArtifacts;
  private final NestedSet<Artifact.DerivedArtifact> transitiveExtraActionArtifacts;

  public ExtraActionArtifactsProvider(
      NestedSet<Artifact.DerivedArtifact> extraActionArtifacts,
      NestedSet<Artifact.DerivedArtifact> transitiveExtraActionArtifacts) {
    this.extraActionArtifacts = Preconditions.checkNotNull(extraActionArtifacts);
    this.transitiveExtraActionArtifacts = Preconditions.checkNotNull(transitiveExtraActionArtifacts);
  }

  @Override
  public boolean equals(Object o) {
    // Compares flattened lists, so sets nested differently but with the same elements in the same
    // iteration order count as equal. Each call flattens both sets of both providers.
    return o instanceof ExtraActionArtifactsProvider that
        && extraActionArtifacts.toList().equals(that.extraActionArtifacts.toList())
        && transitiveExtraActionArtifacts.toList().equals(that.transitiveExtraActionArtifacts.toList());
  }

  @Override
  public int hashCode() {
    // Hashes only the target's own outputs. This agrees with equals, since equal providers have
    // equal own lists.
    return extraActionArtifacts.toList().hashCode();
  }
}
