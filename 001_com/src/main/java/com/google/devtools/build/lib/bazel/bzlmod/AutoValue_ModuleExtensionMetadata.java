/*
 * Immutable value holding module extension metadata: two optional sets of repo names, a required
 * UseAllRepos value, a reproducible flag and a required Facts value. The constructor rejects a
 * null useAllRepos or facts but lets either set stay null, keeping null apart from an empty set.
 * equals accepts any ModuleExtensionMetadata and reads the other side through its getters,
 * comparing the sets null-safely and the other three fields directly. hashCode mixes all five
 * fields in the same order, so equal values hash alike.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;

@SuppressWarnings("Immutable")
final class AutoValue_ModuleExtensionMetadata extends ModuleExtensionMetadata {

  private final @Nullable ImmutableSet<String> explicitRootModuleDirectDeps;
  private final @Nullable ImmutableSet<String> explicitRootModuleDirectDevDeps;
  private final ModuleExtensionMetadata.UseAllRepos useAllRepos;
  private final boolean reproducible;
  /**
   * Required, and compared and hashed without a null guard, which is why the constructor rejects
   * null for it.
   */
  private final Facts facts;

  AutoValue_ModuleExtensionMetadata(
      @Nullable ImmutableSet<String> explicitRootModuleDirectDeps,
      @Nullable ImmutableSet<String> explicitRootModuleDirectDevDeps,
      ModuleExtensionMetadata.UseAllRepos useAllRepos,
      boolean reproducible,
      Facts facts) {
    this.explicitRootModuleDirectDeps = explicitRootModuleDirectDeps;
    this.explicitRootModuleDirectDevDeps = explicitRootModuleDirectDevDeps;
    // The null checks follow the parameter order, so a call with both useAllRepos and facts null
    // reports useAllRepos.
    if (useAllRepos == null) {
      throw new NullPointerException("Null useAllRepos");
    }
    this.useAllRepos = useAllRepos;
    this.reproducible = reproducible;
    if (facts == null) {
      throw new NullPointerException("Null facts");
    }
    this.facts = facts;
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
  Facts getFacts() {
    return facts;
  }

  @Override
  public String toString() {
    return "ModuleExtensionMetadata{"
        + "explicitRootModuleDirectDeps=" + explicitRootModuleDirectDeps + ", "
        + "explicitRootModuleDirectDevDeps=" + explicitRootModuleDirectDevDeps + ", "
        + "useAllRepos=" + useAllRepos + ", "
        + "reproducible=" + reproducible + ", "
        + "facts=" + facts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ModuleExtensionMetadata) {
      ModuleExtensionMetadata that = (ModuleExtensionMetadata) o;
      // A null set on this side matches only a null set on the other; facts is compared last and
      // only when the earlier fields already match.
      return (this.explicitRootModuleDirectDeps == null
          ? that.getExplicitRootModuleDirectDeps() == null
          : this.explicitRootModuleDirectDeps.equals(that.getExplicitRootModuleDirectDeps()))
          && (this.explicitRootModuleDirectDevDeps == null
          ? that.getExplicitRootModuleDirectDevDeps() == null
          : this.explicitRootModuleDirectDevDeps.equals(that.getExplicitRootModuleDirectDevDeps()))
          && this.useAllRepos.equals(that.getUseAllRepos())
          && this.reproducible == that.getReproducible()
          && this.facts.equals(that.getFacts());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Multiply by 1000003, then XOR each field's hash: null sets add 0, and reproducible adds 1231
    // for true or 1237 for false, as Boolean.hashCode does.
    h$ *= 1000003;
    h$ ^= (explicitRootModuleDirectDeps == null) ? 0 : explicitRootModuleDirectDeps.hashCode();
    h$ *= 1000003;
    h$ ^= (explicitRootModuleDirectDevDeps == null) ? 0 : explicitRootModuleDirectDevDeps.hashCode();
    h$ *= 1000003;
    h$ ^= useAllRepos.hashCode();
    h$ *= 1000003;
    h$ ^= reproducible ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= facts.hashCode();
    return h$;
  }

}
