/*
 * Bundles the chosen profile mode with where the profile's files live: an artifact root, its exec
 * path, an instrumentation string and the profile path. Only the mode is not marked nullable, and
 * the constructor stores all five values as given.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.actions.ArtifactRoot;
import com.google.devtools.build.lib.vfs.Path;
import com.google.devtools.build.lib.vfs.PathFragment;
import javax.annotation.Nullable;

/** Feedback-directed optimization of C++ builds: the profile and where its files go. */
public final class FdoSupport {

  /** The kind of profile the build uses. */
  public enum FdoMode {
    OFF,
    AUTO_FDO,
    XBINARY_FDO,
    LLVM_FDO
  }

  private final FdoMode fdoMode;
  @Nullable private final ArtifactRoot fdoRoot;
  @Nullable private final PathFragment fdoRootExecPath;
  @Nullable private final String fdoInstrument;
  @Nullable private final Path fdoProfile;

  /**
   * The constructor does no checking or copying, so even a null mode is stored like any other
   * value.
   */
  public FdoSupport(
      FdoMode fdoMode,
      @Nullable ArtifactRoot fdoRoot,
      @Nullable PathFragment fdoRootExecPath,
      @Nullable String fdoInstrument,
      @Nullable Path fdoProfile) {
    this.fdoMode = fdoMode;
    this.fdoRoot = fdoRoot;
    this.fdoRootExecPath = fdoRootExecPath;
    this.fdoInstrument = fdoInstrument;
    this.fdoProfile = fdoProfile;
  }
}
