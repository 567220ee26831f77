package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableSet;
import javax.annotation.Nullable;

/**
 * What a module extension reports about its result: the repos the root module should use directly
 * (or that all of them should be used), whether the result is reproducible, and its facts.
 */
public abstract class ModuleExtensionMetadata {
  /** Which of the extension's repos the root module is expected to use. */
  public enum UseAllRepos {
    NO,
    REGULAR,
    DEV
  }

  @Nullable
  abstract ImmutableSet<String> getExplicitRootModuleDirectDeps();

  @Nullable
  abstract ImmutableSet<String> getExplicitRootModuleDirectDevDeps();

  abstract UseAllRepos getUseAllRepos();

  abstract boolean getReproducible();

  abstract Facts getFacts();

  static ModuleExtensionMetadata create(
      @Nullable ImmutableSet<String> explicitRootModuleDirectDeps,
      @Nullable ImmutableSet<String> explicitRootModuleDirectDevDeps,
      UseAllRepos useAllRepos,
      boolean reproducible,
      Facts facts) {
    return new AutoValue_ModuleExtensionMetadata(explicitRootModuleDirectDeps,
        explicitRootModuleDirectDevDeps, useAllRepos, reproducible, facts);
  }
}
