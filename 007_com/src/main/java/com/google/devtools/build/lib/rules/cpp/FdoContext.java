/*
 * Holds the three optional feedback-directed optimization inputs of a toolchain: a branch profile,
 * a prefetch hints artifact and a Propeller input file. Any of them may be null, and the
 * constructor stores each one as given, with no checks.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.actions.Artifact;
import javax.annotation.Nullable;

/** The feedback-directed optimization inputs of a C++ toolchain. */
public final class FdoContext {
  @Nullable private final BranchFdoProfile branchFdoProfile;
  @Nullable private final Artifact prefetchHintsArtifact;
  @Nullable private final PropellerOptimizeInputFile propellerOptimizeInputFile;

  public FdoContext(
      @Nullable BranchFdoProfile branchFdoProfile,
      @Nullable Artifact prefetchHintsArtifact,
      @Nullable PropellerOptimizeInputFile propellerOptimizeInputFile) {
    this.branchFdoProfile = branchFdoProfile;
    this.prefetchHintsArtifact = prefetchHintsArtifact;
    this.propellerOptimizeInputFile = propellerOptimizeInputFile;
  }

  /** The branch profile of an FDO build. */
  public static final class BranchFdoProfile {}
}
