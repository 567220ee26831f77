/*
 * Immutable value holding the lockfile form of module extension metadata: two optional sets of
 * repo names, a required UseAllRepos value and a reproducible flag. The constructor rejects only a
 * null useAllRepos, so either set may stay null, and null is kept apart from an empty set. equals
 * accepts any LockfileModuleExtensionMetadata and reads the other side through its getters, so any
 * subclass with the same four values compares equal. hashCode mixes the same four fields in the
 * same order, which keeps equal objects hashing alike.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;

@SuppressWarnings("Immutable")
final class AutoValue_LockfileModuleExtensionMetadata extends LockfileModuleExtensionMetadata {

  /**
   * Null here means no set was given; equals treats it as equal only to another null, never to an
   * empty set.
   */
  private final @Nullable ImmutableSet<String> explicitRootModuleDirectDeps;
  private final @Nullable ImmutableSet<String> explicitRootModuleDirectDevDeps;
  private final ModuleExtensionMetadata.UseAllRepos useAllRepos;
  private final boolean reproducible;

  AutoValue_LockfileModuleExtensionMetadata(
      @Nullable ImmutableSet<String> explicitRootModuleDirectDeps,
      @Nullable ImmutableSet<String> explicitRootModuleDirectDevDeps,
      ModuleExtensionMetadata.UseAllRepos useAllRepos,
      boolean reproducible) {
    this.explicitRootModuleDirectDeps = explicitRootModuleDirectDeps;
    this.explicitRootModuleDirectDevDeps = explicitRootModuleDirectDevDeps;
    // useAllRepos is the one reference field that must be present, because equals and hashCode
    // call methods on it without a null guard.
    if (useAllRepos == null) {
      throw new NullPointerException("Null useAllRepos");
    }
    this.useAllRepos = useAllRepos;
    this.reproducible = reproducible;
  }

  @Nullable
  @Override
  ImmutableSet<String> getExplicitRootModuleDirectDeps() {
    return explicitRootModuleDirectDeps;
  }

  @Nullable
  @Override
  ImmutableSet<String> getExplicitRootModuleDirectDevDeps() {
    return explicitRootModuleDirectDevDeps;
  }

  @Override
  ModuleExtensionMetadata.UseAllRepos getUseAllRepos() {
    return useAllRepos;
  }

  @Override
  boolean getReproducible() {
    return reproducible;
  }

  @Override
  public String toString() {
    return "LockfileModuleExtensionMetadata{"
        + "explicitRootModuleDirectDeps=" + explicitRootModuleDirectDeps + ", "
        + "explicitRootModuleDirectDevDeps=" + explicitRootModuleDirectDevDeps + ", "
        + "useAllRepos=" + useAllRepos + ", "
        + "reproducible=" + reproducible
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LockfileModuleExtensionMetadata) {
      LockfileModuleExtensionMetadata that = (LockfileModuleExtensionMetadata) o;
      // Each nullable set is compared null-safely: null on this side matches only null on the
      // other side.
      return (this.explicitRootModuleDirectDeps == null
          ? that.getExplicitRootModuleDirectDeps() == null
          : this.explicitRootModuleDirectDeps.equals(that.getExplicitRootModuleDirectDeps()))
          && (this.explicitRootModuleDirectDevDeps == null
          ? that.getExplicitRootModuleDirectDevDeps() == null
          : this.explicitRootModuleDirectDevDeps.equals(that.getExplicitRootModuleDirectDevDeps()))
          && this.useAllRepos.equals(that.getUseAllRepos())
          && this.reproducible == that.getReproducible();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each field in turn: multiply the running value by 1000003, then XOR in the field's hash,
    // with a null set adding 0; changing the field order changes every resulting hash.
    h$ *= 1000003;
    h$ ^= (explicitRootModuleDirectDeps == null) ? 0 : explicitRootModuleDirectDeps.hashCode();
    h$ *= 1000003;
    h$ ^= (explicitRootModuleDirectDevDeps == null) ? 0 : explicitRootModuleDirectDevDeps.hashCode();
    h$ *= 1000003;
    h$ ^= useAllRepos.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h$ ^= reproducible ? 1231 : 1237;
    return h$;
  }

}
