/*
 * Holds a toolchain type, exec and target constraint collections, a list of config-matching
 * providers and a label as one immutable value. All five parts are required and checked for null
 * in parameter order, so equals and hashCode use them without guards. Equality and hashing cover
 * every field, so two values that differ only in their label are distinct.
 */
package com.google.devtools.build.lib.analysis.platform;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.analysis.config.ConfigMatchingProvider;
import com.google.devtools.build.lib.cmdline.Label;

final class AutoValue_DeclaredToolchainInfo extends DeclaredToolchainInfo {

  private final ToolchainTypeInfo toolchainType;

  private final ConstraintCollection execConstraints;

  private final ConstraintCollection targetConstraints;

  /**
   * An ordered list, so equality depends on the order of the settings as well as on their
   * contents.
   */
  private final ImmutableList<ConfigMatchingProvider> targetSettings;

  private final Label toolchainLabel;

  AutoValue_DeclaredToolchainInfo(
      ToolchainTypeInfo toolchainType,
      ConstraintCollection execConstraints,
      ConstraintCollection targetConstraints,
      ImmutableList<ConfigMatchingProvider> targetSettings,
      Label toolchainLabel) {
    // Checks run in parameter order; if several arguments are null, only the first is named, for
    // example "Null toolchainType".
    if (toolchainType == null) {
      throw new NullPointerException("Null toolchainType");
    }
    this.toolchainType = toolchainType;
    if (execConstraints == null) {
      throw new NullPointerException("Null execConstraints");
    }
    this.execConstraints = execConstraints;
    if (targetConstraints == null) {
      throw new NullPointerException("Null targetConstraints");
    }
    this.targetConstraints = targetConstraints;
    if (targetSettings == null) {
      throw new NullPointerException("Null targetSettings");
    }
    this.targetSettings = targetSettings;
    if (toolchainLabel == null) {
      throw new NullPointerException("Null toolchainLabel");
    }
    this.toolchainLabel = toolchainLabel;
  }

  @Override
  public ToolchainTypeInfo toolchainType() {
    return toolchainType;
  }

  @Override
  public ConstraintCollection execConstraints() {
    return execConstraints;
  }

  @Override
  public ConstraintCollection targetConstraints() {
    return targetConstraints;
  }

  @Override
  public ImmutableList<ConfigMatchingProvider> targetSettings() {
    return targetSettings;
  }

  @Override
  public Label toolchainLabel() {
    return toolchainLabel;
  }

  @Override
  public String toString() {
    return "DeclaredToolchainInfo{"
        + "toolchainType=" + toolchainType + ", "
        + "execConstraints=" + execConstraints + ", "
        + "targetConstraints=" + targetConstraints + ", "
        + "targetSettings=" + targetSettings + ", "
        + "toolchainLabel=" + toolchainLabel
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeclaredToolchainInfo) {
      DeclaredToolchainInfo that = (DeclaredToolchainInfo) o;
      // Stops at the first differing field and reads the other side through its accessors, so any
      // DeclaredToolchainInfo with equal parts matches.
      return this.toolchainType.equals(that.toolchainType())
          && this.execConstraints.equals(that.execConstraints())
          && this.targetConstraints.equals(that.targetConstraints())
          && this.targetSettings.equals(that.targetSettings())
          && this.toolchainLabel.equals(that.toolchainLabel());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Five rounds of h = (h * 1000003) ^ fieldHash in wrapping int arithmetic; because each
    // multiply comes before the next XOR, swapping the values of two fields generally changes the
    // result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= toolchainType.hashCode();
    h$ *= 1000003;
    h$ ^= execConstraints.hashCode();
    h$ *= 1000003;
    h$ ^= targetConstraints.hashCode();
    h$ *= 1000003;
    h$ ^= targetSettings.hashCode();
    h$ *= 1000003;
    h$ ^= toolchainLabel.hashCode();
    return h$;
  }

}
