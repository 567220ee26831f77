/*
 * Gathers the inputs of a C++ compile command line into final fields set once by the
 * package-private constructor: the source file, the copts filter, the feature configuration, the
 * build variables and the action name.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.actions.Artifact;
import javax.annotation.Nullable;

/** The command line of a C++ compile: its feature configuration, variables and action. */
public final class CompileCommandLine {
  private final Artifact sourceFile;
  private final CcCommon.CoptsFilter coptsFilter;
  private final CcToolchainFeatures.FeatureConfiguration featureConfiguration;
  private final CcToolchainVariables variables;
  private final String actionName;
  /**
   * Unlike the other fields, this one is marked nullable, so code that reads it must allow for a
   * compile that has no dependency file.
   */
  @Nullable private final Artifact dotdFile;

  CompileCommandLine(
      Artifact sourceFile,
      CcCommon.CoptsFilter coptsFilter,
      CcToolchainFeatures.FeatureConfiguration featureConfiguration,
      CcToolchainVariables variables,
      String actionName,
      @Nullable Artifact dotdFile) {
    this.sourceFile = sourceFile;
    this.coptsFilter = coptsFilter;
    this.featureConfiguration = featureConfiguration;
    this.variables = variables;
    this.actionName = actionName;
    this.dotdFile = dotdFile;
  }
}
