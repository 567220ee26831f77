package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableTable;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.lib.rules.repository.RepoRecordedInput;
import com.google.devtools.build.lib.skyframe.BzlLoadValue;
import java.util.Optional;

/** Evaluates one module extension; these are the values its evaluation passes around. */
final class SingleExtensionEvalFunction {
  private SingleExtensionEvalFunction() {}

  /** A repo that a {@code use_repo_rule} tag makes: the rule, its .bzl file and the tag. */
  abstract static class InnateExtensionRepo {
    abstract Label bzlLabel();

    abstract String ruleName();

    abstract Tag tag();

    abstract BzlLoadValue loadedBzl();

    static Builder builder() {
      return new AutoValue_SingleExtensionEvalFunction_InnateExtensionRepo.Builder();
    }

    /** Builds an {@link InnateExtensionRepo}; every property is required. */
    abstract static class Builder {
      abstract Builder setBzlLabel(Label bzlLabel);

      abstract Label bzlLabel();

      abstract Builder setRuleName(String ruleName);

      abstract Builder setTag(Tag tag);

      abstract Tag tag();

      abstract Builder setLoadedBzl(BzlLoadValue loadedBzl);

      abstract InnateExtensionRepo build();
    }
  }

  /** What running an extension gave: the inputs it read, the repos it made and its metadata. */
  abstract static class RunModuleExtensionResult {
    abstract ImmutableMap<RepoRecordedInput.File, String> getRecordedFileInputs();

    abstract ImmutableMap<RepoRecordedInput.Dirents, String> getRecordedDirentsInputs();

    abstract ImmutableMap<String, RepoSpec> getGeneratedRepoSpecs();

    abstract Optional<ModuleExtensionMetadata> getModuleExtensionMetadata();

    abstract ImmutableTable<RepositoryName, String, RepositoryName> getRecordedRepoMappingEntries();

    static RunModuleExtensionResult create(
        ImmutableMap<RepoRecordedInput.File, String> recordedFileInputs,
        ImmutableMap<RepoRecordedInput.Dirents, String> recordedDirentsInputs,
        ImmutableMap<String, RepoSpec> generatedRepoSpecs,
        Optional<ModuleExtensionMetadata> moduleExtensionMetadata,
        ImmutableTable<RepositoryName, String, RepositoryName> recordedRepoMappingEntries) {
      return new AutoValue_SingleExtensionEvalFunction_RunModuleExtensionResult(
          recordedFileInputs,
          recordedDirentsInputs,
          generatedRepoSpecs,
          moduleExtensionMetadata,
          recordedRepoMappingEntries);
    }
  }
}
