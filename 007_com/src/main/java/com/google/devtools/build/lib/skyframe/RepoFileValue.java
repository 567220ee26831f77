/*
 * Holds what a repository's REPO.bazel file declared: default package arguments by name and
 * directories to ignore. Two values are equal when both the map and the list are equal.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.skyframe.SkyValue;

/** What a repository's REPO.bazel file declares: default package arguments, ignored directories. */
public final class RepoFileValue implements SkyValue {
  private final ImmutableMap<String, Object> packageArgsMap;
  private final ImmutableList<PathFragment> ignoredDirectories;

  public RepoFileValue(
      ImmutableMap<String, Object> packageArgsMap, ImmutableList<PathFragment> ignoredDirectories) {
    this.packageArgsMap = Preconditions.checkNotNull(packageArgsMap);
    this.ignoredDirectories = Preconditions.checkNotNull(ignoredDirectories);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof RepoFileValue that
        && packageArgsMap.equals(that.packageArgsMap)
        && ignoredDirectories.equals(that.ignoredDirectories);
  }

  @Override
  public int hashCode() {
    // Combines the two hashes as 31 * map hash + list hash; the map's hash ignores entry order
    // while the list's depends on it.
    return 31 * packageArgsMap.hashCode() + ignoredDirectories.hashCode();
  }
}
