/*
 * Identifies a directory within a repository plus a set of paths to skip beneath it, and serves as
 * a base for graph keys. Equality requires the same runtime class, so keys of different subclasses
 * never match even with equal fields.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.RootedPath;
import java.util.Objects;

/** A directory of a repository searched for packages below it, less the excluded paths. */
public class RecursivePkgKey {
  private final RepositoryName repositoryName;
  private final RootedPath rootedPath;
  private final ImmutableSet<PathFragment> excludedPaths;

  public RecursivePkgKey(
      RepositoryName repositoryName, RootedPath rootedPath, ImmutableSet<PathFragment> excludedPaths) {
    this.repositoryName = Preconditions.checkNotNull(repositoryName);
    this.rootedPath = Preconditions.checkNotNull(rootedPath);
    this.excludedPaths = Preconditions.checkNotNull(excludedPaths);
  }

  @Override
  public boolean equals(Object o) {
    return o != null
        && o.getClass() == getClass()
        && repositoryName.equals(((RecursivePkgKey) o).repositoryName)
        && rootedPath.equals(((RecursivePkgKey) o).rootedPath)
        && excludedPaths.equals(((RecursivePkgKey) o).excludedPaths);
  }

  @Override
  public int hashCode() {
    // Including the class in the hash keeps it consistent with equals, whose getClass check
    // separates subclass keys with identical fields.
    return Objects.hash(getClass(), repositoryName, rootedPath, excludedPaths);
  }
}
