/*
 * Records the result of resolving one toolchain type as an immutable graph value. It holds the
 * toolchain label chosen for each execution platform's configured target key, a diagnostic text
 * about the choice, and the flag labels consulted. Instances compare equal only when all four
 * fields are equal.
 */
package com.google.devtools.build.lib.skyframe.toolchains;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.platform.ToolchainTypeInfo;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.ConfiguredTargetKey;
import com.google.devtools.build.skyframe.SkyValue;
import java.util.Objects;

/**
 * The toolchains of one type that can be used with each execution platform, how they were chosen,
 * and the flags the choice read.
 */
public final class SingleToolchainResolutionValue implements SkyValue {
  private final ToolchainTypeInfo toolchainType;
  /**
   * Map keys are unique, so each execution platform key has at most one toolchain label.
   */
  private final ImmutableMap<ConfiguredTargetKey, Label> availableToolchainLabels;
  private final String resolutionDiagnostic;
  private final ImmutableSet<Label> toolchainResolutionFlags;

  public SingleToolchainResolutionValue(
      ToolchainTypeInfo toolchainType,
      ImmutableMap<ConfiguredTargetKey, Label> availableToolchainLabels,
      String resolutionDiagnostic,
      ImmutableSet<Label> toolchainResolutionFlags) {
    // Every field is required; a null argument throws NullPointerException here.
    this.toolchainType = Preconditions.checkNotNull(toolchainType);
    this.availableToolchainLabels = Preconditions.checkNotNull(availableToolchainLabels);
    this.resolutionDiagnostic = Preconditions.checkNotNull(resolutionDiagnostic);
    this.toolchainResolutionFlags = Preconditions.checkNotNull(toolchainResolutionFlags);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SingleToolchainResolutionValue that
        && toolchainType.equals(that.toolchainType)
        && availableToolchainLabels.equals(that.availableToolchainLabels)
        && resolutionDiagnostic.equals(that.resolutionDiagnostic)
        && toolchainResolutionFlags.equals(that.toolchainResolutionFlags);
  }

  @Override
  public int hashCode() {
    // Leaves out resolutionDiagnostic, so values that differ only in their diagnostic hash alike
    // yet stay unequal under equals; this still keeps the equals and hashCode contract.
    return Objects.hash(toolchainType, availableToolchainLabels, toolchainResolutionFlags);
  }
}
