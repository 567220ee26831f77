package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;

/** The targets that a target pattern matches. */
public final class TargetPatternValue {
  private TargetPatternValue() {}

  /** The key of one target pattern; one instance per pattern. */
  public record TargetPatternKey(String pattern) implements SkyKey {
    private static final Interner<TargetPatternKey> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName TARGET_PATTERN =
        SkyFunctionName.createHermetic("TARGET_PATTERN");

    /** The interned key of {@code pattern}. */
    public static TargetPatternKey create(String pattern) {
      return INTERNER.intern(new TargetPatternKey(pattern));
    }

    @Override
    public SkyFunctionName functionName() {
      return TARGET_PATTERN;
    }
  }
}
