package com.google.devtools.build.lib.bazel.bzlmod;

/** A module of the dependency graph: its name and version. */
public record ModuleKey(String name, Version version) {
  @Override
  public String toString() {
    return name + "@" + (version.normalized().isEmpty() ? "_" : version.normalized());
  }
}
