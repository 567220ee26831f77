/*
 * Combines a compatibility flag with a set of severe missing environments that may be null, as an
 * immutable value. The constructor stores both as given, so equals and hashCode treat a null set
 * as a case of its own rather than calling methods on it.
 */
package com.google.devtools.build.lib.analysis.constraints;

import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;

final class AutoValue_TopLevelConstraintSemantics_EnvironmentCompatibility extends TopLevelConstraintSemantics.EnvironmentCompatibility {

  private final boolean isCompatible;

  /**
   * Null is accepted and kept; for equality it is distinct from an empty set.
   */
  @Nullable
  private final ImmutableSet<TopLevelConstraintSemantics.MissingEnvironment> severeMissingEnvironments;

  AutoValue_TopLevelConstraintSemantics_EnvironmentCompatibility(
      boolean isCompatible,
      @Nullable ImmutableSet<TopLevelConstraintSemantics.MissingEnvironment> severeMissingEnvironments) {
    this.isCompatible = isCompatible;
    this.severeMissingEnvironments = severeMissingEnvironments;
  }

  @Override
  public boolean isCompatible() {
    return isCompatible;
  }

  @Nullable
  @Override
  public ImmutableSet<TopLevelConstraintSemantics.MissingEnvironment> severeMissingEnvironments() {
    return severeMissingEnvironments;
  }

  @Override
  public String toString() {
    return "EnvironmentCompatibility{"
        + "isCompatible=" + isCompatible + ", "
        + "severeMissingEnvironments=" + severeMissingEnvironments
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TopLevelConstraintSemantics.EnvironmentCompatibility) {
      TopLevelConstraintSemantics.EnvironmentCompatibility that = (TopLevelConstraintSemantics.EnvironmentCompatibility) o;
      return this.isCompatible == that.isCompatible()
          && (this.severeMissingEnvironments == null ? that.severeMissingEnvironments() == null : this.severeMissingEnvironments.equals(that.severeMissingEnvironments()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= isCompatible ? 1231 : 1237;
    h$ *= 1000003;
    // A null set contributes 0, which is also the hash of an empty set, so the two share a hash
    // while staying unequal.
    h$ ^= (severeMissingEnvironments == null) ? 0 : severeMissingEnvironments.hashCode();
    return h$;
  }

}
