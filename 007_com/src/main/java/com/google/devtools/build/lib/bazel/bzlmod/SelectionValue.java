/*
 * Holds only a fixed Skyframe key for the selection result, and its private constructor means it
 * is never instantiated.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;

/** The dependency graph after version selection. */
public final class SelectionValue {
  public static final SkyKey KEY = () -> SkyFunctionName.createHermetic("BAZEL_MODULE_SELECTION");

  private SelectionValue() {}
}
