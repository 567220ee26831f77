/*
 * Builds the repo mapping seen from inside one module extension, as a Skyframe function. compute
 * first requests the dependency graph value and then the evaluated extension for the key's
 * extension id. It returns null whenever either value is not yet available, so Skyframe runs it
 * again once that value exists. computeRepoMappingEntries then layers three sources into one map,
 * with later layers winning on duplicate names, and stores that map with its hash and the owning
 * module's key.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.skyframe.SkyFunction;
import com.google.devtools.build.skyframe.SkyKey;
import com.google.devtools.build.skyframe.SkyValue;

import javax.annotation.Nullable;

/** Computes the repo mapping entries for a specific module extension. */
public class ModuleExtensionRepoMappingEntriesFunction implements SkyFunction {

  @Nullable
  @Override
  public SkyValue compute(SkyKey skyKey, Environment env) throws InterruptedException {
    BazelDepGraphValue bazelDepGraphValue = (BazelDepGraphValue) env.getValue(BazelDepGraphValue.KEY);
    if (bazelDepGraphValue == null) {
      return null; // Restart.
    }

    ModuleExtensionId moduleExtensionId = ((ModuleExtensionRepoMappingEntriesValue.Key) skyKey).argument();
    SingleExtensionValue extensionEvalValue =
        (SingleExtensionValue) env.getValue(SingleExtensionValue.key(moduleExtensionId));
    if (extensionEvalValue == null) {
      return null; // Restart.
    }

    return computeRepoMappingEntries(
        moduleExtensionId,
        extensionEvalValue,
        bazelDepGraphValue);
  }

  private ModuleExtensionRepoMappingEntriesValue computeRepoMappingEntries(
      ModuleExtensionId extensionId,
      SingleExtensionValue extensionEvalValue,
      BazelDepGraphValue bazelDepGraphValue) {
    // The module that owns the extension is found from the repository of the extension's .bzl file
    // label.
    ModuleKey key = bazelDepGraphValue.getCanonicalRepoNameLookup().get(extensionId.bzlFileLabel().getRepository());
    ImmutableMap.Builder<String, RepositoryName> entriesBuilder = ImmutableMap.builder();
    entriesBuilder.putAll(bazelDepGraphValue.getFullRepoMapping(key).entries());
    entriesBuilder.putAll(extensionEvalValue.canonicalRepoNameToInternalNames().inverse());
    entriesBuilder.putAll(bazelDepGraphValue.getRepoOverrides().row(extensionId));
    // buildKeepingLast keeps the last value put for a repeated name. An override for "foo"
    // replaces the extension's own "foo", which in turn replaces the module's mapping for "foo";
    // plain build() would throw on such duplicates.
    ImmutableMap<String, RepositoryName> entries = entriesBuilder.buildKeepingLast();
    return ModuleExtensionRepoMappingEntriesValue.create(entries, entries.hashCode(), key);
  }
}
