/*
 * Collects the two target sets of a PlatformRestrictionsResult and creates the result only once
 * both are present. Setters reject null immediately and return this for chaining, and build
 * reports every property still unset in one message.
 */
package com.google.devtools.build.lib.analysis.constraints;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.ConfiguredTarget;

class AutoBuilder_PlatformRestrictionsResult_Builder implements PlatformRestrictionsResult.Builder {

  AutoBuilder_PlatformRestrictionsResult_Builder() {}

  /**
   * Starts from an existing result's two sets, so a caller can replace one of them and build
   * again.
   */
  AutoBuilder_PlatformRestrictionsResult_Builder(PlatformRestrictionsResult source) {
    targetsToSkip = source.targetsToSkip();
    targetsWithErrors = source.targetsWithErrors();
  }

  private ImmutableSet<ConfiguredTarget> targetsToSkip;
  private ImmutableSet<ConfiguredTarget> targetsWithErrors;

  @Override
  public PlatformRestrictionsResult.Builder targetsToSkip(
      ImmutableSet<ConfiguredTarget> targetsToSkip) {
    if (targetsToSkip == null) {
      throw new NullPointerException("Null targetsToSkip");
    }
    this.targetsToSkip = targetsToSkip;
    return this;
  }

  @Override
  public PlatformRestrictionsResult.Builder targetsWithErrors(
      ImmutableSet<ConfiguredTarget> targetsWithErrors) {
    if (targetsWithErrors == null) {
      throw new NullPointerException("Null targetsWithErrors");
    }
    this.targetsWithErrors = targetsWithErrors;
    return this;
  }

  @Override
  public PlatformRestrictionsResult build() {
    // Example: if only targetsToSkip was set, missing becomes " targetsWithErrors" and the message
    // reads "Missing required properties: targetsWithErrors"; each name carries its own leading
    // space, so two missing names stay separated.
    if (this.targetsToSkip == null || this.targetsWithErrors == null) {
      StringBuilder missing = new StringBuilder();
      if (this.targetsToSkip == null) {
        missing.append(" targetsToSkip");
      }
      if (this.targetsWithErrors == null) {
        missing.append(" targetsWithErrors");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new PlatformRestrictionsResult(this.targetsToSkip, this.targetsWithErrors);
  }

}
