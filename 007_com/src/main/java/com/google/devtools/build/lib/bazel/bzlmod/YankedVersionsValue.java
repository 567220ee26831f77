package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import com.google.devtools.build.skyframe.SkyValue;
import java.util.Optional;

/** The yanked versions of a module, with the reason of each, if the registry lists them. */
public record YankedVersionsValue(Optional<ImmutableMap<Version, String>> yankedVersions)
    implements SkyValue {
  static final SkyFunctionName YANKED_VERSIONS = SkyFunctionName.createHermetic("YANKED_VERSIONS");

  /** The key of the yanked versions of a module in one registry. */
  public record Key(ModuleKey moduleKey, String registryUrl) implements SkyKey {
    public static Key create(ModuleKey moduleKey, String registryUrl) {
      return new Key(moduleKey, registryUrl);
    }

    @Override
    public SkyFunctionName functionName() {
      return YANKED_VERSIONS;
    }
  }
}
