/*
 * Defines a key that names a sorted set of target labels whose tests are computed by the function
 * registered as TESTS_FOR_TARGET_PATTERN; equality and hashing follow the set alone.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSortedSet;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;

/** The tests that the targets of a target pattern expand to. */
public final class TestsForTargetPatternValue {
  private TestsForTargetPatternValue() {}

  /** The key of the tests of some targets. */
  public static final class TestsForTargetPatternKey implements SkyKey {
    private static final SkyFunctionName TESTS_FOR_TARGET_PATTERN =
        SkyFunctionName.createHermetic("TESTS_FOR_TARGET_PATTERN");

    /**
     * Must not be null; equality is set equality, so the same labels always give equal keys
     * however the set was built.
     */
    private final ImmutableSortedSet<Label> targets;

    public TestsForTargetPatternKey(ImmutableSortedSet<Label> targets) {
      this.targets = Preconditions.checkNotNull(targets);
    }

    @Override
    public SkyFunctionName functionName() {
      return TESTS_FOR_TARGET_PATTERN;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof TestsForTargetPatternKey that && targets.equals(that.targets);
    }

    @Override
    public int hashCode() {
      // Delegates to the set, so keys equal by equals hash alike.
      return targets.hashCode();
    }
  }
}
