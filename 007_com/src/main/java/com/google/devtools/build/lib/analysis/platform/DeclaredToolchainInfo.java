/*
 * Holds one registered toolchain as an immutable value. It keeps its type, the constraint
 * collections it needs on the execution and target platforms, a flag, the config settings that
 * must match, and two labels. Every field except the boolean must be non-null, and equality
 * compares all seven.
 */
package com.google.devtools.build.lib.analysis.platform;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.analysis.config.ConfigMatchingProvider;
import com.google.devtools.build.lib.cmdline.Label;
import java.util.Objects;

/**
 * A registered toolchain: its type, the constraints on the execution and target platforms, the
 * config settings it needs, the label it was declared with and the toolchain it resolves to.
 */
public final class DeclaredToolchainInfo {
  private final ToolchainTypeInfo toolchainType;
  private final ConstraintCollection execConstraints;
  private final ConstraintCollection targetConstraints;
  /**
   * The one field with no null check; it takes part in equality but not in the hash.
   */
  private final boolean hasTargetToExecConstraints;
  /**
   * Compared as a list, so the same settings in another order make the toolchains unequal.
   */
  private final ImmutableList<ConfigMatchingProvider> targetSettings;
  private final Label targetLabel;
  private final Label resolvedToolchainLabel;

  public DeclaredToolchainInfo(
      ToolchainTypeInfo toolchainType,
      ConstraintCollection execConstraints,
      ConstraintCollection targetConstraints,
      boolean hasTargetToExecConstraints,
      ImmutableList<ConfigMatchingProvider> targetSettings,
      Label targetLabel,
      Label resolvedToolchainLabel) {
    this.toolchainType = Preconditions.checkNotNull(toolchainType);
    this.execConstraints = Preconditions.checkNotNull(execConstraints);
    this.targetConstraints = Preconditions.checkNotNull(targetConstraints);
    this.hasTargetToExecConstraints = hasTargetToExecConstraints;
    this.targetSettings = Preconditions.checkNotNull(targetSettings);
    this.targetLabel = Preconditions.checkNotNull(targetLabel);
    this.resolvedToolchainLabel = Preconditions.checkNotNull(resolvedToolchainLabel);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof DeclaredToolchainInfo that
        && toolchainType.equals(that.toolchainType)
        && execConstraints.equals(that.execConstraints)
        && targetConstraints.equals(that.targetConstraints)
        && hasTargetToExecConstraints == that.hasTargetToExecConstraints
        && targetSettings.equals(that.targetSettings)
        && targetLabel.equals(that.targetLabel)
        && resolvedToolchainLabel.equals(that.resolvedToolchainLabel);
  }

  @Override
  public int hashCode() {
    // Hashes only the type and the two labels, a subset of what equals compares, so equal
    // toolchains still hash alike; toolchains that differ only in constraints, the flag or
    // settings collide but stay unequal.
    return Objects.hash(toolchainType, targetLabel, resolvedToolchainLabel);
  }
}
