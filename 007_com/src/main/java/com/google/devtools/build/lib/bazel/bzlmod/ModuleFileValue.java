package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import com.google.devtools.build.skyframe.SkyValue;
import java.util.Optional;

/** The result of reading a module file. */
public interface ModuleFileValue extends SkyValue {
  SkyFunctionName MODULE_FILE = SkyFunctionName.createHermetic("MODULE_FILE");

  /** The root module's file, with the overrides it declares and the files it was read from. */
  record RootModuleFileValue(
      InterimModule module,
      ImmutableMap<String, ?> overrides,
      ImmutableMap<RepositoryName, String> nonRegistryOverrideCanonicalRepoToModuleName,
      ImmutableMap<String, RepositoryName> nonRegistryOverrideModuleToRepoName,
      ImmutableSet<PathFragment> moduleFilePaths)
      implements ModuleFileValue {}

  /** A dependency's module file, with the hashes of the registry files it was read from. */
  record NonRootModuleFileValue(
      InterimModule module, ImmutableMap<String, Optional<String>> registryFileHashes)
      implements ModuleFileValue {}

  /** The key of a module's module file: the module. */
  record Key(ModuleKey moduleKey) implements SkyKey {
    public static Key create(ModuleKey moduleKey) {
      return new Key(moduleKey);
    }

    @Override
    public SkyFunctionName functionName() {
      return MODULE_FILE;
    }
  }
}
