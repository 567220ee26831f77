package com.google.devtools.build.lib.bazel.bzlmod;

/** Takes a module from a repo that {@code repoSpec} makes instead of a registry. */
public record NonRegistryOverride(RepoSpec repoSpec) {}
