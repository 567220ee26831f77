/*
 * Carries the counts, samples, durations and file metrics gathered when execution ends as one
 * immutable record. Callers get a builder from builder, set the properties and call build. The
 * builder's implementation is generated by AutoBuilder from the abstract setters below.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.auto.value.AutoBuilder;
import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.buildeventstream.BuildEventStreamProtos.BuildMetrics.ArtifactMetrics.FilesMetric;
import java.time.Duration;

/** Posted when execution ends: what the output and source checks found, and artifact metrics. */
public record ExecutionFinishedEvent(
    int outputDirtyFiles,
    ImmutableList<String> outputDirtyFileExecPathSample,
    int outputModifiedFilesDuringPreviousBuild,
    Duration sourceDiffCheckingDuration,
    int numSourceFilesCheckedBecauseOfMissingDiffs,
    Duration outputTreeDiffCheckingDuration,
    FilesMetric sourceArtifactsRead,
    FilesMetric outputArtifactsSeen,
    FilesMetric outputArtifactsFromActionCache,
    FilesMetric topLevelArtifacts) {
  public static Builder builder() {
    // Returns the generated implementation of Builder.
    return new AutoBuilder_ExecutionFinishedEvent_Builder();
  }

  /** Builds an {@link ExecutionFinishedEvent}; every property is required. */
  @AutoBuilder
  public abstract static class Builder {
    /**
     * This setter, the other int and Duration setters, and build are package-private, so only code
     * in this package can set them and finish the event. Code elsewhere can fill in only the four
     * public FilesMetric setters.
     */
    abstract Builder setOutputDirtyFiles(int outputDirtyFiles);

    abstract Builder setOutputDirtyFileExecPathSample(
        ImmutableList<String> outputDirtyFileExecPathSample);

    abstract Builder setOutputModifiedFilesDuringPreviousBuild(
        int outputModifiedFilesDuringPreviousBuild);

    abstract Builder setSourceDiffCheckingDuration(Duration sourceDiffCheckingDuration);

    abstract Builder setNumSourceFilesCheckedBecauseOfMissingDiffs(
        int numSourceFilesCheckedBecauseOfMissingDiffs);

    abstract Builder setOutputTreeDiffCheckingDuration(Duration outputTreeDiffCheckingDuration);

    public abstract Builder setSourceArtifactsRead(FilesMetric sourceArtifactsRead);

    public abstract Builder setOutputArtifactsSeen(FilesMetric outputArtifactsSeen);

    public abstract Builder setOutputArtifactsFromActionCache(
        FilesMetric outputArtifactsFromActionCache);

    public abstract Builder setTopLevelArtifacts(FilesMetric topLevelArtifacts);

    abstract ExecutionFinishedEvent build();
  }
}
