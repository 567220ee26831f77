package com.google.devtools.build.lib.rules.objc;

import com.google.common.base.Optional;
import com.google.devtools.build.lib.rules.apple.ApplePlatform;
import com.google.devtools.build.lib.rules.apple.DottedVersion;
import java.util.Objects;

/** Provides the transitions that split an Apple binary's dependencies by architecture. */
public class MultiArchSplitTransitionProvider {

  /** The split of a binary for one platform type, from a minimum OS version if one is given. */
  public static final class AppleBinaryTransition {
    private final ApplePlatform.PlatformType platformType;
    private final Optional<DottedVersion> minimumOsVersion;

    public AppleBinaryTransition(
        ApplePlatform.PlatformType platformType, Optional<DottedVersion> minimumOsVersion) {
      this.platformType = platformType;
      this.minimumOsVersion = minimumOsVersion;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof AppleBinaryTransition other
          && platformType == other.platformType
          && minimumOsVersion.equals(other.minimumOsVersion);
    }

    @Override
    public int hashCode() {
      return Objects.hash(platformType, minimumOsVersion);
    }
  }
}
