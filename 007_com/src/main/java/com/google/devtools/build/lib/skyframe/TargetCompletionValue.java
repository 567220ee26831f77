/*
 * Declares the graph key asking whether a top-level target's requested outputs are built, for one
 * configured target, output context and test flag. The record's generated equals and hashCode use
 * all three components, so the same target with willTest true and false gives two keys.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.analysis.TopLevelArtifactContext;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;

/** Whether a top-level target's requested outputs are built. */
public final class TargetCompletionValue {
  private TargetCompletionValue() {}

  /** The key of a top-level target's completion, and whether it will be tested. */
  public record TargetCompletionKey(
      ConfiguredTargetKey actionLookupKey,
      TopLevelArtifactContext topLevelArtifactContext,
      boolean willTest)
      implements SkyKey {
    private static final SkyFunctionName TARGET_COMPLETION =
        SkyFunctionName.createHermetic("TARGET_COMPLETION");

    /**
     * Checks only the two references; willTest is a primitive and cannot be null.
     */
    public TargetCompletionKey {
      Preconditions.checkNotNull(actionLookupKey);
      Preconditions.checkNotNull(topLevelArtifactContext);
    }

    public static TargetCompletionKey create(
        ConfiguredTargetKey actionLookupKey,
        TopLevelArtifactContext topLevelArtifactContext,
        boolean willTest) {
      return new TargetCompletionKey(actionLookupKey, topLevelArtifactContext, willTest);
    }

    @Override
    public SkyFunctionName functionName() {
      return TARGET_COMPLETION;
    }
  }
}
