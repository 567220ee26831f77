/*
 * Names a sequence of target pattern strings read relative to an offset directory, and holds the
 * resulting target pattern keys once their dependencies are loaded. The key is interned through a
 * weak interner, so equal sequences share one instance while any is in use, and equality checks
 * both the pattern list and the offset.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.skyframe.TargetPatternValue.TargetPatternKey;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import com.google.devtools.build.skyframe.SkyValue;
import java.util.Objects;

/** The keys of the target patterns of a sequence, whose dependencies were loaded. */
public final class PrepareDepsOfPatternsValue implements SkyValue {
  /**
   * Kept in the order given; equality compares lists, so reordering the keys makes an unequal
   * value.
   */
  private final ImmutableList<TargetPatternKey> targetPatternKeys;

  public PrepareDepsOfPatternsValue(ImmutableList<TargetPatternKey> targetPatternKeys) {
    this.targetPatternKeys = Preconditions.checkNotNull(targetPatternKeys);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PrepareDepsOfPatternsValue that
        && targetPatternKeys.equals(that.targetPatternKeys);
  }

  @Override
  public int hashCode() {
    return targetPatternKeys.hashCode();
  }

  /** The key of target patterns read relative to an offset; one instance per sequence. */
  public static final class TargetPatternSequence implements SkyKey {
    private static final Interner<TargetPatternSequence> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName PREPARE_DEPS_OF_PATTERNS =
        SkyFunctionName.createHermetic("PREPARE_DEPS_OF_PATTERNS");

    /**
     * Order matters: ["//a/...", "//b:all"] and ["//b:all", "//a/..."] are two keys even with the
     * same offset, and the same patterns under two offsets are also two keys.
     */
    private final ImmutableList<String> patterns;
    private final PathFragment offset;

    private TargetPatternSequence(ImmutableList<String> patterns, PathFragment offset) {
      this.patterns = Preconditions.checkNotNull(patterns);
      this.offset = Preconditions.checkNotNull(offset);
    }

    /** The interned key of {@code patterns} relative to {@code offset}. */
    public static TargetPatternSequence create(ImmutableList<String> patterns, PathFragment offset) {
      // Builds a candidate and returns the interned instance equal to it, which may be an earlier
      // one; in that case the candidate is dropped.
      return intern(new TargetPatternSequence(patterns, offset));
    }

    static TargetPatternSequence intern(TargetPatternSequence key) {
      return INTERNER.intern(key);
    }

    @Override
    public SkyFunctionName functionName() {
      return PREPARE_DEPS_OF_PATTERNS;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof TargetPatternSequence that
          && patterns.equals(that.patterns)
          && offset.equals(that.offset);
    }

    @Override
    public int hashCode() {
      return Objects.hash(patterns, offset);
    }
  }
}
