/*
 * Collects the properties of an ExecutionFinishedEvent through chained setters and constructs the
 * event in build. The seven object properties use null to mean "not set", and their setters reject
 * null. The three int properties have no such marker, so each of their setters records a bit in
 * set$0 instead. build requires all three bits and every object to be non-null; otherwise it
 * throws one IllegalStateException that names each missing property. The copy constructor loads
 * all ten values from an existing event so it can be changed and rebuilt.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.buildeventstream.BuildEventStreamProtos;

import java.time.Duration;

class AutoBuilder_ExecutionFinishedEvent_Builder extends ExecutionFinishedEvent.Builder {
  private int outputDirtyFiles;
  private ImmutableList<String> outputDirtyFileExecPathSample;
  private int outputModifiedFilesDuringPreviousBuild;
  private Duration sourceDiffCheckingDuration;
  private int numSourceFilesCheckedBecauseOfMissingDiffs;
  private Duration outputTreeDiffCheckingDuration;
  private BuildEventStreamProtos.BuildMetrics.ArtifactMetrics.FilesMetric sourceArtifactsRead;
  private BuildEventStreamProtos.BuildMetrics.ArtifactMetrics.FilesMetric outputArtifactsSeen;
  private BuildEventStreamProtos.BuildMetrics.ArtifactMetrics.FilesMetric
      outputArtifactsFromActionCache;
  private BuildEventStreamProtos.BuildMetrics.ArtifactMetrics.FilesMetric topLevelArtifacts;
  /**
   * Bit flags for the int properties: 1 is outputDirtyFiles, 2 is
   * outputModifiedFilesDuringPreviousBuild and 4 is numSourceFilesCheckedBecauseOfMissingDiffs. A
   * value of 0 is a legal count, so the field value alone cannot show whether a property was set.
   */
  private byte set$0;

  AutoBuilder_ExecutionFinishedEvent_Builder() {
  }

  AutoBuilder_ExecutionFinishedEvent_Builder(ExecutionFinishedEvent source) {
    this.outputDirtyFiles = source.outputDirtyFiles();
    this.outputDirtyFileExecPathSample = source.outputDirtyFileExecPathSample();
    this.outputModifiedFilesDuringPreviousBuild = source.outputModifiedFilesDuringPreviousBuild();
    this.sourceDiffCheckingDuration = source.sourceDiffCheckingDuration();
    this.numSourceFilesCheckedBecauseOfMissingDiffs = source.numSourceFilesCheckedBecauseOfMissingDiffs();
    this.outputTreeDiffCheckingDuration = source.outputTreeDiffCheckingDuration();
    this.sourceArtifactsRead = source.sourceArtifactsRead();
    this.outputArtifactsSeen = source.outputArtifactsSeen();
    this.outputArtifactsFromActionCache = source.outputArtifactsFromActionCache();
    this.topLevelArtifacts = source.topLevelArtifacts();
    // 0b111 is 1|2|4, so all three int properties count as set, because they were just copied.
    set$0 = 0b111;
  }

  @Override
  ExecutionFinishedEvent.Builder setOutputDirtyFiles(int outputDirtyFiles) {
    this.outputDirtyFiles = outputDirtyFiles;
    // OR-ing keeps the bits already set by the other int setters, and calling the same setter
    // twice leaves the mask unchanged.
    set$0 |= 1;
    return this;
  }

  @Override
  ExecutionFinishedEvent.Builder setOutputDirtyFileExecPathSample(ImmutableList<String> outputDirtyFileExecPathSample) {
    // Null is rejected here, so in build a null field can only mean that the setter was never
    // called.
    if (outputDirtyFileExecPathSample == null) {
      throw new NullPointerException("Null outputDirtyFileExecPathSample");
    }
    this.outputDirtyFileExecPathSample = outputDirtyFileExecPathSample;
    return this;
  }

  @Override
  ExecutionFinishedEvent.Builder setOutputModifiedFilesDuringPreviousBuild(int outputModifiedFilesDuringPreviousBuild) {
    this.outputModifiedFilesDuringPreviousBuild = outputModifiedFilesDuringPreviousBuild;
    set$0 |= 2;
    return this;
  }

  @Override
  ExecutionFinishedEvent.Builder setSourceDiffCheckingDuration(Duration sourceDiffCheckingDuration) {
    if (sourceDiffCheckingDuration == null) {
      throw new NullPointerException("Null sourceDiffCheckingDuration");
    }
    this.sourceDiffCheckingDuration = sourceDiffCheckingDuration;
    return this;
  }

  @Override
  ExecutionFinishedEvent.Builder setNumSourceFilesCheckedBecauseOfMissingDiffs(int numSourceFilesCheckedBecauseOfMissingDiffs) {
    this.numSourceFilesCheckedBecauseOfMissingDiffs = numSourceFilesCheckedBecauseOfMissingDiffs;
    set$0 |= 4;
    return this;
  }

  @Override
  ExecutionFinishedEvent.Builder setOutputTreeDiffCheckingDuration(Duration outputTreeDiffCheckingDuration) {
    if (outputTreeDiffCheckingDuration == null) {
      throw new NullPointerException("Null outputTreeDiffCheckingDuration");
    }
    this.outputTreeDiffCheckingDuration = outputTreeDiffCheckingDuration;
    return this;
  }

  @Override
  public ExecutionFinishedEvent.Builder setSourceArtifactsRead(BuildEventStreamProtos.BuildMetrics.ArtifactMetrics.FilesMetric sourceArtifactsRead) {
    if (sourceArtifactsRead == null) {
      throw new NullPointerException("Null sourceArtifactsRead");
    }
    this.sourceArtifactsRead = sourceArtifactsRead;
    return this;
  }

  @Override
  public ExecutionFinishedEvent.Builder setOutputArtifactsSeen(BuildEventStreamProtos.BuildMetrics.ArtifactMetrics.FilesMetric outputArtifactsSeen) {
    if (outputArtifactsSeen == null) {
      throw new NullPointerException("Null outputArtifactsSeen");
    }
    this.outputArtifactsSeen = outputArtifactsSeen;
    return this;
  }

  @Override
  public ExecutionFinishedEvent.Builder setOutputArtifactsFromActionCache(BuildEventStreamProtos.BuildMetrics.ArtifactMetrics.FilesMetric outputArtifactsFromActionCache) {
    if (outputArtifactsFromActionCache == null) {
      throw new NullPointerException("Null outputArtifactsFromActionCache");
    }
    this.outputArtifactsFromActionCache = outputArtifactsFromActionCache;
    return this;
  }

  @Override
  public ExecutionFinishedEvent.Builder setTopLevelArtifacts(BuildEventStreamProtos.BuildMetrics.ArtifactMetrics.FilesMetric topLevelArtifacts) {
    if (topLevelArtifacts == null) {
      throw new NullPointerException("Null topLevelArtifacts");
    }
    this.topLevelArtifacts = topLevelArtifacts;
    return this;
  }

  @Override
  ExecutionFinishedEvent build() {
    // Example: if only setOutputDirtyFiles and setNumSourceFilesCheckedBecauseOfMissingDiffs were
    // called, then set$0 is 1|4 = 5, which is not 7, so build fails. Its message then lists
    // outputModifiedFilesDuringPreviousBuild and each unset object property.
    if (set$0 != 0b111
        || outputDirtyFileExecPathSample == null
        || sourceDiffCheckingDuration == null
        || outputTreeDiffCheckingDuration == null
        || sourceArtifactsRead == null
        || outputArtifactsSeen == null
        || outputArtifactsFromActionCache == null
        || topLevelArtifacts == null) {
      // Each name carries a leading space, so the names read apart after the colon. They are
      // checked in constructor order, and all gaps are reported at once rather than only the
      // first.
      StringBuilder missing = new StringBuilder();
      if ((set$0 & 1) == 0) {
        missing.append(" outputDirtyFiles");
      }
      if (outputDirtyFileExecPathSample == null) {
        missing.append(" outputDirtyFileExecPathSample");
      }
      if ((set$0 & 2) == 0) {
        missing.append(" outputModifiedFilesDuringPreviousBuild");
      }
      if (sourceDiffCheckingDuration == null) {
        missing.append(" sourceDiffCheckingDuration");
      }
      if ((set$0 & 4) == 0) {
        missing.append(" numSourceFilesCheckedBecauseOfMissingDiffs");
      }
      if (outputTreeDiffCheckingDuration == null) {
        missing.append(" outputTreeDiffCheckingDuration");
      }
      if (sourceArtifactsRead == null) {
        missing.append(" sourceArtifactsRead");
      }
      if (outputArtifactsSeen == null) {
        missing.append(" outputArtifactsSeen");
      }
      if (outputArtifactsFromActionCache == null) {
        missing.append(" outputArtifactsFromActionCache");
      }
      if (topLevelArtifacts == null) {
        missing.append(" topLevelArtifacts");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The arguments are positional and must match the order of the ExecutionFinishedEvent
    // constructor parameters. The two Duration values, and the four FilesMetric values, share a
    // type, so swapping two of them would still compile.
    return new ExecutionFinishedEvent(
        this.outputDirtyFiles,
        this.outputDirtyFileExecPathSample,
        this.outputModifiedFilesDuringPreviousBuild,
        this.sourceDiffCheckingDuration,
        this.numSourceFilesCheckedBecauseOfMissingDiffs,
        this.outputTreeDiffCheckingDuration,
        this.sourceArtifactsRead,
        this.outputArtifactsSeen,
        this.outputArtifactsFromActionCache,
        this.topLevelArtifacts);
  }
}
