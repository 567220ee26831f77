/*
 * Holds seven nested sets that describe a target's coverage: instrumented files, their metadata,
 * baseline coverage files and artifacts, support files, environment pairs, and pairs mapping
 * reported source paths to actual ones. The constructor is package-private and rejects null for
 * every set.
 */
package com.google.devtools.build.lib.analysis.test;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.util.Pair;

/** The files a target instruments for coverage, and what coverage needs to report them. */
public final class InstrumentedFilesInfo {
  private final NestedSet<Artifact> instrumentedFiles;
  private final NestedSet<Artifact> instrumentationMetadataFiles;
  private final NestedSet<Artifact> baselineCoverageFiles;
  private final NestedSet<Artifact> baselineCoverageArtifacts;
  private final NestedSet<Artifact> coverageSupportFiles;
  /**
   * Each pair is a name and a value for the coverage environment.
   */
  private final NestedSet<Pair<String, String>> coverageEnvironment;
  /**
   * Each pair links a source path as it is reported to the path it actually has.
   */
  private final NestedSet<Pair<String, String>> reportedToActualSources;

  /**
   * Package-private, so only code in this package builds these.
   */
  InstrumentedFilesInfo(
      NestedSet<Artifact> instrumentedFiles,
      NestedSet<Artifact> instrumentationMetadataFiles,
      NestedSet<Artifact> baselineCoverageFiles,
      NestedSet<Artifact> baselineCoverageArtifacts,
      NestedSet<Artifact> coverageSupportFiles,
      NestedSet<Pair<String, String>> coverageEnvironment,
      NestedSet<Pair<String, String>> reportedToActualSources) {
    this.instrumentedFiles = Preconditions.checkNotNull(instrumentedFiles);
    this.instrumentationMetadataFiles = Preconditions.checkNotNull(instrumentationMetadataFiles);
    this.baselineCoverageFiles = Preconditions.checkNotNull(baselineCoverageFiles);
    this.baselineCoverageArtifacts = Preconditions.checkNotNull(baselineCoverageArtifacts);
    this.coverageSupportFiles = Preconditions.checkNotNull(coverageSupportFiles);
    this.coverageEnvironment = Preconditions.checkNotNull(coverageEnvironment);
    this.reportedToActualSources = Preconditions.checkNotNull(reportedToActualSources);
  }
}
