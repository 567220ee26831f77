/*
 * Holds the lockfile's parsed contents as an immutable record and offers a mutable Builder that
 * assembles it field by field. The Builder starts every map empty and the version at zero. Each
 * setter replaces one field and returns the builder for chaining, and build() copies the six
 * current fields into a new record. The get-prefixed methods return the same values as the
 * record's own accessors.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.bazel.repository.downloader.Checksum;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import java.util.Optional;

/**
 * The contents of the lockfile: its version, the registry files' hashes (empty where a file was
 * missing), the yanked versions that were selected, the results of module extensions per
 * evaluation factors, and the extensions' facts.
 */
public record BazelLockFileValue(
    int lockFileVersion,
    ImmutableMap<String, Optional<Checksum>> registryFileHashes,
    ImmutableMap<ModuleKey, String> selectedYankedVersions,
    ImmutableMap<ModuleExtensionId, ImmutableMap<ModuleExtensionEvalFactors, LockFileModuleExtension>>
        moduleExtensions,
    ImmutableMap<ModuleExtensionId, Facts> facts,
    ImmutableMap<ModuleExtensionId, Integer> factsVersions) {
  /** The key of the lockfile as the evaluation reads it, before the user's edits are applied. */
  public static final SkyKey HIDDEN_KEY =
      () -> SkyFunctionName.createHermetic("BAZEL_LOCK_FILE_HIDDEN");

  public int getLockFileVersion() {
    return lockFileVersion;
  }

  public ImmutableMap<String, Optional<Checksum>> getRegistryFileHashes() {
    return registryFileHashes;
  }

  public ImmutableMap<ModuleKey, String> getSelectedYankedVersions() {
    return selectedYankedVersions;
  }

  /**
   * The outer key is the extension and the inner key its evaluation factors, so one extension can
   * hold several results, one for each distinct factors value.
   */
  public ImmutableMap<ModuleExtensionId, ImmutableMap<ModuleExtensionEvalFactors, LockFileModuleExtension>>
      getModuleExtensions() {
    return moduleExtensions;
  }

  public ImmutableMap<ModuleExtensionId, Facts> getFacts() {
    return facts;
  }

  public ImmutableMap<ModuleExtensionId, Integer> getFactsVersions() {
    return factsVersions;
  }

  /**
   * Each call returns a fresh Builder with default fields, and the private constructor makes this
   * the only way to get one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /** Builds a {@link BazelLockFileValue}; maps not set are empty. */
  public static final class Builder {
    /**
     * An int field has no unset state, so this stays at zero if setLockFileVersion is never
     * called, and build() then records version 0.
     */
    private int lockFileVersion;
    private ImmutableMap<String, Optional<Checksum>> registryFileHashes = ImmutableMap.of();
    private ImmutableMap<ModuleKey, String> selectedYankedVersions = ImmutableMap.of();
    private ImmutableMap<ModuleExtensionId, ImmutableMap<ModuleExtensionEvalFactors, LockFileModuleExtension>>
        moduleExtensions = ImmutableMap.of();
    private ImmutableMap<ModuleExtensionId, Facts> facts = ImmutableMap.of();
    private ImmutableMap<ModuleExtensionId, Integer> factsVersions = ImmutableMap.of();

    private Builder() {}

    public Builder setLockFileVersion(int lockFileVersion) {
      this.lockFileVersion = lockFileVersion;
      return this;
    }

    /**
     * Stores the given map as is, with no null check, so a null passed here reaches the record
     * unchanged.
     */
    public Builder setRegistryFileHashes(ImmutableMap<String, Optional<Checksum>> hashes) {
      this.registryFileHashes = hashes;
      return this;
    }

    public Builder setSelectedYankedVersions(ImmutableMap<ModuleKey, String> versions) {
      this.selectedYankedVersions = versions;
      return this;
    }

    public Builder setModuleExtensions(
        ImmutableMap<ModuleExtensionId, ImmutableMap<ModuleExtensionEvalFactors, LockFileModuleExtension>>
            moduleExtensions) {
      this.moduleExtensions = moduleExtensions;
      return this;
    }

    public Builder setFacts(ImmutableMap<ModuleExtensionId, Facts> facts) {
      this.facts = facts;
      return this;
    }

    public Builder setFactsVersions(ImmutableMap<ModuleExtensionId, Integer> factsVersions) {
      this.factsVersions = factsVersions;
      return this;
    }

    /**
     * Reads the fields at call time, so the builder can be changed and built again. Earlier
     * results are unaffected, because each field holds an immutable map.
     */
    public BazelLockFileValue build() {
      return new BazelLockFileValue(lockFileVersion, registryFileHashes, selectedYankedVersions,
          moduleExtensions, facts, factsVersions);
    }
  }
}
