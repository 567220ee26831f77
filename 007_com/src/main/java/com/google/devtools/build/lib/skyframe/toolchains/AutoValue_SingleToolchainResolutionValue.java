/*
 * Holds the outcome of resolving one toolchain type: the type itself and a map from configured
 * target keys to toolchain labels. Both parts are required at construction, and equality and
 * hashing cover the type and the whole map, so two results are equal only when they name the same
 * type and the same key-to-label entries.
 */
package com.google.devtools.build.lib.skyframe.toolchains;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.analysis.platform.ToolchainTypeInfo;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.ConfiguredTargetKey;

final class AutoValue_SingleToolchainResolutionValue extends SingleToolchainResolutionValue {

  private final ToolchainTypeInfo toolchainType;
  private final ImmutableMap<ConfiguredTargetKey, Label> availableToolchainLabels;

  AutoValue_SingleToolchainResolutionValue(
      ToolchainTypeInfo toolchainType,
      ImmutableMap<ConfiguredTargetKey, Label> availableToolchainLabels) {
    if (toolchainType == null) {
      throw new NullPointerException("Null toolchainType");
    }
    this.toolchainType = toolchainType;
    // An empty map is accepted; only null is rejected.
    if (availableToolchainLabels == null) {
      throw new NullPointerException("Null availableToolchainLabels");
    }
    this.availableToolchainLabels = availableToolchainLabels;
  }

  @Override
  public ToolchainTypeInfo toolchainType() {
    return toolchainType;
  }

  @Override
  public ImmutableMap<ConfiguredTargetKey, Label> availableToolchainLabels() {
    return availableToolchainLabels;
  }

  @Override
  public String toString() {
    return "SingleToolchainResolutionValue{"
        + "toolchainType=" + toolchainType + ", "
        + "availableToolchainLabels=" + availableToolchainLabels
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SingleToolchainResolutionValue) {
      SingleToolchainResolutionValue that = (SingleToolchainResolutionValue) o;
      // Map equality follows the Map contract and ignores entry order, so maps holding the same
      // entries in a different insertion order still compare equal.
      return this.toolchainType.equals(that.toolchainType())
          && this.availableToolchainLabels.equals(that.availableToolchainLabels());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.toolchainType.hashCode();
    h$ *= 1000003;
    // A map's hash is the sum of its entry hashes, so it is also independent of iteration order,
    // keeping hashCode consistent with equals.
    h$ ^= this.availableToolchainLabels.hashCode();
    return h$;
  }

}
