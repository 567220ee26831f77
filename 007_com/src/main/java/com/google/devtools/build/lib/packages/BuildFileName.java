package com.google.devtools.build.lib.packages;

/** The names a package's BUILD file may have. */
public enum BuildFileName {
  BUILD_DOT_BAZEL,
  BUILD
}
