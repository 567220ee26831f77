/*
 * Holds the registered execution platform keys in order, plus the labels of rejected platforms
 * with a reason each, and compares by both. Its nested Key names the value for one configuration
 * and a debug flag; keys are interned so equal keys share one instance.
 */
package com.google.devtools.build.lib.skyframe.toolchains;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.ConfiguredTargetKey;
import com.google.devtools.build.lib.skyframe.config.BuildConfigurationKey;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import com.google.devtools.build.skyframe.SkyValue;

/** The execution platforms registered for a configuration, in order, and those rejected, with why. */
public final class RegisteredExecutionPlatformsValue implements SkyValue {
  /**
   * List order is part of equality, so the same platforms in another order make a different value.
   */
  private final ImmutableList<ConfiguredTargetKey> registeredExecutionPlatformKeys;
  private final ImmutableMap<Label, String> rejectedPlatforms;

  public RegisteredExecutionPlatformsValue(
      ImmutableList<ConfiguredTargetKey> registeredExecutionPlatformKeys,
      ImmutableMap<Label, String> rejectedPlatforms) {
    // Null arguments fail here at construction rather than later in equals or hashCode.
    this.registeredExecutionPlatformKeys = Preconditions.checkNotNull(registeredExecutionPlatformKeys);
    this.rejectedPlatforms = Preconditions.checkNotNull(rejectedPlatforms);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof RegisteredExecutionPlatformsValue that
        && registeredExecutionPlatformKeys.equals(that.registeredExecutionPlatformKeys)
        && rejectedPlatforms.equals(that.rejectedPlatforms);
  }

  @Override
  public int hashCode() {
    return 31 * registeredExecutionPlatformKeys.hashCode() + rejectedPlatforms.hashCode();
  }

  /** The key of the value in a configuration, and whether to report how it was found. */
  public static final class Key implements SkyKey {
    /**
     * Weak interning keeps one canonical Key per equal configuration and debug pair while it is
     * still referenced, and lets unused keys be collected.
     */
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName REGISTERED_EXECUTION_PLATFORMS = SkyFunctionName.createHermetic("REGISTERED_EXECUTION_PLATFORMS");

    private final BuildConfigurationKey configurationKey;
    /**
     * Part of equality, so the debug and non-debug keys of one configuration are distinct keys.
     */
    private final boolean debug;

    private Key(BuildConfigurationKey configurationKey, boolean debug) {
      this.configurationKey = Preconditions.checkNotNull(configurationKey);
      this.debug = debug;
    }

    /** The interned key of the configuration {@code configurationKey}. */
    public static Key create(BuildConfigurationKey configurationKey, boolean debug) {
      // Every key made through this factory is the interned instance, so equal keys are also
      // identical.
      return intern(new Key(configurationKey, debug));
    }

    /**
     * Also reachable within the package, so a key built elsewhere can be brought to its canonical
     * instance.
     */
    static Key intern(Key key) {
      return INTERNER.intern(key);
    }

    @Override
    public SkyFunctionName functionName() {
      return REGISTERED_EXECUTION_PLATFORMS;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof Key that && configurationKey.equals(that.configurationKey) && debug == that.debug;
    }

    @Override
    public int hashCode() {
      // Mixes both fields so keys differing only in debug usually hash apart.
      return 31 * configurationKey.hashCode() + Boolean.hashCode(debug);
    }
  }
}
