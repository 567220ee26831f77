/*
 * Groups the actions that write the build information files with two lists of the files they
 * produce, stamped and redacted. All three lists are required non-null and are kept as given.
 */
package com.google.devtools.build.lib.analysis.buildinfo;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.actions.ActionAnalysisMetadata;
import com.google.devtools.build.lib.actions.Artifact;

/** The actions that write the build information files, and the files, stamped and redacted. */
public final class BuildInfoCollection {
  private final ImmutableList<ActionAnalysisMetadata> actions;
  private final ImmutableList<Artifact> stampedBuildInfo;
  private final ImmutableList<Artifact> redactedBuildInfo;

  public BuildInfoCollection(
      ImmutableList<ActionAnalysisMetadata> actions,
      ImmutableList<Artifact> stampedBuildInfo,
      ImmutableList<Artifact> redactedBuildInfo) {
    // Each checkNotNull throws a NullPointerException here, so a missing list fails at
    // construction rather than at first use.
    this.actions = Preconditions.checkNotNull(actions);
    this.stampedBuildInfo = Preconditions.checkNotNull(stampedBuildInfo);
    this.redactedBuildInfo = Preconditions.checkNotNull(redactedBuildInfo);
  }
}
