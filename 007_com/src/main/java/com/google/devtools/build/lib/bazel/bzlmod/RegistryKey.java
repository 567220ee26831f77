/*
 * Wraps a registry URL as a Skyframe key: records with equal URLs are equal keys, and every key
 * names the one shared hermetic REGISTRY function.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;

/** The key of a registry: its URL. */
public record RegistryKey(String url) implements SkyKey {
  static final SkyFunctionName REGISTRY = SkyFunctionName.createHermetic("REGISTRY");

  public static RegistryKey create(String url) {
    return new RegistryKey(url);
  }

  @Override
  public SkyFunctionName functionName() {
    return REGISTRY;
  }
}
