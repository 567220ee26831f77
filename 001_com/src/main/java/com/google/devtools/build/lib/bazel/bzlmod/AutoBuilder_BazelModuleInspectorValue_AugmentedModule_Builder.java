/*
 * Collects the properties of an AugmentedModule and, on build, checks that every required one was
 * given. Scalar properties are set directly, and their setters reject null. Each collection
 * property is held either as a finished immutable value, such as one copied from a source module,
 * or as a Guava builder that callers add to; the builder accessor moves any existing value into a
 * fresh builder. build() turns each collection into its final immutable form, defaulting to empty,
 * and then either constructs the module or throws, listing every missing property.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.bazel.bzlmod.BazelModuleInspectorValue.AugmentedModule.ResolutionReason;

class AutoBuilder_BazelModuleInspectorValue_AugmentedModule_Builder extends BazelModuleInspectorValue.AugmentedModule.Builder {
  private String name;
  private Version version;
  private ModuleKey key;
  private String repoName;
  private ImmutableSet.Builder<ModuleKey> dependantsBuilder$;
  private ImmutableSet<ModuleKey> dependants;
  private ImmutableSet.Builder<ModuleKey> originalDependantsBuilder$;
  private ImmutableSet<ModuleKey> originalDependants;
  private ImmutableBiMap.Builder<String, ModuleKey> depsBuilder$;
  private ImmutableBiMap<String, ModuleKey> deps;
  private ImmutableBiMap.Builder<String, ModuleKey> unusedDepsBuilder$;
  private ImmutableBiMap<String, ModuleKey> unusedDeps;
  private ImmutableMap.Builder<String, ResolutionReason> depReasonsBuilder$;
  private ImmutableMap<String, ResolutionReason> depReasons;
  private boolean loaded;
  /**
   * Bit 1 records whether setLoaded was called, since a primitive boolean has no null to mark it
   * as unset.
   */
  private byte setFlags$;

  AutoBuilder_BazelModuleInspectorValue_AugmentedModule_Builder() {}

  AutoBuilder_BazelModuleInspectorValue_AugmentedModule_Builder(BazelModuleInspectorValue.AugmentedModule source) {
    name = source.name();
    version = source.version();
    key = source.key();
    repoName = source.repoName();
    dependants = source.dependants();
    originalDependants = source.originalDependants();
    deps = source.deps();
    unusedDeps = source.unusedDeps();
    depReasons = source.depReasons();
    loaded = source.loaded();
    // Copying a source counts loaded as set, so a copied builder can build without a call to
    // setLoaded.
    setFlags$ = 1;
  }

  @Override
  public BazelModuleInspectorValue.AugmentedModule.Builder setName(String name) {
    Preconditions.checkNotNull(name, "Null name");
    this.name = name;
    return this;
  }

  @Override public BazelModuleInspectorValue.AugmentedModule.Builder setVersion(Version version) {
    Preconditions.checkNotNull(version, "Null version");
    this.version = version;
    return this;
  }

  @Override public BazelModuleInspectorValue.AugmentedModule.Builder setKey(ModuleKey key) {
    Preconditions.checkNotNull(key, "Null key");
    this.key = key;
    return this;
  }

  @Override public BazelModuleInspectorValue.AugmentedModule.Builder setRepoName(String repoName) {
    Preconditions.checkNotNull(repoName, "Null repoName");
    this.repoName = repoName;
    return this;
  }

  @Override ImmutableSet.Builder<ModuleKey> dependantsBuilder() {
    // The first call creates the builder, seeding it with any existing set and clearing that field
    // so build() takes the builder's contents. Later calls return the same builder, so additions
    // accumulate across calls.
    if (dependantsBuilder$ == null) {
      if (dependants == null) {
        dependantsBuilder$ = ImmutableSet.builder();
      } else {
        dependantsBuilder$ = ImmutableSet.builder();
        dependantsBuilder$.addAll(dependants);
        dependants = null;
      }
    }
    return dependantsBuilder$;
  }

  @Override ImmutableSet.Builder<ModuleKey> originalDependantsBuilder() {
    if (originalDependantsBuilder$ == null) {
      if (originalDependants == null) {
        originalDependantsBuilder$ = ImmutableSet.builder();
      } else {
        originalDependantsBuilder$ = ImmutableSet.builder();
        originalDependantsBuilder$.addAll(originalDependants);
        originalDependants = null;
      }
    }
    return originalDependantsBuilder$;
  }

  /**
   * Follows the same scheme as dependantsBuilder. Because build() uses Guava's buildOrThrow for a
   * BiMap, a repeated key, or one value mapped from two keys, makes build() throw.
   */
  @Override ImmutableBiMap.Builder<String, ModuleKey> depsBuilder() {
    if (depsBuilder$ == null) {
      if (deps == null) {
        depsBuilder$ = new ImmutableBiMap.Builder<>();
      } else {
        depsBuilder$ = new ImmutableBiMap.Builder<>();
        depsBuilder$.putAll(deps);
        deps = null;
      }
    }
    return depsBuilder$;
  }

  @Override ImmutableBiMap.Builder<String, ModuleKey> unusedDepsBuilder() {
    if (unusedDepsBuilder$ == null) {
      if (unusedDeps == null) {
        unusedDepsBuilder$ = new ImmutableBiMap.Builder<>();
      } else {
        unusedDepsBuilder$ = new ImmutableBiMap.Builder<>();
        unusedDepsBuilder$.putAll(unusedDeps);
        unusedDeps = null;
      }
    }
    return unusedDepsBuilder$;
  }

  /**
   * A repeated key added here makes buildOrThrow in build() throw.
   */
  @Override ImmutableMap.Builder<String, ResolutionReason> depReasonsBuilder() {
    if (depReasonsBuilder$ == null) {
      if (depReasons == null) {
        depReasonsBuilder$ = ImmutableMap.builder();
      } else {
        depReasonsBuilder$ = ImmutableMap.builder();
        depReasonsBuilder$.putAll(depReasons);
        depReasons = null;
      }
    }
    return depReasonsBuilder$;
  }

  @Override public BazelModuleInspectorValue.AugmentedModule.Builder setLoaded(boolean loaded) {
    this.loaded = loaded;
    setFlags$ |= 1L;
    return this;
  }

  @Override public BazelModuleInspectorValue.AugmentedModule build() {
    // Collections are finalized before the required-property check, so they are resolved even when
    // build() then throws. A collection that was never set or touched comes out empty, not null.
    if (dependantsBuilder$ != null) {
      dependants = dependantsBuilder$.build();
    } else if (dependants == null) {
      dependants = ImmutableSet.of();
    }
    if (originalDependantsBuilder$ != null) {
      originalDependants = originalDependantsBuilder$.build();
    } else if (originalDependants == null) {
      originalDependants = ImmutableSet.of();
    }
    if (depsBuilder$ != null) {
      deps = depsBuilder$.buildOrThrow();
    } else if (deps == null) {
      deps = ImmutableBiMap.of();
    }
    if (unusedDepsBuilder$ != null) {
      unusedDeps = unusedDepsBuilder$.buildOrThrow();
    } else if (unusedDeps == null) {
      unusedDeps = ImmutableBiMap.of();
    }
    if (depReasonsBuilder$ != null) {
      depReasons = depReasonsBuilder$.buildOrThrow();
    } else if (depReasons == null) {
      depReasons = ImmutableMap.of();
    }
    // setFlags$ equal to 1 means the single flag bit, the one for loaded, is set.
    if (setFlags$ == 1L
        && name != null
        && version != null
        && key != null
        && repoName != null) {
      return new BazelModuleInspectorValue.AugmentedModule(
          name,
          version,
          key,
          repoName,
          dependants,
          originalDependants,
          deps,
          unusedDeps,
          depReasons,
          loaded);
    }
    // The message names each missing property in declaration order. With only name and loaded
    // unset, it reads "Missing required properties: name loaded".
    StringBuilder missing = new StringBuilder();
    if (name == null) {
      missing.append(" name");
    }
    if (version == null) {
      missing.append(" version");
    }
    if (key == null) {
      missing.append(" key");
    }
    if (repoName == null) {
      missing.append(" repoName");
    }
    if ((setFlags$ & 1L) == 0) {
      missing.append(" loaded");
    }
    throw new IllegalStateException("Missing required properties:" + missing);
  }
}
