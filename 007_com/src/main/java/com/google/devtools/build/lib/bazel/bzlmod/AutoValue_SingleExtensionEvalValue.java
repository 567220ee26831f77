/*
 * Immutable value pairing the produced repo specs, keyed by name, with a one-to-one map from
 * canonical repository names to string names. Both parts are required to be non-null, and together
 * they define equality and the hash.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.cmdline.RepositoryName;

final class AutoValue_SingleExtensionEvalValue extends SingleExtensionEvalValue {

  private final ImmutableMap<String, RepoSpec> generatedRepoSpecs;

  /**
   * As a BiMap, no two canonical names may map to the same string, so the inverse lookup from a
   * string back to its canonical name is well defined.
   */
  private final ImmutableBiMap<RepositoryName, String> canonicalRepoNameToInternalNames;

  AutoValue_SingleExtensionEvalValue(
          ImmutableMap<String, RepoSpec> generatedRepoSpecs,
          ImmutableBiMap<RepositoryName, String> canonicalRepoNameToInternalNames) {
    if (generatedRepoSpecs == null) {
      throw new NullPointerException("Null generatedRepoSpecs");
    }
    this.generatedRepoSpecs = generatedRepoSpecs;
    if (canonicalRepoNameToInternalNames == null) {
      throw new NullPointerException("Null canonicalRepoNameToInternalNames");
    }
    this.canonicalRepoNameToInternalNames = canonicalRepoNameToInternalNames;
  }

  @Override
  public ImmutableMap<String, RepoSpec> getGeneratedRepoSpecs() {
    return generatedRepoSpecs;
  }

  @Override
  public ImmutableBiMap<RepositoryName, String> getCanonicalRepoNameToInternalNames() {
    return canonicalRepoNameToInternalNames;
  }

  @Override
  public String toString() {
    return "SingleExtensionEvalValue{"
        + "generatedRepoSpecs=" + generatedRepoSpecs + ", "
        + "canonicalRepoNameToInternalNames=" + canonicalRepoNameToInternalNames
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any SingleExtensionEvalValue implementation can compare equal, since the other side is read
    // only through its public getters.
    if (o instanceof SingleExtensionEvalValue) {
      SingleExtensionEvalValue that = (SingleExtensionEvalValue) o;
      return this.generatedRepoSpecs.equals(that.getGeneratedRepoSpecs())
          && this.canonicalRepoNameToInternalNames.equals(that.getCanonicalRepoNameToInternalNames());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is ((1 * 1000003) ^ specsHash) * 1000003 ^ namesHash, so swapping the contents of
    // the two maps changes it.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= generatedRepoSpecs.hashCode();
    h$ *= 1000003;
    h$ ^= canonicalRepoNameToInternalNames.hashCode();
    return h$;
  }

}
