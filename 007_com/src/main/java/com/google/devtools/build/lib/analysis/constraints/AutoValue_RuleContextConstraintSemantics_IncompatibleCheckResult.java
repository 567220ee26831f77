/*
 * Pairs an incompatibility flag with a configured target as an immutable value, with equality and
 * hashing over both fields.
 */
package com.google.devtools.build.lib.analysis.constraints;

import com.google.devtools.build.lib.analysis.ConfiguredTarget;

final class AutoValue_RuleContextConstraintSemantics_IncompatibleCheckResult
    extends RuleContextConstraintSemantics.IncompatibleCheckResult {

  private final boolean isIncompatible;

  private final ConfiguredTarget underlyingTarget;

  AutoValue_RuleContextConstraintSemantics_IncompatibleCheckResult(
      boolean isIncompatible,
      ConfiguredTarget underlyingTarget) {
    this.isIncompatible = isIncompatible;
    // A null target fails here, so equals and hashCode can call methods on it without a null
    // check.
    if (underlyingTarget == null) {
      throw new NullPointerException("Null underlyingTarget");
    }
    this.underlyingTarget = underlyingTarget;
  }

  @Override
  public boolean isIncompatible() {
    return isIncompatible;
  }

  @Override
  public ConfiguredTarget underlyingTarget() {
    return underlyingTarget;
  }

  @Override
  public String toString() {
    return "IncompatibleCheckResult{"
        + "isIncompatible=" + isIncompatible + ", "
        + "underlyingTarget=" + underlyingTarget
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RuleContextConstraintSemantics.IncompatibleCheckResult) {
      RuleContextConstraintSemantics.IncompatibleCheckResult that = (RuleContextConstraintSemantics.IncompatibleCheckResult) o;
      return this.isIncompatible == that.isIncompatible()
          && this.underlyingTarget.equals(that.underlyingTarget());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
    // returns, before the next multiply by 1000003.
    h$ ^= isIncompatible ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= underlyingTarget.hashCode();
    return h$;
  }

}
