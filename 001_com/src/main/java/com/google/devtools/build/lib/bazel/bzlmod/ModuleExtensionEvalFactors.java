package com.google.devtools.build.lib.bazel.bzlmod;

/** The host traits a module extension's result depends on: operating system and architecture. */
public record ModuleExtensionEvalFactors(String os, String arch) {}
