/*
 * Holds two immutable sets of configured targets, one of targets to skip and one of targets with
 * errors, and compares and hashes them field by field. Instances come from the nested Builder,
 * whose setters reject null and whose build() throws until both sets are supplied. The constructor
 * is private and the class final, so Builder.build() is the route to an instance.
 */
package com.google.devtools.build.lib.analysis.constraints;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.ConfiguredTarget;

final class AutoValue_PlatformRestrictionsResult extends PlatformRestrictionsResult {

  private final ImmutableSet<ConfiguredTarget> targetsToSkip;

  private final ImmutableSet<ConfiguredTarget> targetsWithErrors;

  private AutoValue_PlatformRestrictionsResult(
      ImmutableSet<ConfiguredTarget> targetsToSkip,
      ImmutableSet<ConfiguredTarget> targetsWithErrors) {
    this.targetsToSkip = targetsToSkip;
    this.targetsWithErrors = targetsWithErrors;
  }

  @Override
  public ImmutableSet<ConfiguredTarget> targetsToSkip() {
    return targetsToSkip;
  }

  @Override
  public ImmutableSet<ConfiguredTarget> targetsWithErrors() {
    return targetsWithErrors;
  }

  @Override
  public String toString() {
    return "PlatformRestrictionsResult{"
        + "targetsToSkip=" + targetsToSkip + ", "
        + "targetsWithErrors=" + targetsWithErrors
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlatformRestrictionsResult) {
      PlatformRestrictionsResult that = (PlatformRestrictionsResult) o;
      // Reads the other side through its accessors, so any PlatformRestrictionsResult with equal
      // sets counts as equal.
      return this.targetsToSkip.equals(that.targetsToSkip())
          && this.targetsWithErrors.equals(that.targetsWithErrors());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each field folds in as h = (h * 1000003) ^ fieldHash with wrapping int arithmetic, so field
    // order matters; from h = 1 the first step gives 1000003 ^ targetsToSkip.hashCode().
    h$ *= 1000003;
    h$ ^= targetsToSkip.hashCode();
    h$ *= 1000003;
    h$ ^= targetsWithErrors.hashCode();
    return h$;
  }

  /**
   * Setters may be called in any order and more than once; the last value wins and the same
   * builder is returned for chaining.
   */
  static final class Builder implements PlatformRestrictionsResult.Builder {
    private ImmutableSet<ConfiguredTarget> targetsToSkip;
    private ImmutableSet<ConfiguredTarget> targetsWithErrors;

    Builder() {
    }

    @Override
    public PlatformRestrictionsResult.Builder targetsToSkip(ImmutableSet<ConfiguredTarget> targetsToSkip) {
      // Null is rejected when set, so in build() a null field can only mean the property was never
      // set.
      if (targetsToSkip == null) {
        throw new NullPointerException("Null targetsToSkip");
      }
      this.targetsToSkip = targetsToSkip;
      return this;
    }

    @Override
    public PlatformRestrictionsResult.Builder targetsWithErrors(ImmutableSet<ConfiguredTarget> targetsWithErrors) {
      if (targetsWithErrors == null) {
        throw new NullPointerException("Null targetsWithErrors");
      }
      this.targetsWithErrors = targetsWithErrors;
      return this;
    }

    @Override
    public PlatformRestrictionsResult build() {
      // Gathers every missing name before throwing, so with neither set the message reads "Missing
      // required properties: targetsToSkip targetsWithErrors".
      if (this.targetsToSkip == null
          || this.targetsWithErrors == null) {
        StringBuilder missing = new StringBuilder();
        if (this.targetsToSkip == null) {
          missing.append(" targetsToSkip");
        }
        if (this.targetsWithErrors == null) {
          missing.append(" targetsWithErrors");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PlatformRestrictionsResult(
          this.targetsToSkip,
          this.targetsWithErrors);
    }
  }

}
