package com.google.devtools.build.lib.analysis.constraints;

import com.google.devtools.build.lib.analysis.ConfiguredTarget;

/** Constraint checks on a rule's dependencies. */
public final class RuleContextConstraintSemantics {
  private RuleContextConstraintSemantics() {}

  /** Whether a dependency is incompatible with the target platform, and the target checked. */
  public abstract static class IncompatibleCheckResult {
    public abstract boolean isIncompatible();

    public abstract ConfiguredTarget underlyingTarget();

    public static IncompatibleCheckResult create(
        boolean isIncompatible, ConfiguredTarget underlyingTarget) {
      return new AutoValue_RuleContextConstraintSemantics_IncompatibleCheckResult(
          isIncompatible, underlyingTarget);
    }
  }
}
