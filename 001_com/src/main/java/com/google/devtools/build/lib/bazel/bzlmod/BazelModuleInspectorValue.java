package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.devtools.build.lib.cmdline.RepositoryName;

/** The dependency graph as {@code mod} inspects it: each module with who depends on it and why. */
public abstract class BazelModuleInspectorValue {
  public abstract ImmutableMap<ModuleKey, AugmentedModule> getDepGraph();

  /** The keys of each module name's versions in the graph. */
  public abstract ImmutableMap<String, ImmutableSet<ModuleKey>> getModulesIndex();

  public abstract ImmutableSetMultimap<ModuleExtensionId, String> getExtensionToRepoInternalNames();

  public abstract ImmutableMap<ModuleKey, RepositoryName> getModuleKeyToCanonicalNames();

  public abstract ImmutableList<ExternalDepsException> getErrors();

  static BazelModuleInspectorValue create(
      ImmutableMap<ModuleKey, AugmentedModule> depGraph,
      ImmutableMap<String, ImmutableSet<ModuleKey>> modulesIndex,
      ImmutableSetMultimap<ModuleExtensionId, String> extensionToRepoInternalNames,
      ImmutableMap<ModuleKey, RepositoryName> moduleKeyToCanonicalNames,
      ImmutableList<ExternalDepsException> errors) {
    return new AutoValue_BazelModuleInspectorValue(depGraph, modulesIndex,
        extensionToRepoInternalNames, moduleKeyToCanonicalNames, errors);
  }

  /**
   * A module of the graph with the modules that depend on it (before and after selection), its
   * used and unused dependencies, why each dependency resolved as it did, and whether it was loaded.
   */
  public record AugmentedModule(
      String name,
      Version version,
      ModuleKey key,
      String repoName,
      ImmutableSet<ModuleKey> dependants,
      ImmutableSet<ModuleKey> originalDependants,
      ImmutableBiMap<String, ModuleKey> deps,
      ImmutableBiMap<String, ModuleKey> unusedDeps,
      ImmutableMap<String, ResolutionReason> depReasons,
      boolean loaded) {
    /** Why a dependency resolved to the version it did. */
    public enum ResolutionReason {
      ORIGINAL,
      MINIMAL_VERSION_SELECTION,
      SINGLE_VERSION_OVERRIDE,
      MULTIPLE_VERSION_OVERRIDE,
      NON_REGISTRY_OVERRIDE
    }

    public static Builder builder() {
      return new AutoBuilder_BazelModuleInspectorValue_AugmentedModule_Builder();
    }

    public Builder toBuilder() {
      return new AutoBuilder_BazelModuleInspectorValue_AugmentedModule_Builder(this);
    }

    /** Builds an {@link AugmentedModule}; collections not set are empty. */
    public abstract static class Builder {
      public abstract Builder setName(String name);

      public abstract Builder setVersion(Version version);

      public abstract Builder setKey(ModuleKey key);

      public abstract Builder setRepoName(String repoName);

      abstract ImmutableSet.Builder<ModuleKey> dependantsBuilder();

      abstract ImmutableSet.Builder<ModuleKey> originalDependantsBuilder();

      abstract ImmutableBiMap.Builder<String, ModuleKey> depsBuilder();

      abstract ImmutableBiMap.Builder<String, ModuleKey> unusedDepsBuilder();

      abstract ImmutableMap.Builder<String, ResolutionReason> depReasonsBuilder();

      public abstract Builder setLoaded(boolean loaded);

      public abstract AugmentedModule build();
    }
  }
}
