/*
 * Holds the result of reading a platform mappings file as two lookup maps running in opposite
 * directions. One maps a platform label to the flags it sets, and the other maps a set of flag
 * strings to the platform it selects. A set of the options classes those flags belong to comes
 * alongside. The constructor rejects null for any of the three, and equals and hashCode cover all
 * three, so two readings with the same content compare equal.
 */
package com.google.devtools.build.lib.skyframe.config;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.config.FragmentOptions;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.skyframe.SkyValue;
import java.util.Objects;

/**
 * The platform mappings: the flags each platform sets, the platform each set of flags selects, and
 * the options classes the flags belong to.
 */
public final class PlatformMappingValue implements SkyValue {
  private final ImmutableMap<Label, NativeAndSyralixFlags> platformsToFlags;
  /**
   * Keyed by the whole flag set, so a lookup matches only an equal set of strings, with order
   * ignored.
   */
  private final ImmutableMap<ImmutableSet<String>, Label> flagsToPlatforms;
  private final ImmutableSet<Class<? extends FragmentOptions>> optionsClasses;

  public PlatformMappingValue(
      ImmutableMap<Label, NativeAndSyralixFlags> platformsToFlags,
      ImmutableMap<ImmutableSet<String>, Label> flagsToPlatforms,
      ImmutableSet<Class<? extends FragmentOptions>> optionsClasses) {
    this.platformsToFlags = Preconditions.checkNotNull(platformsToFlags);
    this.flagsToPlatforms = Preconditions.checkNotNull(flagsToPlatforms);
    this.optionsClasses = Preconditions.checkNotNull(optionsClasses);
  }

  @Override
  public boolean equals(Object o) {
    // Map and set equality ignore iteration order, so the same mappings read in a different order
    // still compare equal.
    return o instanceof PlatformMappingValue that
        && platformsToFlags.equals(that.platformsToFlags)
        && flagsToPlatforms.equals(that.flagsToPlatforms)
        && optionsClasses.equals(that.optionsClasses);
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so equal values hash alike.
    return Objects.hash(platformsToFlags, flagsToPlatforms, optionsClasses);
  }
}
