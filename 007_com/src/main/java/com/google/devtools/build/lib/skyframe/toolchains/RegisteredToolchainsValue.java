/*
 * Holds the outcome of toolchain registration for one configuration as an immutable graph value,
 * and defines the interned key that requests it. The value packs three immutable collections and
 * compares by all of them, so two computations with equal registrations, rejections and flags give
 * equal values. Key pairs a BuildConfigurationKey with a debug flag. Keys are made only through
 * create, which passes each new instance through a weak interner so that equal keys share one
 * object.
 */
package com.google.devtools.build.lib.skyframe.toolchains;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.analysis.platform.DeclaredToolchainInfo;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.config.BuildConfigurationKey;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import com.google.devtools.build.skyframe.SkyValue;
import java.util.Objects;

/**
 * The toolchains registered for a configuration, in order; the rejected ones by toolchain type and
 * label, with why; and the flags that toolchain resolution of each type reads.
 */
public final class RegisteredToolchainsValue implements SkyValue {
  /**
   * An ImmutableList, so equality depends on order: swapping two registrations gives an unequal
   * value.
   */
  private final ImmutableList<DeclaredToolchainInfo> registeredToolchains;
  private final ImmutableTable<Label, Label, String> rejectedToolchains;
  /**
   * A set multimap from a toolchain type to the flag labels it reads, so a flag repeated for one
   * type is kept once.
   */
  private final ImmutableSetMultimap<Label, Label> toolchainResolutionFlags;

  public RegisteredToolchainsValue(
      ImmutableList<DeclaredToolchainInfo> registeredToolchains,
      ImmutableTable<Label, Label, String> rejectedToolchains,
      ImmutableSetMultimap<Label, Label> toolchainResolutionFlags) {
    // All three collections are required; a null throws NullPointerException here rather than
    // later in equals or hashCode.
    this.registeredToolchains = Preconditions.checkNotNull(registeredToolchains);
    this.rejectedToolchains = Preconditions.checkNotNull(rejectedToolchains);
    this.toolchainResolutionFlags = Preconditions.checkNotNull(toolchainResolutionFlags);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof RegisteredToolchainsValue that
        && registeredToolchains.equals(that.registeredToolchains)
        && rejectedToolchains.equals(that.rejectedToolchains)
        && toolchainResolutionFlags.equals(that.toolchainResolutionFlags);
  }

  @Override
  public int hashCode() {
    return Objects.hash(registeredToolchains, rejectedToolchains, toolchainResolutionFlags);
  }

  /** The key of the value in a configuration, and whether to report how it was found. */
  public static final class Key implements SkyKey {
    /**
     * Weak interning removes duplicate live keys yet lets keys that nothing else holds be
     * garbage-collected.
     */
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName REGISTERED_TOOLCHAINS = SkyFunctionName.createHermetic("REGISTERED_TOOLCHAINS");

    private final BuildConfigurationKey configurationKey;
    private final boolean debug;

    private Key(BuildConfigurationKey configurationKey, boolean debug) {
      this.configurationKey = Preconditions.checkNotNull(configurationKey);
      this.debug = debug;
    }

    /** The interned key of the configuration {@code configurationKey}. */
    public static Key create(BuildConfigurationKey configurationKey, boolean debug) {
      // Builds a candidate and returns the interned instance, which may be an earlier equal key
      // rather than the new one.
      return intern(new Key(configurationKey, debug));
    }

    static Key intern(Key key) {
      return INTERNER.intern(key);
    }

    @Override
    public SkyFunctionName functionName() {
      return REGISTERED_TOOLCHAINS;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof Key that && configurationKey.equals(that.configurationKey) && debug == that.debug;
    }

    @Override
    public int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false, so the two debug variants of one
      // configuration hash 6 apart.
      return 31 * configurationKey.hashCode() + Boolean.hashCode(debug);
    }
  }
}
