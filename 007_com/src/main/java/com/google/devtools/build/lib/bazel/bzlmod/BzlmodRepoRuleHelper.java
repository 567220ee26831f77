package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.skyframe.SkyFunction;

import java.io.IOException;
import java.util.Optional;

/**
 * Lookup from a repository name to its RepoSpec; callers must handle an empty Optional when no
 * spec matches, as well as interruption and I/O failure.
 */
public interface BzlmodRepoRuleHelper {

  /**
   * Converts a repo name into an {@code RepoSpec}. Returns empty if an {@code RepoSpec} can't be
   * found.
   */
  Optional<RepoSpec> getRepoSpec(SkyFunction.Environment env, RepositoryName repositoryName)
      throws InterruptedException, IOException;
}
