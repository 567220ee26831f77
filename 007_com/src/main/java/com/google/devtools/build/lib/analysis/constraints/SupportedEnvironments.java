/*
 * Implements SupportedEnvironmentsProvider with two environment collections, the declared one and
 * the one refined by dependencies, plus a map from each removed environment's label to the culprit
 * that removed it. All three parts are required and all take part in equals and hashCode.
 */
package com.google.devtools.build.lib.analysis.constraints;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.cmdline.Label;
import java.util.Map;
import java.util.Objects;

/**
 * The environments a target supports as declared and as refined by its dependencies, and why each
 * removed environment was removed.
 */
public final class SupportedEnvironments implements SupportedEnvironmentsProvider {
  private final EnvironmentCollection staticEnvironments;
  private final EnvironmentCollection refinedEnvironments;
  private final ImmutableMap<Label, RemovedEnvironmentCulprit> removedEnvironmentCulprits;

  public SupportedEnvironments(
      EnvironmentCollection staticEnvironments,
      EnvironmentCollection refinedEnvironments,
      Map<Label, RemovedEnvironmentCulprit> removedEnvironmentCulprits) {
    // A null collection throws NullPointerException.
    this.staticEnvironments = Preconditions.checkNotNull(staticEnvironments);
    this.refinedEnvironments = Preconditions.checkNotNull(refinedEnvironments);
    // Takes an immutable copy, so later changes to the caller's map do not show here; a null key
    // or value throws NullPointerException.
    this.removedEnvironmentCulprits = ImmutableMap.copyOf(removedEnvironmentCulprits);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SupportedEnvironments that
        && staticEnvironments.equals(that.staticEnvironments)
        && refinedEnvironments.equals(that.refinedEnvironments)
        && removedEnvironmentCulprits.equals(that.removedEnvironmentCulprits);
  }

  @Override
  public int hashCode() {
    return Objects.hash(staticEnvironments, refinedEnvironments, removedEnvironmentCulprits);
  }
}
