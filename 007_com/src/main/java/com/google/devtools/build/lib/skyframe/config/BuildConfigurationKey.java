/*
 * Defines the key of a build configuration as its build options. create runs each new key through
 * a weak interner, so equal options yield one shared instance while it is in use, and equality and
 * hashing follow the options alone.
 */
package com.google.devtools.build.lib.skyframe.config;

import com.google.common.base.Preconditions;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.analysis.config.BuildOptions;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;

/** The key of a build configuration: its options; one instance per options. */
public final class BuildConfigurationKey implements SkyKey {
  private static final Interner<BuildConfigurationKey> INTERNER = Interners.newWeakInterner();
  private static final SkyFunctionName BUILD_CONFIGURATION =
      SkyFunctionName.createHermetic("BUILD_CONFIGURATION_KEY");

  private final BuildOptions options;

  /**
   * Private, so keys come only from create and are always interned.
   */
  private BuildConfigurationKey(BuildOptions options) {
    this.options = Preconditions.checkNotNull(options);
  }

  /** The interned key of {@code options}. */
  public static BuildConfigurationKey create(BuildOptions options) {
    // Returns the equal instance the interner already holds, if there is one; otherwise it returns
    // this new key.
    return INTERNER.intern(new BuildConfigurationKey(options));
  }

  @Override
  public SkyFunctionName functionName() {
    return BUILD_CONFIGURATION;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof BuildConfigurationKey that && options.equals(that.options);
  }

  @Override
  public int hashCode() {
    // Delegates to the options, so equal keys hash alike.
    return options.hashCode();
  }
}
