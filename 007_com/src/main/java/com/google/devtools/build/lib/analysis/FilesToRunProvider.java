/*
 * Carries the files a target needs to run, plus optional runfiles support and an optional
 * executable artifact. Equality looks only at the flattened files and the executable.
 */
package com.google.devtools.build.lib.analysis;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import java.util.Objects;
import javax.annotation.Nullable;

/** The files a target needs to run, its executable and its runfiles. */
public final class FilesToRunProvider implements TransitiveInfoProvider {
  private final NestedSet<Artifact> filesToRun;
  /**
   * Not part of equals or hashCode, so two providers that differ only here compare equal.
   */
  @Nullable private final RunfilesSupport runfilesSupport;
  @Nullable private final Artifact executable;

  public FilesToRunProvider(
      NestedSet<Artifact> filesToRun,
      @Nullable RunfilesSupport runfilesSupport,
      @Nullable Artifact executable) {
    this.filesToRun = Preconditions.checkNotNull(filesToRun);
    this.runfilesSupport = runfilesSupport;
    this.executable = executable;
  }

  /**
   * Returns null when the provider was built without an executable.
   */
  @Nullable
  public Artifact getExecutable() {
    return executable;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof FilesToRunProvider that
        && filesToRun.toList().equals(that.filesToRun.toList())
        && Objects.equals(executable, that.executable);
  }

  @Override
  public int hashCode() {
    // Hashes the same two parts that equals compares: the flattened file list and the executable,
    // which may be null.
    return Objects.hash(filesToRun.toList(), executable);
  }
}
