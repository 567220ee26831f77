/*
 * Pairs a configuration key with the set of toolchain type labels a target needs; both are
 * required to be non-null and together define equality and the hash. It does not implement SkyKey,
 * so it names a context without selecting a function itself.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.cmdline.Label;

/** Names the toolchain context of a target: its configuration and the toolchain types it needs. */
public final class ToolchainContextKey {
  private final BuildConfigurationValue.Key configurationKey;
  private final ImmutableSet<Label> toolchainTypes;

  public ToolchainContextKey(
      BuildConfigurationValue.Key configurationKey, ImmutableSet<Label> toolchainTypes) {
    this.configurationKey = Preconditions.checkNotNull(configurationKey);
    this.toolchainTypes = Preconditions.checkNotNull(toolchainTypes);
  }

  public BuildConfigurationValue.Key configurationKey() {
    return configurationKey;
  }

  public ImmutableSet<Label> toolchainTypes() {
    return toolchainTypes;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ToolchainContextKey that
        && configurationKey.equals(that.configurationKey)
        && toolchainTypes.equals(that.toolchainTypes);
  }

  @Override
  public int hashCode() {
    // Combines the two hashes as 31 times the configuration hash plus the set hash; for example,
    // hashes 2 and 5 give 67, and int overflow simply wraps.
    return 31 * configurationKey.hashCode() + toolchainTypes.hashCode();
  }
}
