package com.google.devtools.build.lib.actions;

import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.Root;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * Converts paths and package roots to {@link Artifact}s. Source artifacts are immediately
 * fabricated and returned here, while artifacts for output files are reconstructed from the
 * exec path.
 */
public interface ArtifactResolver {

  /** Returns the source artifact given an exec path. */
  Artifact getSourceArtifact(
      PathFragment execPath, Root sourceRoot, ArtifactOwner owner);

  /**
   * Returns the source artifact that would be created by {@link
   * #getSourceArtifact(PathFragment, Root, ArtifactOwner)} with the null owner.
   *
   * @param execPath exec path of the source artifact
   * @return artifact object with {@link Artifact#getArtifactOwner()} == null
   */
  Artifact getSourceArtifact(PathFragment execPath, Root sourceRoot);

  /** Resolves a source artifact given its exec path and repository. */
  Artifact resolveSourceArtifact(
      PathFragment execPath, RepositoryName repositoryName);

  /**
   * Resolve artifacts given exec paths. Returns a map of exec path to {@link Artifact}, or
   * {@code null} if any exec path is not in the action graph, and cannot be resolved any other
   * way (e.g. as a source artifact).
   *
   * @param execPaths the exec paths to resolve
   * @param packageRootResolver used to resolve package roots for source artifacts
   */
  @Nullable
  Map<PathFragment, Artifact> resolveSourceArtifacts(
      Iterable<PathFragment> execPaths, PackageRootResolver packageRootResolver)
      throws InterruptedException;
}
