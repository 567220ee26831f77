package com.google.devtools.build.lib.rules.cpp;

import java.util.regex.Pattern;
import javax.annotation.Nullable;

/** Helpers shared by the C++ rules. */
public final class CcCommon {
  private CcCommon() {}

  /** Drops the compile options that a {@code nocopts} pattern matches. */
  public static final class CoptsFilter {
    @Nullable private final Pattern noCoptsPattern;
    private final boolean allPasses;

    CoptsFilter(@Nullable Pattern noCoptsPattern, boolean allPasses) {
      this.noCoptsPattern = noCoptsPattern;
      this.allPasses = allPasses;
    }
  }
}
