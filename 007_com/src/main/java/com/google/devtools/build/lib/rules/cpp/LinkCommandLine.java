/*
 * Holds what a C++ link's command line is built from: the action name, an optional forced tool
 * path, build-info headers, the linker inputs, the target type and linking mode, toolchain
 * variables and the feature configuration. The constructor stores each value as given, and
 * ParamFileCommandLine carries the subset that a parameter file needs.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.vfs.PathFragment;
import javax.annotation.Nullable;

/** The command line of a C++ link: its inputs, target type and toolchain variables. */
public final class LinkCommandLine {
  private final String actionName;
  @Nullable private final String forcedToolPath;
  private final ImmutableList<Artifact> buildInfoHeaderArtifacts;
  private final NestedSet<Artifact> linkerInputArtifacts;
  private final Link.LinkTargetType linkTargetType;
  private final Link.LinkingMode linkingMode;
  @Nullable private final PathFragment toolchainLibrariesSolibDir;
  private final boolean nativeDeps;
  private final boolean useTestOnlyFlags;
  @Nullable private final Artifact paramFile;
  private final CcToolchainVariables variables;
  private final CcToolchainFeatures.FeatureConfiguration featureConfiguration;

  /**
   * Package-private, so only code in this package builds these. No argument is checked or copied,
   * so the nested set and the list are held exactly as the caller passed them.
   */
  LinkCommandLine(
      String actionName,
      @Nullable String forcedToolPath,
      ImmutableList<Artifact> buildInfoHeaderArtifacts,
      NestedSet<Artifact> linkerInputArtifacts,
      Link.LinkTargetType linkTargetType,
      Link.LinkingMode linkingMode,
      @Nullable PathFragment toolchainLibrariesSolibDir,
      boolean nativeDeps,
      boolean useTestOnlyFlags,
      @Nullable Artifact paramFile,
      CcToolchainVariables variables,
      CcToolchainFeatures.FeatureConfiguration featureConfiguration) {
    this.actionName = actionName;
    this.forcedToolPath = forcedToolPath;
    this.buildInfoHeaderArtifacts = buildInfoHeaderArtifacts;
    this.linkerInputArtifacts = linkerInputArtifacts;
    this.linkTargetType = linkTargetType;
    this.linkingMode = linkingMode;
    this.toolchainLibrariesSolibDir = toolchainLibrariesSolibDir;
    this.nativeDeps = nativeDeps;
    this.useTestOnlyFlags = useTestOnlyFlags;
    this.paramFile = paramFile;
    this.variables = variables;
    this.featureConfiguration = featureConfiguration;
  }

  /** The part of a link's command line that goes into its parameter file. */
  public static final class ParamFileCommandLine {
    private final Artifact paramsFile;
    private final Link.LinkTargetType linkTargetType;
    @Nullable private final String forcedToolPath;
    private final CcToolchainFeatures.FeatureConfiguration featureConfiguration;
    private final String actionName;
    private final CcToolchainVariables variables;

    /**
     * Takes the same action name, target type, forced tool path, variables and feature
     * configuration as the outer class, in a different order, plus the params file.
     */
    ParamFileCommandLine(
        Artifact paramsFile,
        Link.LinkTargetType linkTargetType,
        @Nullable String forcedToolPath,
        CcToolchainFeatures.FeatureConfiguration featureConfiguration,
        String actionName,
        CcToolchainVariables variables) {
      this.paramsFile = paramsFile;
      this.linkTargetType = linkTargetType;
      this.forcedToolPath = forcedToolPath;
      this.featureConfiguration = featureConfiguration;
      this.actionName = actionName;
      this.variables = variables;
    }
  }
}
