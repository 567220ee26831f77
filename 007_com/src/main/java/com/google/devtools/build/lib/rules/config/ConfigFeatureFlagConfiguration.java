/*
 * Holds a configuration's feature flag values keyed by flag label, the set of flags known to hold
 * their defaults, and a trimmed marker, as a value object whose equality and hash cover all three.
 */
package com.google.devtools.build.lib.rules.config;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedSet;
import com.google.devtools.build.lib.cmdline.Label;
import java.util.Objects;

/** The feature flag values a configuration holds, and the flags known to hold their defaults. */
public final class ConfigFeatureFlagConfiguration {
  private final ImmutableSortedMap<Label, String> flagValues;
  private final ImmutableSortedSet<Label> knownDefaultFlags;
  private final boolean isTrimmed;

  public ConfigFeatureFlagConfiguration(
      ImmutableSortedMap<Label, String> flagValues,
      ImmutableSortedSet<Label> knownDefaultFlags,
      boolean isTrimmed) {
    // Both collections must be non-null, and checkNotNull throws NullPointerException at
    // construction rather than at a later equals or hashCode.
    this.flagValues = Preconditions.checkNotNull(flagValues);
    this.knownDefaultFlags = Preconditions.checkNotNull(knownDefaultFlags);
    this.isTrimmed = isTrimmed;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ConfigFeatureFlagConfiguration that
        && flagValues.equals(that.flagValues)
        && knownDefaultFlags.equals(that.knownDefaultFlags)
        && isTrimmed == that.isTrimmed;
  }

  @Override
  public int hashCode() {
    return Objects.hash(flagValues, knownDefaultFlags, isTrimmed);
  }
}
