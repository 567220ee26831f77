package com.google.devtools.build.lib.bazel.bzlmod;

/** Takes a module from a local directory. */
public record LocalPathOverride(String path) {}
