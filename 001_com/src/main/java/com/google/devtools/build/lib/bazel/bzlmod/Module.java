package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import javax.annotation.Nullable;

/**
 * A module of the resolved dependency graph: its name, version, key, repo name, registrations,
 * extension usages, flag aliases, its dependencies after selection and how to fetch it.
 */
public abstract class Module {
  public abstract String getName();

  public abstract Version getVersion();

  public abstract ModuleKey getKey();

  public abstract String getRepoName();

  public abstract ImmutableList<String> getExecutionPlatformsToRegister();

  public abstract ImmutableList<String> getToolchainsToRegister();

  public abstract ImmutableList<ModuleExtensionUsage> getExtensionUsages();

  public abstract ImmutableMap<String, String> getFlagAliases();

  public abstract ImmutableMap<String, ModuleKey> getDeps();

  @Nullable
  public abstract RepoSpec getRepoSpec();

  public static Builder builder() {
    return new AutoValue_Module.Builder();
  }

  /** Builds a {@link Module}; extension usages and deps are empty and the repo spec null unless set. */
  public abstract static class Builder {
    public abstract Builder setName(String name);

    public abstract Builder setVersion(Version version);

    public abstract Builder setKey(ModuleKey key);

    public abstract Builder setRepoName(String repoName);

    public abstract Builder setExecutionPlatformsToRegister(ImmutableList<String> platforms);

    public abstract Builder setToolchainsToRegister(ImmutableList<String> toolchains);

    public abstract Builder setExtensionUsages(ImmutableList<ModuleExtensionUsage> usages);

    abstract ImmutableList.Builder<ModuleExtensionUsage> extensionUsagesBuilder();

    public abstract Builder setFlagAliases(ImmutableMap<String, String> flagAliases);

    public abstract Builder setDeps(ImmutableMap<String, ModuleKey> deps);

    abstract ImmutableMap.Builder<String, ModuleKey> depsBuilder();

    public abstract Builder setRepoSpec(@Nullable RepoSpec repoSpec);

    public abstract Module build();
  }
}
