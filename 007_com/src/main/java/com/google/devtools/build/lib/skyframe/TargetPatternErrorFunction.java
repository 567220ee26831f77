package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.util.DetailedExitCode;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import java.util.Objects;

/** Reports a target pattern error through the graph, so that the error is recorded. */
public final class TargetPatternErrorFunction {
  private TargetPatternErrorFunction() {}

  /** The key of one error: its message and exit code; one instance per error. */
  public static final class Key implements SkyKey {
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName TARGET_PATTERN_ERROR =
        SkyFunctionName.createHermetic("TARGET_PATTERN_ERROR");

    private final String message;
    private final DetailedExitCode detailedExitCode;

    private Key(String message, DetailedExitCode detailedExitCode) {
      this.message = Preconditions.checkNotNull(message);
      this.detailedExitCode = Preconditions.checkNotNull(detailedExitCode);
    }

    /** The interned key of the error {@code message} ending in {@code detailedExitCode}. */
    public static Key create(String message, DetailedExitCode detailedExitCode) {
      return intern(new Key(message, detailedExitCode));
    }

    static Key intern(Key key) {
      return INTERNER.intern(key);
    }

    @Override
    public SkyFunctionName functionName() {
      return TARGET_PATTERN_ERROR;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof Key that
          && message.equals(that.message)
          && detailedExitCode.equals(that.detailedExitCode);
    }

    @Override
    public int hashCode() {
      return Objects.hash(message, detailedExitCode);
    }
  }
}
