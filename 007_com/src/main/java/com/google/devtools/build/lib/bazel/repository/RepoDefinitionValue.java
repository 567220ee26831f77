package com.google.devtools.build.lib.bazel.repository;

import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyValue;

/** How a repository is defined: found with its definition, overridden by a path, or not found. */
public sealed interface RepoDefinitionValue extends SkyValue {
  SkyFunctionName REPO_DEFINITION = SkyFunctionName.createHermetic("REPO_DEFINITION");

  /** The repository is defined by {@code repoDefinition}. */
  record Found(RepoDefinition repoDefinition) implements RepoDefinitionValue {}

  /** The repository is overridden to the directory at {@code repoPath}. */
  record RepoOverride(PathFragment repoPath) implements RepoDefinitionValue {}

  /** No repository of that name is defined. */
  record NotFound() implements RepoDefinitionValue {}

  /** The key of a repository's definition: its canonical name. */
  final class Key extends AbstractSkyKey<RepositoryName> {
    private Key(RepositoryName name) {
      super(name);
    }

    public static Key create(RepositoryName name) {
      return new Key(name);
    }

    @Override
    public SkyFunctionName functionName() {
      return REPO_DEFINITION;
    }
  }
}
