/*
 * Holds everything one C++ compile action needs: the owner, mandatory inputs and outputs go to
 * AbstractAction, and every other constructor argument is kept in a final field. The constructor
 * only stores references and checks nothing itself, so null or mismatched arguments pass through
 * unchanged. Five flags (shareable, shouldScanIncludes, usePic, useHeaderModules,
 * needsIncludeValidation) and the compilation context together describe how this one source file
 * is compiled.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.analysis.config.BuildConfigurationValue;
import com.google.devtools.build.lib.analysis.platform.PlatformInfo;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.vfs.PathFragment;

/** Compiles one C++ source file, scanning or validating the headers it includes. */
public final class CppCompileAction extends AbstractAction {
  /**
   * Also handed to the base class as the action's inputs; this field keeps a direct handle to that
   * same set.
   */
  private final NestedSet<Artifact> mandatoryInputs;
  private final Artifact gcnoFile;
  private final Artifact sourceFile;
  private final Artifact dotdFile;
  private final BuildConfigurationValue configuration;
  /**
   * Stored apart from mandatoryInputs, and the constructor does not merge the two sets.
   */
  private final NestedSet<Artifact> mandatorySpawnInputs;
  private final NestedSet<Artifact> allowedDerivedInputs;
  private final NestedSet<Artifact> additionalPrunableHeaders;
  private final Artifact grepIncludes;
  private final PlatformInfo grepIncludesExecutionPlatform;
  private final boolean shareable;
  private final boolean shouldScanIncludes;
  private final boolean usePic;
  private final boolean useHeaderModules;
  private final boolean needsIncludeValidation;
  private final CcCompilationContext ccCompilationContext;
  private final ImmutableList<Artifact> builtinIncludeFiles;
  private final ImmutableList<Artifact> additionalIncludeScanningRoots;
  private final CompileCommandLine compileCommandLine;
  private final ImmutableMap<String, String> executionInfo;
  private final String actionName;
  private final String progressMessagePrefix;
  private final CcToolchainFeatures.FeatureConfiguration featureConfiguration;
  private final ImmutableList<PathFragment> builtInIncludeDirectories;
  private final NestedSet<Artifact> moduleFiles;
  private final Artifact modmapInputFile;

  /**
   * Argument order is easy to get wrong: there are five Artifacts, five NestedSet<Artifact>, five
   * booleans and two Strings, so swapping two of the same type still compiles and is stored
   * unnoticed.
   */
  public CppCompileAction(
      ActionOwner owner,
      NestedSet<Artifact> mandatoryInputs,
      Object rawOutputs,
      Artifact gcnoFile,
      Artifact sourceFile,
      Artifact dotdFile,
      BuildConfigurationValue configuration,
      NestedSet<Artifact> mandatorySpawnInputs,
      NestedSet<Artifact> allowedDerivedInputs,
      NestedSet<Artifact> additionalPrunableHeaders,
      Artifact grepIncludes,
      PlatformInfo grepIncludesExecutionPlatform,
      boolean shareable,
      boolean shouldScanIncludes,
      boolean usePic,
      boolean useHeaderModules,
      boolean needsIncludeValidation,
      CcCompilationContext ccCompilationContext,
      ImmutableList<Artifact> builtinIncludeFiles,
      ImmutableList<Artifact> additionalIncludeScanningRoots,
      CompileCommandLine compileCommandLine,
      ImmutableMap<String, String> executionInfo,
      String actionName,
      String progressMessagePrefix,
      CcToolchainFeatures.FeatureConfiguration featureConfiguration,
      ImmutableList<PathFragment> builtInIncludeDirectories,
      NestedSet<Artifact> moduleFiles,
      Artifact modmapInputFile) {
    // rawOutputs is typed Object and handed on unchanged, so the forms it may take are set by
    // AbstractAction. The fourth argument is null where CppLinkAction passes its
    // ActionEnvironment, so this action supplies none. The base call must come first, because Java
    // requires it before any field is assigned.
    super(owner, mandatoryInputs, rawOutputs, null);
    this.mandatoryInputs = mandatoryInputs;
    this.gcnoFile = gcnoFile;
    this.sourceFile = sourceFile;
    this.dotdFile = dotdFile;
    this.configuration = configuration;
    this.mandatorySpawnInputs = mandatorySpawnInputs;
    this.allowedDerivedInputs = allowedDerivedInputs;
    this.additionalPrunableHeaders = additionalPrunableHeaders;
    this.grepIncludes = grepIncludes;
    this.grepIncludesExecutionPlatform = grepIncludesExecutionPlatform;
    this.shareable = shareable;
    this.shouldScanIncludes = shouldScanIncludes;
    this.usePic = usePic;
    this.useHeaderModules = useHeaderModules;
    this.needsIncludeValidation = needsIncludeValidation;
    this.ccCompilationContext = ccCompilationContext;
    this.builtinIncludeFiles = builtinIncludeFiles;
    this.additionalIncludeScanningRoots = additionalIncludeScanningRoots;
    this.compileCommandLine = compileCommandLine;
    this.executionInfo = executionInfo;
    this.actionName = actionName;
    this.progressMessagePrefix = progressMessagePrefix;
    this.featureConfiguration = featureConfiguration;
    this.builtInIncludeDirectories = builtInIncludeDirectories;
    this.moduleFiles = moduleFiles;
    this.modmapInputFile = modmapInputFile;
  }
}
