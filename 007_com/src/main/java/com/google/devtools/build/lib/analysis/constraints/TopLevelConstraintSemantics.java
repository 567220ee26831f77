package com.google.devtools.build.lib.analysis.constraints;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.cmdline.Label;
import javax.annotation.Nullable;

/** Constraint checks on the top-level targets of a build. */
public final class TopLevelConstraintSemantics {
  private TopLevelConstraintSemantics() {}

  /** An environment that a top-level target doesn't support. */
  public record MissingEnvironment(Label environment) {}

  /** Whether a target is compatible, and the environments it misses that make it an error. */
  public abstract static class EnvironmentCompatibility {
    public abstract boolean isCompatible();

    @Nullable
    public abstract ImmutableSet<MissingEnvironment> severeMissingEnvironments();

    public static EnvironmentCompatibility create(
        boolean isCompatible, @Nullable ImmutableSet<MissingEnvironment> severeMissingEnvironments) {
      return new AutoValue_TopLevelConstraintSemantics_EnvironmentCompatibility(
          isCompatible, severeMissingEnvironments);
    }
  }
}
