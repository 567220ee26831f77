package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableTable;
import com.google.devtools.build.lib.cmdline.RepositoryMapping;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import com.google.devtools.build.skyframe.SkyValue;

/**
 * The resolved dependency graph: each module, the canonical repo name of each, and the repos that
 * the root module overrides in module extensions.
 */
public final class BazelDepGraphValue implements SkyValue {
  public static final SkyKey KEY = () -> SkyFunctionName.createHermetic("BAZEL_DEP_GRAPH");

  private final ImmutableMap<ModuleKey, Module> depGraph;
  private final ImmutableBiMap<RepositoryName, ModuleKey> canonicalRepoNameLookup;
  private final ImmutableTable<ModuleExtensionId, String, RepositoryName> repoOverrides;

  private BazelDepGraphValue(
      ImmutableMap<ModuleKey, Module> depGraph,
      ImmutableBiMap<RepositoryName, ModuleKey> canonicalRepoNameLookup,
      ImmutableTable<ModuleExtensionId, String, RepositoryName> repoOverrides) {
    this.depGraph = depGraph;
    this.canonicalRepoNameLookup = canonicalRepoNameLookup;
    this.repoOverrides = repoOverrides;
  }

  public static BazelDepGraphValue create(
      ImmutableMap<ModuleKey, Module> depGraph,
      ImmutableBiMap<RepositoryName, ModuleKey> canonicalRepoNameLookup,
      ImmutableTable<ModuleExtensionId, String, RepositoryName> repoOverrides) {
    return new BazelDepGraphValue(depGraph, canonicalRepoNameLookup, repoOverrides);
  }

  /** The module that each canonical repo name belongs to. */
  public ImmutableBiMap<RepositoryName, ModuleKey> getCanonicalRepoNameLookup() {
    return canonicalRepoNameLookup;
  }

  /** The repos that override an extension's repos, by extension and the overridden repo's name. */
  public ImmutableTable<ModuleExtensionId, String, RepositoryName> getRepoOverrides() {
    return repoOverrides;
  }

  /**
   * How the repo of module {@code key} names others: its own repo name and the apparent name of
   * each of its dependencies, each mapped to the canonical repo name of the module it stands for.
   */
  public RepositoryMapping getFullRepoMapping(ModuleKey key) {
    Module module = Preconditions.checkNotNull(depGraph.get(key), "no module %s", key);
    ImmutableMap<ModuleKey, RepositoryName> canonicalNames = canonicalRepoNameLookup.inverse();
    ImmutableMap.Builder<String, RepositoryName> entries = ImmutableMap.builder();
    entries.put(module.getRepoName(), canonicalNames.get(key));
    module.getDeps().forEach((name, dep) -> entries.put(name, canonicalNames.get(dep)));
    return RepositoryMapping.create(entries.buildKeepingLast(), canonicalNames.get(key));
  }
}
