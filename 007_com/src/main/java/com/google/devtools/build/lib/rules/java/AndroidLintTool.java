package com.google.devtools.build.lib.rules.java;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

/** The Android lint tool of a Java toolchain, with its flags and per-package configurations. */
public record AndroidLintTool(
    JavaToolchainTool tool,
    ImmutableList<String> options,
    ImmutableList<JavaPackageConfigurationProvider> packageConfiguration) {
  /** The lint tool {@code tool} run with {@code options} and {@code packageConfiguration}. */
  public static AndroidLintTool create(
      JavaToolchainTool tool,
      ImmutableList<String> options,
      ImmutableList<JavaPackageConfigurationProvider> packageConfiguration) {
    return new AndroidLintTool(
        Preconditions.checkNotNull(tool),
        Preconditions.checkNotNull(options),
        Preconditions.checkNotNull(packageConfiguration));
  }
}
