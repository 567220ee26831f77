/*
 * Defines the key under which a test target's completion is computed: a configured target key, the
 * top-level artifact context and whether the test runs exclusively, with record equality and
 * hashing over all three.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.analysis.TopLevelArtifactContext;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;

/** Whether a test target's tests have run. */
public final class TestCompletionValue {
  /**
   * No instances are made; the class only scopes its key.
   */
  private TestCompletionValue() {}

  /** The key of a test's completion, and whether the test runs alone. */
  public record TestCompletionKey(
      ConfiguredTargetKey configuredTargetKey,
      TopLevelArtifactContext topLevelArtifactContext,
      boolean exclusiveTesting)
      implements SkyKey {
    private static final SkyFunctionName TEST_COMPLETION =
        SkyFunctionName.createHermetic("TEST_COMPLETION");

    /**
     * Rejects a null target key or context on every construction, whether through create or the
     * canonical constructor.
     */
    public TestCompletionKey {
      Preconditions.checkNotNull(configuredTargetKey);
      Preconditions.checkNotNull(topLevelArtifactContext);
    }

    /**
     * Builds a new record on each call without interning, so equal keys may be distinct objects.
     */
    public static TestCompletionKey create(
        ConfiguredTargetKey configuredTargetKey,
        TopLevelArtifactContext topLevelArtifactContext,
        boolean exclusiveTesting) {
      return new TestCompletionKey(configuredTargetKey, topLevelArtifactContext, exclusiveTesting);
    }

    @Override
    public SkyFunctionName functionName() {
      return TEST_COMPLETION;
    }
  }
}
