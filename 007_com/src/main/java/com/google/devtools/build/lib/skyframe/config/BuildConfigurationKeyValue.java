/*
 * Maps build options to a configuration key. The nested Key holds the options and a baseline flag
 * and is interned on creation, and the value wraps the resulting BuildConfigurationKey. Both types
 * define equality by their fields, and the value's hash equals the hash of the wrapped key.
 */
package com.google.devtools.build.lib.skyframe.config;

import com.google.common.base.Preconditions;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.analysis.config.BuildOptions;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import com.google.devtools.build.skyframe.SkyValue;

/** The configuration key that the build options of a {@link Key} map to. */
public final class BuildConfigurationKeyValue implements SkyValue {
  /**
   * Must not be null; the value's equality and hash are exactly those of this key.
   */
  private final BuildConfigurationKey buildConfigurationKey;

  public BuildConfigurationKeyValue(BuildConfigurationKey buildConfigurationKey) {
    this.buildConfigurationKey = Preconditions.checkNotNull(buildConfigurationKey);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof BuildConfigurationKeyValue that
        && buildConfigurationKey.equals(that.buildConfigurationKey);
  }

  @Override
  public int hashCode() {
    return buildConfigurationKey.hashCode();
  }

  /** The key of the options to map, and whether they are for the baseline configuration. */
  public static final class Key implements SkyKey {
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName BUILD_CONFIGURATION_KEY_VALUE =
        SkyFunctionName.createHermetic("BUILD_CONFIGURATION_KEY_VALUE");

    private final BuildOptions buildOptions;
    /**
     * Part of equality and of the hash, so the same options with and without the baseline flag
     * give distinct keys.
     */
    private final boolean forBaseline;

    private Key(BuildOptions buildOptions, boolean forBaseline) {
      this.buildOptions = Preconditions.checkNotNull(buildOptions);
      this.forBaseline = forBaseline;
    }

    /** The interned key of {@code buildOptions}. */
    public static Key create(BuildOptions buildOptions, boolean forBaseline) {
      // Interning makes equal keys share one instance for as long as anything holds it.
      return INTERNER.intern(new Key(buildOptions, forBaseline));
    }

    @Override
    public SkyFunctionName functionName() {
      return BUILD_CONFIGURATION_KEY_VALUE;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof Key that
          && buildOptions.equals(that.buildOptions)
          && forBaseline == that.forBaseline;
    }

    @Override
    public int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false, so with an options hash of 10 the
      // key hashes to 1541 or 1547.
      return 31 * buildOptions.hashCode() + Boolean.hashCode(forBaseline);
    }
  }
}
