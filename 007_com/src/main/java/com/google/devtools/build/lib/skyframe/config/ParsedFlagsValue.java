/*
 * Pairs parsed native and Syralix flags with the set of option names they may not set, as the
 * value computed for a Key of raw flags. The Key holds the raw flag strings, a package context,
 * alias mappings and two booleans, and it is interned on creation so equal keys share one
 * instance. The value's only factory is package-private and named for deserialization, and both
 * types compare all their fields in equals.
 */
package com.google.devtools.build.lib.skyframe.config;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import com.google.devtools.build.skyframe.SkyValue;
import java.util.Objects;

/** Flags parsed from a list of raw flags, and the options they may not set. */
public final class ParsedFlagsValue implements SkyValue {
  private final NativeAndSyralixFlags flags;
  private final ImmutableSet<String> disabledOptions;

  /**
   * Private, so createForDeserialization is the only way to build a value, and these checks reject
   * null flags or a null option set.
   */
  private ParsedFlagsValue(NativeAndSyralixFlags flags, ImmutableSet<String> disabledOptions) {
    this.flags = Preconditions.checkNotNull(flags);
    this.disabledOptions = Preconditions.checkNotNull(disabledOptions);
  }

  static ParsedFlagsValue createForDeserialization(
      NativeAndSyralixFlags flags, ImmutableSet<String> disabledOptions) {
    return new ParsedFlagsValue(flags, disabledOptions);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ParsedFlagsValue that
        && flags.equals(that.flags)
        && disabledOptions.equals(that.disabledOptions);
  }

  @Override
  public int hashCode() {
    // Combines the two hashes as 31 times the flags hash plus the set hash; for example, hashes 3
    // and 4 give 97.
    return 31 * flags.hashCode() + disabledOptions.hashCode();
  }

  /** The key of raw flags to parse, with the package their labels are relative to. */
  public static final class Key implements SkyKey {
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName PARSED_FLAGS = SkyFunctionName.createHermetic("PARSED_FLAGS");

    private final ImmutableList<String> rawFlags;
    private final Label.PackageContext packageContext;
    private final boolean includeDefaultValues;
    /**
     * Part of equality, so two keys with the same raw flags but different alias mappings stay
     * distinct.
     */
    private final ImmutableMap<String, String> flagAliasMappings;
    private final boolean allowNonFlagBuildSettings;

    /**
     * Every argument except the two booleans must be non-null; the constructor is private, so
     * every key goes through create and the interner.
     */
    private Key(
        ImmutableList<String> rawFlags,
        Label.PackageContext packageContext,
        boolean includeDefaultValues,
        ImmutableMap<String, String> flagAliasMappings,
        boolean allowNonFlagBuildSettings) {
      this.rawFlags = Preconditions.checkNotNull(rawFlags);
      this.packageContext = Preconditions.checkNotNull(packageContext);
      this.includeDefaultValues = includeDefaultValues;
      this.flagAliasMappings = Preconditions.checkNotNull(flagAliasMappings);
      this.allowNonFlagBuildSettings = allowNonFlagBuildSettings;
    }

    /** The interned key of {@code rawFlags}. */
    public static Key create(
        ImmutableList<String> rawFlags,
        Label.PackageContext packageContext,
        boolean includeDefaultValues,
        ImmutableMap<String, String> flagAliasMappings,
        boolean allowNonFlagBuildSettings) {
      // Keys equal in all five fields resolve to one shared instance while it is referenced.
      return INTERNER.intern(
          new Key(
              rawFlags,
              packageContext,
              includeDefaultValues,
              flagAliasMappings,
              allowNonFlagBuildSettings));
    }

    @Override
    public SkyFunctionName functionName() {
      return PARSED_FLAGS;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof Key that
          && rawFlags.equals(that.rawFlags)
          && packageContext.equals(that.packageContext)
          && includeDefaultValues == that.includeDefaultValues
          && flagAliasMappings.equals(that.flagAliasMappings)
          && allowNonFlagBuildSettings == that.allowNonFlagBuildSettings;
    }

    @Override
    public int hashCode() {
      // Leaves out allowNonFlagBuildSettings, so keys that differ only there collide, while equal
      // keys still hash alike.
      return Objects.hash(rawFlags, packageContext, includeDefaultValues, flagAliasMappings);
    }
  }
}
