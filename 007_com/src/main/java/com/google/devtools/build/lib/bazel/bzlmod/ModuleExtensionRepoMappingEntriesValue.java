package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyValue;

/**
 * The repo mapping entries of a module extension's repos, with their hash code and the module
 * whose mapping they start from.
 */
public record ModuleExtensionRepoMappingEntriesValue(
    ImmutableMap<String, RepositoryName> entries, int entriesHashCode, ModuleKey moduleKey)
    implements SkyValue {

  public static ModuleExtensionRepoMappingEntriesValue create(
      ImmutableMap<String, RepositoryName> entries, int entriesHashCode, ModuleKey moduleKey) {
    return new ModuleExtensionRepoMappingEntriesValue(entries, entriesHashCode, moduleKey);
  }

  public static Key key(ModuleExtensionId id) {
    return InternedKey.intern(new Key(id));
  }

  /** The key of an extension's repo mapping entries: the extension. */
  public static final class Key extends InternedKey<ModuleExtensionId> {
    private static final SkyFunctionName NAME =
        SkyFunctionName.createHermetic("MODULE_EXTENSION_REPO_MAPPING_ENTRIES");

    private Key(ModuleExtensionId id) {
      super(id);
    }

    @Override
    public SkyFunctionName functionName() {
      return NAME;
    }
  }
}
