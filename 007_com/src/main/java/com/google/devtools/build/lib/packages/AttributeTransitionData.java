/*
 * Carries an attribute map, an execution platform label and opaque analysis data for configuration
 * transitions, read through abstract getters and set through a nested builder.
 */
package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.cmdline.Label;
import javax.annotation.Nullable;

/** The data an attribute's configuration transition is made from. */
public abstract class AttributeTransitionData {
  @Nullable
  public abstract AttributeMap attributes();

  @Nullable
  public abstract Label executionPlatform();

  @Nullable
  public abstract Object analysisData();

  public static Builder builder() {
    // Each call returns a new builder.
    return new AutoValue_AttributeTransitionData.Builder();
  }

  /** Builds an {@link AttributeTransitionData}. */
  public abstract static class Builder {
    /**
     * Accepts null, matching the nullable getter.
     */
    public abstract Builder attributes(@Nullable AttributeMap attributes);

    /**
     * Accepts null, matching the nullable getter.
     */
    public abstract Builder executionPlatform(@Nullable Label executionPlatform);

    public abstract Builder analysisData(Object analysisData);

    /**
     * Produces the value from what the setters above received.
     */
    public abstract AttributeTransitionData build();
  }
}
