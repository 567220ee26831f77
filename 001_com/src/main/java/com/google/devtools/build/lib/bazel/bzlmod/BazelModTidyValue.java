package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;

/** The fixes that {@code mod tidy} applies to the root module file. */
public abstract class BazelModTidyValue {
  public static final SkyKey KEY = () -> SkyFunctionName.createHermetic("BAZEL_MOD_TIDY");
}
