package com.google.devtools.build.lib.rules.java;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.analysis.FilesToRunProvider;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;

/** A tool of a Java toolchain: its executable, its data files and the JVM flags it runs with. */
public record JavaToolchainTool(
    FilesToRunProvider tool, NestedSet<Artifact> data, NestedSet<String> jvmOpts) {
  /** The tool {@code tool} with {@code data} and {@code jvmOpts}. */
  public static JavaToolchainTool create(
      FilesToRunProvider tool, NestedSet<Artifact> data, NestedSet<String> jvmOpts) {
    return new JavaToolchainTool(
        Preconditions.checkNotNull(tool),
        Preconditions.checkNotNull(data),
        Preconditions.checkNotNull(jvmOpts));
  }
}
