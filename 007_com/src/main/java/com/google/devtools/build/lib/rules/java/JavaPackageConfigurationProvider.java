package com.google.devtools.build.lib.rules.java;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.analysis.PackageSpecificationProvider;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;

/** The javac flags and data files that a Java toolchain applies to the packages named. */
public record JavaPackageConfigurationProvider(
    ImmutableList<PackageSpecificationProvider> packageSpecifications,
    ImmutableList<String> javacopts,
    NestedSet<Artifact> data) {
  /** The configuration of {@code javacopts} and {@code data} for {@code packageSpecifications}. */
  public static JavaPackageConfigurationProvider create(
      ImmutableList<PackageSpecificationProvider> packageSpecifications,
      ImmutableList<String> javacopts,
      NestedSet<Artifact> data) {
    return new JavaPackageConfigurationProvider(
        Preconditions.checkNotNull(packageSpecifications),
        Preconditions.checkNotNull(javacopts),
        Preconditions.checkNotNull(data));
  }
}
