package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableList;

/** Lets several versions of a module stay in the graph. */
public record MultipleVersionOverride(ImmutableList<Version> versions, String registry) {}
