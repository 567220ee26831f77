package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.skyframe.SkyFunctionName;

/** The result of fetching every repository of the dependency graph. */
public final class BazelFetchAllValue {
  private BazelFetchAllValue() {}

  /** The key of fetching all repositories: whether only configure repos are fetched. */
  public static final class Key extends InternedKey<Boolean> {
    private static final SkyFunctionName NAME = SkyFunctionName.createHermetic("BAZEL_FETCH_ALL");

    private Key(Boolean configureEnabled) {
      super(configureEnabled);
    }

    @Override
    public SkyFunctionName functionName() {
      return NAME;
    }
  }
}
