/*
 * Holds the outcome of toolchain resolution: the chosen execution platform, the target platform
 * and a bidirectional map between labels. The constructor rejects null for each of the three, and
 * equals and hashCode combine all of them by value. The map is compared with ordinary Map
 * equality, so entry order does not matter.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableBiMap;
import com.google.devtools.build.lib.cmdline.Label;

final class AutoValue_ToolchainUtil_ResolvedToolchains extends ToolchainUtil.ResolvedToolchains {

  private final ConfiguredTargetKey executionPlatformKey;

  private final ConfiguredTargetKey targetPlatformKey;

  /**
   * An ImmutableBiMap, so both keys and values are unique and the mapping can be looked up from
   * either side.
   */
  private final ImmutableBiMap<Label, Label> toolchains;

  AutoValue_ToolchainUtil_ResolvedToolchains(
      ConfiguredTargetKey executionPlatformKey,
      ConfiguredTargetKey targetPlatformKey,
      ImmutableBiMap<Label, Label> toolchains) {
    if (executionPlatformKey == null) {
      throw new NullPointerException("Null executionPlatformKey");
    }
    this.executionPlatformKey = executionPlatformKey;
    if (targetPlatformKey == null) {
      throw new NullPointerException("Null targetPlatformKey");
    }
    this.targetPlatformKey = targetPlatformKey;
    if (toolchains == null) {
      throw new NullPointerException("Null toolchains");
    }
    this.toolchains = toolchains;
  }

  @Override
  ConfiguredTargetKey executionPlatformKey() {
    return executionPlatformKey;
  }

  @Override
  ConfiguredTargetKey targetPlatformKey() {
    return targetPlatformKey;
  }

  @Override
  ImmutableBiMap<Label, Label> toolchains() {
    return toolchains;
  }

  @Override
  public String toString() {
    return "ResolvedToolchains{"
        + "executionPlatformKey=" + executionPlatformKey + ", "
        + "targetPlatformKey=" + targetPlatformKey + ", "
        + "toolchains=" + toolchains
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ResolvedToolchains implementation and compares through its accessors.
    if (o instanceof ToolchainUtil.ResolvedToolchains) {
      ToolchainUtil.ResolvedToolchains that = (ToolchainUtil.ResolvedToolchains) o;
      return this.executionPlatformKey.equals(that.executionPlatformKey())
          && this.targetPlatformKey.equals(that.targetPlatformKey())
          && this.toolchains.equals(that.toolchains());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same fold as the other value classes: multiply by 1000003, then XOR in each field hash in
    // declaration order.
    int h = 1;
    h *= 1000003;
    h ^= this.executionPlatformKey.hashCode();
    h *= 1000003;
    h ^= this.targetPlatformKey.hashCode();
    h *= 1000003;
    h ^= this.toolchains.hashCode();
    return h;
  }

}
