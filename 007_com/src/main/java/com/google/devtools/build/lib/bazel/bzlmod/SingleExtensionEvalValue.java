/*
 * Pairs the repo specs that one extension evaluation produced, keyed by string, with a map from
 * canonical repo names to internal names; instances come only from create.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.cmdline.RepositoryName;

/** The repos that evaluating a module extension generated, with their internal names. */
public abstract class SingleExtensionEvalValue {
  public abstract ImmutableMap<String, RepoSpec> getGeneratedRepoSpecs();
  /**
   * Being an ImmutableBiMap, each internal name maps back to exactly one canonical repo name.
   */
  public abstract ImmutableBiMap<RepositoryName, String> getCanonicalRepoNameToInternalNames();

  public static SingleExtensionEvalValue create(
      ImmutableMap<String, RepoSpec> generatedRepoSpecs,
      ImmutableBiMap<RepositoryName, String> canonicalRepoNameToInternalNames) {
    return new AutoValue_SingleExtensionEvalValue(
        generatedRepoSpecs, canonicalRepoNameToInternalNames);
  }
}
