/*
 * Pairs a platform with the optional flags it sets, as a value the skyframe graph stores, and
 * defines the key it is looked up by. Keys are made only through Key.create, which interns them
 * weakly, so equal label and alias-map pairs yield one shared instance while anything keeps it
 * reachable. Every key reports the PLATFORM function name.
 */
package com.google.devtools.build.lib.analysis.platform;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.config.ParsedFlagsValue;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import com.google.devtools.build.skyframe.SkyValue;
import java.util.Optional;

/** A platform and the flags it sets, if any. */
public final class PlatformValue implements SkyValue {
  private final PlatformInfo platformInfo;
  /**
   * An empty Optional means no flags; the field itself is never null, and two empty Optionals
   * compare equal.
   */
  private final Optional<ParsedFlagsValue> parsedFlags;

  public PlatformValue(PlatformInfo platformInfo, Optional<ParsedFlagsValue> parsedFlags) {
    this.platformInfo = Preconditions.checkNotNull(platformInfo);
    this.parsedFlags = Preconditions.checkNotNull(parsedFlags);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PlatformValue that
        && platformInfo.equals(that.platformInfo)
        && parsedFlags.equals(that.parsedFlags);
  }

  @Override
  public int hashCode() {
    return 31 * platformInfo.hashCode() + parsedFlags.hashCode();
  }

  /** The key of a platform: its label and the flag aliases in force; one instance each. */
  public static final class Key implements SkyKey {
    /**
     * Weak interning lets keys that are no longer referenced elsewhere be collected instead of
     * held forever.
     */
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    /**
     * Hermetic function name shared by every platform key.
     */
    private static final SkyFunctionName PLATFORM = SkyFunctionName.createHermetic("PLATFORM");

    private final Label label;
    private final ImmutableMap<String, String> flagAliasMappings;

    /**
     * Private so that every key goes through create and its interning.
     */
    private Key(Label label, ImmutableMap<String, String> flagAliasMappings) {
      this.label = Preconditions.checkNotNull(label);
      this.flagAliasMappings = Preconditions.checkNotNull(flagAliasMappings);
    }

    /** The interned key of the platform {@code label}. */
    public static Key create(Label label, ImmutableMap<String, String> flagAliasMappings) {
      return INTERNER.intern(new Key(label, flagAliasMappings));
    }

    @Override
    public SkyFunctionName functionName() {
      return PLATFORM;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof Key that
          && label.equals(that.label)
          && flagAliasMappings.equals(that.flagAliasMappings);
    }

    @Override
    public int hashCode() {
      return 31 * label.hashCode() + flagAliasMappings.hashCode();
    }
  }
}
