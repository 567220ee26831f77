package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.packages.Package;
import com.google.devtools.build.skyframe.SkyValue;

/**
 * The repos that module extensions generated: the package of each, the extension that made it and
 * the internal names each extension gave its repos.
 */
public record ModuleExtensionResolutionValue(
    ImmutableMap<String, Package> getCanonicalRepoNameToPackage,
    ImmutableMap<String, ModuleExtensionId> getCanonicalRepoNameToExtensionId,
    ImmutableListMultimap<ModuleExtensionId, String> getExtensionIdToRepoInternalNames)
    implements SkyValue {

  public static ModuleExtensionResolutionValue create(
      ImmutableMap<String, Package> canonicalRepoNameToPackage,
      ImmutableMap<String, ModuleExtensionId> canonicalRepoNameToExtensionId,
      ImmutableListMultimap<ModuleExtensionId, String> extensionIdToRepoInternalNames) {
    return new ModuleExtensionResolutionValue(
        canonicalRepoNameToPackage, canonicalRepoNameToExtensionId, extensionIdToRepoInternalNames);
  }
}
