package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableList;

/** Pins a module to one version from a registry, with patches to apply. */
public record SingleVersionOverride(
    Version version,
    String registry,
    ImmutableList<String> patches,
    ImmutableList<String> patchCmds,
    int patchStrip) {}
