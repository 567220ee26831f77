package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.rules.repository.RepoRecordedInput;
import java.util.Optional;

/**
 * A module extension's result as the lockfile keeps it: the digests of its {@code .bzl} files and
 * of its usages, the inputs it recorded, the repos it generated and its metadata.
 */
public abstract class LockFileModuleExtension {
  public abstract byte[] getBzlTransitiveDigest();

  public abstract byte[] getUsagesDigest();

  public abstract ImmutableList<RepoRecordedInput.WithValue> getRecordedInputs();

  public abstract ImmutableMap<String, RepoSpec> getGeneratedRepoSpecs();

  public abstract Optional<LockfileModuleExtensionMetadata> getModuleExtensionMetadata();

  public static Builder builder() {
    return new AutoValue_LockFileModuleExtension.Builder();
  }

  /** Builds a {@link LockFileModuleExtension}; all but the metadata are required. */
  public abstract static class Builder {
    public abstract Builder setBzlTransitiveDigest(byte[] bzlTransitiveDigest);

    public abstract Builder setUsagesDigest(byte[] usagesDigest);

    public abstract Builder setRecordedInputs(ImmutableList<RepoRecordedInput.WithValue> inputs);

    public abstract Builder setGeneratedRepoSpecs(ImmutableMap<String, RepoSpec> specs);

    public abstract Builder setModuleExtensionMetadata(
        Optional<LockfileModuleExtensionMetadata> moduleExtensionMetadata);

    public abstract LockFileModuleExtension build();
  }

  /** An extension's result with the evaluation factors it was computed for. */
  public record WithFactors(
      ModuleExtensionEvalFactors extensionFactors, LockFileModuleExtension moduleExtension) {}
}
