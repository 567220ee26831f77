/*
 * Identifies one toolchain resolution request by configuration, toolchain type, target platform
 * and the list of available execution platforms. The constructor rejects a null for any of the
 * four, so equals and hashCode can call methods on every field directly. Equality compares all
 * four by value, and since ImmutableList follows the List contract, the order of execution
 * platforms counts as well.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.Label;

final class AutoValue_ToolchainResolutionValue_Key extends ToolchainResolutionValue.Key {

  private final BuildConfigurationValue.Key configurationKey;

  private final Label toolchainType;

  private final ConfiguredTargetKey targetPlatformKey;

  private final ImmutableList<ConfiguredTargetKey> availableExecutionPlatformKeys;

  AutoValue_ToolchainResolutionValue_Key(
      BuildConfigurationValue.Key configurationKey,
      Label toolchainType,
      ConfiguredTargetKey targetPlatformKey,
      ImmutableList<ConfiguredTargetKey> availableExecutionPlatformKeys) {
    // Checks run in parameter order, so the first null argument is the one named in the exception
    // message.
    if (configurationKey == null) {
      throw new NullPointerException("Null configurationKey");
    }
    this.configurationKey = configurationKey;
    if (toolchainType == null) {
      throw new NullPointerException("Null toolchainType");
    }
    this.toolchainType = toolchainType;
    if (targetPlatformKey == null) {
      throw new NullPointerException("Null targetPlatformKey");
    }
    this.targetPlatformKey = targetPlatformKey;
    if (availableExecutionPlatformKeys == null) {
      throw new NullPointerException("Null availableExecutionPlatformKeys");
    }
    this.availableExecutionPlatformKeys = availableExecutionPlatformKeys;
  }

  @Override
  BuildConfigurationValue.Key configurationKey() {
    return configurationKey;
  }

  @Override
  public Label toolchainType() {
    return toolchainType;
  }

  @Override
  ConfiguredTargetKey targetPlatformKey() {
    return targetPlatformKey;
  }

  @Override
  ImmutableList<ConfiguredTargetKey> availableExecutionPlatformKeys() {
    return availableExecutionPlatformKeys;
  }

  @Override
  public String toString() {
    return "Key{"
        + "configurationKey=" + configurationKey + ", "
        + "toolchainType=" + toolchainType + ", "
        + "targetPlatformKey=" + targetPlatformKey + ", "
        + "availableExecutionPlatformKeys=" + availableExecutionPlatformKeys
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ToolchainResolutionValue.Key) {
      ToolchainResolutionValue.Key that = (ToolchainResolutionValue.Key) o;
      // Accepts any ToolchainResolutionValue.Key and reads the other side through its accessors,
      // so any implementation with equal components is equal.
      return this.configurationKey.equals(that.configurationKey())
          && this.toolchainType.equals(that.toolchainType())
          && this.targetPlatformKey.equals(that.targetPlatformKey())
          && this.availableExecutionPlatformKeys.equals(that.availableExecutionPlatformKeys());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the four field hashes in declaration order, multiplying by 1000003 before each XOR, so
    // each field's position weights its contribution to the result.
    int h = 1;
    h *= 1000003;
    h ^= this.configurationKey.hashCode();
    h *= 1000003;
    h ^= this.toolchainType.hashCode();
    h *= 1000003;
    h ^= this.targetPlatformKey.hashCode();
    h *= 1000003;
    h ^= this.availableExecutionPlatformKeys.hashCode();
    return h;
  }

}
