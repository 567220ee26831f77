/*
 * Wraps a build configuration as a Skyframe value and defines the key it is computed under. The
 * value's equality and hash are those of the configuration it holds. The key pairs a set of
 * fragment classes with build options. create() interns it in a weak interner, so equal pairs
 * share one instance while any caller holds it, and only the options can be read back from it.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.analysis.config.BuildConfiguration;
import com.google.devtools.build.lib.analysis.config.BuildOptions;
import com.google.devtools.build.lib.analysis.config.FragmentClassSet;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import com.google.devtools.build.skyframe.SkyValue;

/** The build configuration that a {@link Key} names. */
public final class BuildConfigurationValue implements SkyValue {
  private final BuildConfiguration configuration;

  BuildConfigurationValue(BuildConfiguration configuration) {
    // A null configuration is refused, so equals and hashCode need no null check.
    this.configuration = Preconditions.checkNotNull(configuration);
  }

  @Override
  public boolean equals(Object o) {
    // Two values holding equal configurations count as equal even when they are separate objects.
    return o instanceof BuildConfigurationValue that && configuration.equals(that.configuration);
  }

  @Override
  public int hashCode() {
    return configuration.hashCode();
  }

  /** The key of a configuration: its fragment classes and its options; one instance per pair. */
  public static final class Key implements SkyKey {
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName BUILD_CONFIGURATION =
        SkyFunctionName.createHermetic("BUILD_CONFIGURATION");

    private final FragmentClassSet fragments;
    private final BuildOptions options;

    private Key(FragmentClassSet fragments, BuildOptions options) {
      // Both parts are required, since equals and hashCode dereference them.
      this.fragments = Preconditions.checkNotNull(fragments);
      this.options = Preconditions.checkNotNull(options);
    }

    /** The interned key of {@code fragments} and {@code options}. */
    public static Key create(FragmentClassSet fragments, BuildOptions options) {
      return INTERNER.intern(new Key(fragments, options));
    }

    public BuildOptions getOptions() {
      return options;
    }

    @Override
    public SkyFunctionName functionName() {
      return BUILD_CONFIGURATION;
    }

    @Override
    public boolean equals(Object o) {
      // Both parts must match: the same options with a different fragment class set give a
      // different key.
      return o instanceof Key that && fragments.equals(that.fragments) && options.equals(that.options);
    }

    @Override
    public int hashCode() {
      // Example: a fragment set hashing to 3 and options hashing to 5 give 31 * 3 + 5 = 98.
      return 31 * fragments.hashCode() + options.hashCode();
    }
  }
}
