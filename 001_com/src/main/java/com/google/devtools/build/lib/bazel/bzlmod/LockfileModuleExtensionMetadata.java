/*
 * Copies the part of a ModuleExtensionMetadata that the lockfile keeps into a separate value,
 * built only through of().
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableSet;
import javax.annotation.Nullable;

/** The part of a module extension's metadata that the lockfile keeps: all but its facts. */
public abstract class LockfileModuleExtensionMetadata {
  @Nullable
  abstract ImmutableSet<String> getExplicitRootModuleDirectDeps();

  @Nullable
  abstract ImmutableSet<String> getExplicitRootModuleDirectDevDeps();

  abstract ModuleExtensionMetadata.UseAllRepos getUseAllRepos();

  abstract boolean getReproducible();

  /**
   * Takes four of the metadata's five fields and leaves out getFacts(). The two direct-dep sets
   * pass through even when they are null.
   */
  static LockfileModuleExtensionMetadata of(ModuleExtensionMetadata metadata) {
    return new AutoValue_LockfileModuleExtensionMetadata(
        metadata.getExplicitRootModuleDirectDeps(),
        metadata.getExplicitRootModuleDirectDevDeps(),
        metadata.getUseAllRepos(),
        metadata.getReproducible());
  }
}
