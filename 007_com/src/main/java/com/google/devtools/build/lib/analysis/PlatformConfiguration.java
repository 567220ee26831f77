/*
 * A configuration fragment holding platform and toolchain settings: an optional host platform
 * label, the target platform labels, extra execution platforms and extra toolchains held as
 * strings, and the enabled toolchain types. Two fragments are equal when all five values match.
 */
package com.google.devtools.build.lib.analysis;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.analysis.config.Fragment;
import com.google.devtools.build.lib.cmdline.Label;
import java.util.Objects;
import javax.annotation.Nullable;

/** The platforms and toolchains of a configuration. */
public final class PlatformConfiguration extends Fragment {
  /**
   * This field may be null. The constructor requires every other field to be non-null.
   */
  @Nullable private final Label hostPlatform;
  private final ImmutableList<String> extraExecutionPlatforms;
  private final ImmutableList<Label> targetPlatforms;
  private final ImmutableList<String> extraToolchains;
  private final ImmutableList<Label> enabledToolchainTypes;

  public PlatformConfiguration(
      @Nullable Label hostPlatform,
      ImmutableList<String> extraExecutionPlatforms,
      ImmutableList<Label> targetPlatforms,
      ImmutableList<String> extraToolchains,
      ImmutableList<Label> enabledToolchainTypes) {
    this.hostPlatform = hostPlatform;
    this.extraExecutionPlatforms = Preconditions.checkNotNull(extraExecutionPlatforms);
    this.targetPlatforms = Preconditions.checkNotNull(targetPlatforms);
    this.extraToolchains = Preconditions.checkNotNull(extraToolchains);
    this.enabledToolchainTypes = Preconditions.checkNotNull(enabledToolchainTypes);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PlatformConfiguration that
        && Objects.equals(hostPlatform, that.hostPlatform)
        && extraExecutionPlatforms.equals(that.extraExecutionPlatforms)
        && targetPlatforms.equals(that.targetPlatforms)
        && extraToolchains.equals(that.extraToolchains)
        && enabledToolchainTypes.equals(that.enabledToolchainTypes);
  }

  @Override
  public int hashCode() {
    // Hashes three of the five fields that equals compares. Fragments that differ only in extra
    // execution platforms or enabled toolchain types share a hash, while equal fragments always
    // hash alike.
    return Objects.hash(hostPlatform, targetPlatforms, extraToolchains);
  }
}
