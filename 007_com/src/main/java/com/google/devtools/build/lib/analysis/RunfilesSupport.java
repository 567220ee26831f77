package com.google.devtools.build.lib.analysis;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.actions.Artifact;

/** The runfiles tree an executable runs with, named by its manifest. */
public final class RunfilesSupport {
  private final Artifact runfilesManifest;

  public RunfilesSupport(Artifact runfilesManifest) {
    this.runfilesManifest = Preconditions.checkNotNull(runfilesManifest);
  }

  public Artifact getRunfilesManifest() {
    return runfilesManifest;
  }
}
