package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.analysis.TopLevelArtifactContext;

/** Whether a top-level aspect's requested outputs are built. */
public final class AspectCompletionValue {
  private AspectCompletionValue() {}

  /** The key of a top-level aspect's completion. */
  public abstract static class AspectCompletionKey {
    public abstract TopLevelArtifactContext topLevelArtifactContext();

    public abstract AspectKeyCreator.AspectKey actionLookupKey();

    public static AspectCompletionKey create(
        TopLevelArtifactContext topLevelArtifactContext, AspectKeyCreator.AspectKey actionLookupKey) {
      return new AutoValue_AspectCompletionValue_AspectCompletionKey(
          topLevelArtifactContext, actionLookupKey);
    }
  }
}
