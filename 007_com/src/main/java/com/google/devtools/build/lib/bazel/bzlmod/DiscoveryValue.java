package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;

/** The modules found by walking the dependency graph from the root module. */
public final class DiscoveryValue {
  public static final SkyKey KEY = () -> SkyFunctionName.createHermetic("BAZEL_MODULE_DISCOVERY");

  private DiscoveryValue() {}
}
