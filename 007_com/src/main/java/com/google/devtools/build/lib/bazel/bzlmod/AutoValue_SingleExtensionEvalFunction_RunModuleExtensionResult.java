/*
 * Immutable result holding the recorded file and dirent inputs with their string values, the
 * produced repo specs keyed by name, optional module extension metadata, and a table of recorded
 * repository mapping entries. Each part is checked for null at construction, so the accessors,
 * equals and hashCode never see null. Equality compares the contents of all five parts, and
 * hashing mixes their hashes in declaration order.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableTable;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.lib.rules.repository.RepoRecordedInput;

import java.util.Optional;

final class AutoValue_SingleExtensionEvalFunction_RunModuleExtensionResult extends SingleExtensionEvalFunction.RunModuleExtensionResult {

  private final ImmutableMap<RepoRecordedInput.File, String> recordedFileInputs;

  private final ImmutableMap<RepoRecordedInput.Dirents, String> recordedDirentsInputs;

  private final ImmutableMap<String, RepoSpec> generatedRepoSpecs;

  /**
   * Absence is expressed as Optional.empty() and never as null, because the constructor rejects
   * null here.
   */
  private final Optional<ModuleExtensionMetadata> moduleExtensionMetadata;

  /**
   * Each cell is keyed by a repository name and a string and holds a repository name.
   */
  private final ImmutableTable<RepositoryName, String, RepositoryName> recordedRepoMappingEntries;

  AutoValue_SingleExtensionEvalFunction_RunModuleExtensionResult(
          ImmutableMap<RepoRecordedInput.File, String> recordedFileInputs,
          ImmutableMap<RepoRecordedInput.Dirents, String> recordedDirentsInputs,
          ImmutableMap<String, RepoSpec> generatedRepoSpecs,
          Optional<ModuleExtensionMetadata> moduleExtensionMetadata,
          ImmutableTable<RepositoryName, String, RepositoryName> recordedRepoMappingEntries) {
    // Each check runs before its field is stored, so a failure names the first null argument in
    // parameter order. For example, if both the dirents and the metadata are null, only "Null
    // recordedDirentsInputs" is reported.
    if (recordedFileInputs == null) {
      throw new NullPointerException("Null recordedFileInputs");
    }
    this.recordedFileInputs = recordedFileInputs;
    if (recordedDirentsInputs == null) {
      throw new NullPointerException("Null recordedDirentsInputs");
    }
    this.recordedDirentsInputs = recordedDirentsInputs;
    if (generatedRepoSpecs == null) {
      throw new NullPointerException("Null generatedRepoSpecs");
    }
    this.generatedRepoSpecs = generatedRepoSpecs;
    if (moduleExtensionMetadata == null) {
      throw new NullPointerException("Null moduleExtensionMetadata");
    }
    this.moduleExtensionMetadata = moduleExtensionMetadata;
    if (recordedRepoMappingEntries == null) {
      throw new NullPointerException("Null recordedRepoMappingEntries");
    }
    this.recordedRepoMappingEntries = recordedRepoMappingEntries;
  }

  @Override
  ImmutableMap<RepoRecordedInput.File, String> getRecordedFileInputs() {
    return recordedFileInputs;
  }

  @Override
  ImmutableMap<RepoRecordedInput.Dirents, String> getRecordedDirentsInputs() {
    return recordedDirentsInputs;
  }

  @Override
  ImmutableMap<String, RepoSpec> getGeneratedRepoSpecs() {
    return generatedRepoSpecs;
  }

  @Override
  Optional<ModuleExtensionMetadata> getModuleExtensionMetadata() {
    return moduleExtensionMetadata;
  }

  @Override
  ImmutableTable<RepositoryName, String, RepositoryName> getRecordedRepoMappingEntries() {
    return recordedRepoMappingEntries;
  }

  @Override
  public String toString() {
    // Prints the full contents of every map and of the table, so the output grows with the number
    // of recorded inputs and repos.
    return "RunModuleExtensionResult{"
        + "recordedFileInputs=" + recordedFileInputs + ", "
        + "recordedDirentsInputs=" + recordedDirentsInputs + ", "
        + "generatedRepoSpecs=" + generatedRepoSpecs + ", "
        + "moduleExtensionMetadata=" + moduleExtensionMetadata + ", "
        + "recordedRepoMappingEntries=" + recordedRepoMappingEntries
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Maps compare by their entries and the table by its cells, regardless of insertion order, so
    // two results built in different orders are equal.
    if (o instanceof SingleExtensionEvalFunction.RunModuleExtensionResult) {
      SingleExtensionEvalFunction.RunModuleExtensionResult that = (SingleExtensionEvalFunction.RunModuleExtensionResult) o;
      return this.recordedFileInputs.equals(that.getRecordedFileInputs())
          && this.recordedDirentsInputs.equals(that.getRecordedDirentsInputs())
          && this.generatedRepoSpecs.equals(that.getGeneratedRepoSpecs())
          && this.moduleExtensionMetadata.equals(that.getModuleExtensionMetadata())
          && this.recordedRepoMappingEntries.equals(that.getRecordedRepoMappingEntries());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in the next field's hash, from
    // recordedFileInputs down to recordedRepoMappingEntries. This stays consistent with equals,
    // because equal collections have equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= recordedFileInputs.hashCode();
    h$ *= 1000003;
    h$ ^= recordedDirentsInputs.hashCode();
    h$ *= 1000003;
    h$ ^= generatedRepoSpecs.hashCode();
    h$ *= 1000003;
    h$ ^= moduleExtensionMetadata.hashCode();
    h$ *= 1000003;
    h$ ^= recordedRepoMappingEntries.hashCode();
    return h$;
  }

}
