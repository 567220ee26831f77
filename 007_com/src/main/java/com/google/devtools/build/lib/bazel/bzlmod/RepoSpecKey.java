package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;

/** The key of the repo spec of a module as the registry at {@code registryUrl} gives it. */
public record RepoSpecKey(ModuleKey moduleKey, String registryUrl) implements SkyKey {
  static final SkyFunctionName REPO_SPEC = SkyFunctionName.createHermetic("REPO_SPEC");

  public static RepoSpecKey create(ModuleKey moduleKey, String registryUrl) {
    return new RepoSpecKey(moduleKey, registryUrl);
  }

  @Override
  public SkyFunctionName functionName() {
    return REPO_SPEC;
  }
}
