/*
 * Wraps a non-empty set of package specification providers as a transitive info provider, with
 * Requirement telling whether a package imposes its visibility transitively.
 */
package com.google.devtools.build.lib.analysis;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;

/** A transitive info provider to localize transitive visibility. */
public class TransitiveVisibilityProvider implements TransitiveInfoProvider {
  /** Whether a package imposes its visibility transitively. */
  public enum Requirement { NONE, PACKAGE_DEFAULT_VISIBILITY }

  @Nullable private final ImmutableSet<PackageSpecificationProvider> transitiveVisibility;

  public TransitiveVisibilityProvider(
      ImmutableSet<PackageSpecificationProvider> transitiveVisibility) {
    Preconditions.checkNotNull(transitiveVisibility);
    // An empty set is rejected, so any instance holds at least one specification.
    Preconditions.checkArgument(!transitiveVisibility.isEmpty());
    this.transitiveVisibility = transitiveVisibility;
  }

  /**
   * Marked nullable, yet the constructor rejects null, so every constructed instance returns a
   * non-null set.
   */
  @Nullable
  ImmutableSet<PackageSpecificationProvider> getTransitiveVisibility() {
    return transitiveVisibility;
  }
}
