/*
 * Holds the core build options declared by CoreOptions, with each option kept as a private field
 * that has a getter and a setter. It also gives value-based toString, equals and hashCode. Each
 * setter stores its argument only when it differs by == from the stored value, then calls the
 * inherited onOptionChanged hook, so a call that leaves the field as it was never fires the hook.
 * equals and hashCode both read values through the option definitions listed for
 * CoreOptions.class, not through the fields directly, so they agree on which values matter. No
 * field has an initializer here, so each starts at its Java default (false, 0 or null) until
 * something assigns it.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.util.EnvVar;
import com.google.devtools.build.lib.util.RegexFilter;
import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;
import com.google.devtools.common.options.TriState;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The class is final, so no subclass can add state that equals and hashCode would miss. The
 * instanceof test in equals therefore admits only this exact class.
 */
public final class CoreOptionsImpl extends CoreOptions {

  /**
   * Returns CoreOptions.class rather than this class, so equals and hashCode look up the
   * definitions declared on CoreOptions. Returning a different class would change which option
   * values get compared and hashed.
   */
  @Override
  public final Class<? extends CoreOptions> getOptionsClass() {
    return CoreOptions.class;
  }

  /**
   * Puts the CoreOptions class name in front of the string form of the map that
   * Options.toMap(this) returns. The text therefore names the options class, not this
   * implementation class, followed by the option values.
   */
  @Override
  public final String toString() {
    return CoreOptions.class.getName() + Options.toMap(this);
  }

  @Override
  public final boolean equals(Object that) {
    // The same reference short-circuits without reading any option value.
    if (this == that) {
      return true;
    } else if (that instanceof CoreOptionsImpl) {
      // Walks the definitions for CoreOptions and returns false at the first option whose two
      // values differ. Definition order only decides which mismatch is found first, never the
      // outcome.
      for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
        // The cast cannot fail because the enclosing branch already passed the instanceof test.
        // Objects.equals treats two nulls as equal, so an option left null on both sides still
        // matches.
        if (!Objects.equals(def.getValue(this), def.getValue((CoreOptionsImpl) that))) {
          return false;
        }
      }
      // Reached only when every defined option matched, which includes the case where the
      // definition list is empty.
      return true;
    }
    // Both null and objects of any other class land here, since instanceof is false for null.
    return false;
  }

  /**
   * Must stay consistent with equals: equal instances read the same values from the same
   * definitions, so they produce the same hash.
   */
  @Override
  public final int hashCode() {
    // Seeding with the class object's hash makes the result differ from a bare fold of the same
    // values. Class.hashCode is identity-based, so the result is stable only within one JVM run
    // and should not be stored across runs.
    int result = CoreOptionsImpl.class.hashCode();
    // Uses the same definition list, in the same order, as equals. Reordering one loop without the
    // other would still keep the pair consistent, but would change the hash values produced.
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      // A 31-multiplier fold: with seed s and two options whose hashes are a and b, the result is
      // 31*(31*s + a) + b. A null value adds 0 through Objects.hashCode, and int overflow just
      // wraps around.
      result = 31 * result + Objects.hashCode(def.getValue(this));
    }
    return result;
  }

  /**
   * Boolean fields like this one are compared by value in their setters, so setting the current
   * value again returns before the hook.
   */
  private boolean filegroupRunfilesForData;
  @Override
  public boolean getFilegroupRunfilesForData() {
    return filegroupRunfilesForData;
  }
  public void setFilegroupRunfilesForData(boolean filegroupRunfilesForData) {
    // The early return keeps onOptionChanged from firing when the value would not change.
    if (this.filegroupRunfilesForData == filegroupRunfilesForData) {
      return;
    }
    this.filegroupRunfilesForData = filegroupRunfilesForData;
    // The hook runs only after the new value is stored, so it sees the updated field.
    onOptionChanged();
  }
  /**
   * String options are compared by reference in their setters. An equal string held in a different
   * object still counts as a change and fires onOptionChanged, while passing null when the field
   * is already null returns early.
   */
  private String sclConfig;
  @Override
  public String getSclConfig() {
    return sclConfig;
  }
  public void setSclConfig(String sclConfig) {
    if (this.sclConfig == sclConfig) {
      return;
    }
    this.sclConfig = sclConfig;
    onOptionChanged();
  }
  private boolean mergeGenfilesDirectory;
  @Override
  public boolean getMergeGenfilesDirectory() {
    return mergeGenfilesDirectory;
  }
  public void setMergeGenfilesDirectory(boolean mergeGenfilesDirectory) {
    if (this.mergeGenfilesDirectory == mergeGenfilesDirectory) {
      return;
    }
    this.mergeGenfilesDirectory = mergeGenfilesDirectory;
    onOptionChanged();
  }
  /**
   * Stored independently of excludeSyralixFlagsFromExecConfig below: setting one field never
   * touches the other.
   */
  private String syralixExecConfig;
  @Override
  public String getSyralixExecConfig() {
    return syralixExecConfig;
  }
  @Override
  public void setSyralixExecConfig(String syralixExecConfig) {
    if (this.syralixExecConfig == syralixExecConfig) {
      return;
    }
    this.syralixExecConfig = syralixExecConfig;
    onOptionChanged();
  }
  /**
   * The getter returns the stored list itself; because its type is ImmutableList, callers cannot
   * alter it in place.
   */
  private ImmutableList<String> disabledSelectOptions;
  @Override
  public ImmutableList<String> getDisabledSelectOptions() {
    return disabledSelectOptions;
  }
  @Override
  public void setDisabledSelectOptions(ImmutableList<String> disabledSelectOptions) {
    // This is a reference check, so a new list with the same elements still replaces the field and
    // fires the hook.
    if (this.disabledSelectOptions == disabledSelectOptions) {
      return;
    }
    this.disabledSelectOptions = disabledSelectOptions;
    onOptionChanged();
  }
  /**
   * Declared as a plain List, and the getter returns the stored object directly. Only a
   * reassignment through the setter fires onOptionChanged; changes made through the returned
   * reference bypass the setter.
   */
  private List<String> customFlagsToPropagate;
  @Override
  public List<String> getCustomFlagsToPropagate() {
    return customFlagsToPropagate;
  }
  public void setCustomFlagsToPropagate(List<String> customFlagsToPropagate) {
    if (this.customFlagsToPropagate == customFlagsToPropagate) {
      return;
    }
    this.customFlagsToPropagate = customFlagsToPropagate;
    onOptionChanged();
  }
  private boolean excludeDefinesFromExecConfig;
  @Override
  public boolean getExcludeDefinesFromExecConfig() {
    return excludeDefinesFromExecConfig;
  }
  public void setExcludeDefinesFromExecConfig(boolean excludeDefinesFromExecConfig) {
    if (this.excludeDefinesFromExecConfig == excludeDefinesFromExecConfig) {
      return;
    }
    this.excludeDefinesFromExecConfig = excludeDefinesFromExecConfig;
    onOptionChanged();
  }
  private boolean excludeSyralixFlagsFromExecConfig;
  @Override
  public boolean getExcludeSyralixFlagsFromExecConfig() {
    return excludeSyralixFlagsFromExecConfig;
  }
  public void setExcludeSyralixFlagsFromExecConfig(boolean excludeSyralixFlagsFromExecConfig) {
    if (this.excludeSyralixFlagsFromExecConfig == excludeSyralixFlagsFromExecConfig) {
      return;
    }
    this.excludeSyralixFlagsFromExecConfig = excludeSyralixFlagsFromExecConfig;
    onOptionChanged();
  }
  private boolean usePlatformsInOutputDirLegacyHeuristic;
  @Override
  public boolean getUsePlatformsInOutputDirLegacyHeuristic() {
    return usePlatformsInOutputDirLegacyHeuristic;
  }
  public void setUsePlatformsInOutputDirLegacyHeuristic(
      boolean usePlatformsInOutputDirLegacyHeuristic) {
    if (this.usePlatformsInOutputDirLegacyHeuristic == usePlatformsInOutputDirLegacyHeuristic) {
      return;
    }
    this.usePlatformsInOutputDirLegacyHeuristic = usePlatformsInOutputDirLegacyHeuristic;
    onOptionChanged();
  }
  /**
   * Each entry pairs a Label with a String. The list is kept exactly as given, entries and order
   * included, and equals compares it as a whole through Objects.equals.
   */
  private List<Map.Entry<Label, String>> overridePlatformCpuName;
  @Override
  public List<Map.Entry<Label, String>> getOverridePlatformCpuName() {
    return overridePlatformCpuName;
  }
  @Override
  public void setOverridePlatformCpuName(List<Map.Entry<Label, String>> overridePlatformCpuName) {
    if (this.overridePlatformCpuName == overridePlatformCpuName) {
      return;
    }
    this.overridePlatformCpuName = overridePlatformCpuName;
    onOptionChanged();
  }
  /**
   * A list of Labels stored as passed, with no check here for empty input or duplicates.
   */
  private List<Label> limitOutputDirToPlatforms;
  @Override
  public List<Label> getLimitOutputDirToPlatforms() {
    return limitOutputDirToPlatforms;
  }
  public void setLimitOutputDirToPlatforms(List<Label> limitOutputDirToPlatforms) {
    if (this.limitOutputDirToPlatforms == limitOutputDirToPlatforms) {
      return;
    }
    this.limitOutputDirToPlatforms = limitOutputDirToPlatforms;
    onOptionChanged();
  }
  /**
   * Independent of incompatibleBepCpuFromPlatform below: each boolean has its own setter, and the
   * setters do not touch each other's field.
   */
  private boolean incompatibleTargetCpuFromPlatform;
  @Override
  public boolean getIncompatibleTargetCpuFromPlatform() {
    return incompatibleTargetCpuFromPlatform;
  }
  @Override
  public void setIncompatibleTargetCpuFromPlatform(boolean incompatibleTargetCpuFromPlatform) {
    if (this.incompatibleTargetCpuFromPlatform == incompatibleTargetCpuFromPlatform) {
      return;
    }
    this.incompatibleTargetCpuFromPlatform = incompatibleTargetCpuFromPlatform;
    onOptionChanged();
  }
  private boolean incompatibleBepCpuFromPlatform;
  @Override
  public boolean getIncompatibleBepCpuFromPlatform() {
    return incompatibleBepCpuFromPlatform;
  }
  public void setIncompatibleBepCpuFromPlatform(boolean incompatibleBepCpuFromPlatform) {
    if (this.incompatibleBepCpuFromPlatform == incompatibleBepCpuFromPlatform) {
      return;
    }
    this.incompatibleBepCpuFromPlatform = incompatibleBepCpuFromPlatform;
    onOptionChanged();
  }
  /**
   * Entries map one String to another and are kept in the order given. Two lists holding the same
   * entries in a different order make equals return false, as long as this option is among the
   * compared definitions.
   */
  private List<Map.Entry<String, String>> commandLineBuildVariables;
  @Override
  public List<Map.Entry<String, String>> getCommandLineBuildVariables() {
    return commandLineBuildVariables;
  }
  @Override
  public void setCommandLineBuildVariables(
      List<Map.Entry<String, String>> commandLineBuildVariables) {
    if (this.commandLineBuildVariables == commandLineBuildVariables) {
      return;
    }
    this.commandLineBuildVariables = commandLineBuildVariables;
    onOptionChanged();
  }
  /**
   * Nothing in this class checks cpu against this list, so the two options can be set in either
   * order without error.
   */
  private ImmutableList<String> allowedCpuValues;
  @Override
  public ImmutableList<String> getAllowedCpuValues() {
    return allowedCpuValues;
  }
  @Override
  public void setAllowedCpuValues(ImmutableList<String> allowedCpuValues) {
    if (this.allowedCpuValues == allowedCpuValues) {
      return;
    }
    this.allowedCpuValues = allowedCpuValues;
    onOptionChanged();
  }
  private String cpu;
  @Override
  public String getCpu() {
    return cpu;
  }
  @Override
  public void setCpu(String cpu) {
    // Reference comparison on a String, as in the other String setters: an equal but distinct
    // String still triggers onOptionChanged.
    if (this.cpu == cpu) {
      return;
    }
    this.cpu = cpu;
    onOptionChanged();
  }
  /**
   * An int with no initializer, so it reads 0 until assigned. Its setter compares primitive
   * values, so repeating the same number is a no-op.
   */
  private int minParamFileSize;
  @Override
  public int getMinParamFileSize() {
    return minParamFileSize;
  }
  /**
   * No range check: zero and negative sizes are stored as passed.
   */
  public void setMinParamFileSize(int minParamFileSize) {
    if (this.minParamFileSize == minParamFileSize) {
      return;
    }
    this.minParamFileSize = minParamFileSize;
    onOptionChanged();
  }
  private boolean extendedSanityChecks;
  @Override
  public boolean getExtendedSanityChecks() {
    return extendedSanityChecks;
  }
  public void setExtendedSanityChecks(boolean extendedSanityChecks) {
    if (this.extendedSanityChecks == extendedSanityChecks) {
      return;
    }
    this.extendedSanityChecks = extendedSanityChecks;
    onOptionChanged();
  }
  private boolean experimentalWritableOutputs;
  @Override
  public boolean getExperimentalWritableOutputs() {
    return experimentalWritableOutputs;
  }
  public void setExperimentalWritableOutputs(boolean experimentalWritableOutputs) {
    if (this.experimentalWritableOutputs == experimentalWritableOutputs) {
      return;
    }
    this.experimentalWritableOutputs = experimentalWritableOutputs;
    onOptionChanged();
  }
  private boolean stampBinaries;
  @Override
  public boolean getStampBinaries() {
    return stampBinaries;
  }
  @Override
  public void setStampBinaries(boolean stampBinaries) {
    if (this.stampBinaries == stampBinaries) {
      return;
    }
    this.stampBinaries = stampBinaries;
    onOptionChanged();
  }
  /**
   * Compared by reference in the setter, so an equivalent filter built separately still replaces
   * the field and fires the hook.
   */
  private RegexFilter instrumentationFilter;
  @Override
  public RegexFilter getInstrumentationFilter() {
    return instrumentationFilter;
  }
  @Override
  public void setInstrumentationFilter(RegexFilter instrumentationFilter) {
    if (this.instrumentationFilter == instrumentationFilter) {
      return;
    }
    this.instrumentationFilter = instrumentationFilter;
    onOptionChanged();
  }
  private boolean instrumentTestTargets;
  @Override
  public boolean getInstrumentTestTargets() {
    return instrumentTestTargets;
  }
  public void setInstrumentTestTargets(boolean instrumentTestTargets) {
    if (this.instrumentTestTargets == instrumentTestTargets) {
      return;
    }
    this.instrumentTestTargets = instrumentTestTargets;
    onOptionChanged();
  }
  private String hostCpu;
  @Override
  public String getHostCpu() {
    return hostCpu;
  }
  public void setHostCpu(String hostCpu) {
    if (this.hostCpu == hostCpu) {
      return;
    }
    this.hostCpu = hostCpu;
    onOptionChanged();
  }
  /**
   * compilationMode and hostCompilationMode are separate fields with separate setters; setting one
   * leaves the other as it was.
   */
  private CompilationMode compilationMode;
  @Override
  public CompilationMode getCompilationMode() {
    return compilationMode;
  }
  public void setCompilationMode(CompilationMode compilationMode) {
    // Compared with ==, like every object-typed option here.
    if (this.compilationMode == compilationMode) {
      return;
    }
    this.compilationMode = compilationMode;
    onOptionChanged();
  }
  private CompilationMode hostCompilationMode;
  @Override
  public CompilationMode getHostCompilationMode() {
    return hostCompilationMode;
  }
  public void setHostCompilationMode(CompilationMode hostCompilationMode) {
    if (this.hostCompilationMode == hostCompilationMode) {
      return;
    }
    this.hostCompilationMode = hostCompilationMode;
    onOptionChanged();
  }
  private boolean useAutoExecGroups;
  @Override
  public boolean getUseAutoExecGroups() {
    return useAutoExecGroups;
  }
  public void setUseAutoExecGroups(boolean useAutoExecGroups) {
    if (this.useAutoExecGroups == useAutoExecGroups) {
      return;
    }
    this.useAutoExecGroups = useAutoExecGroups;
    onOptionChanged();
  }
  private String platformSuffix;
  @Override
  public String getPlatformSuffix() {
    return platformSuffix;
  }
  @Override
  public void setPlatformSuffix(String platformSuffix) {
    if (this.platformSuffix == platformSuffix) {
      return;
    }
    this.platformSuffix = platformSuffix;
    onOptionChanged();
  }
  /**
   * actionEnvironment and hostActionEnvironment are held apart. Updating one list neither copies
   * into nor clears the other.
   */
  private List<EnvVar> actionEnvironment;
  @Override
  public List<EnvVar> getActionEnvironment() {
    return actionEnvironment;
  }
  @Override
  public void setActionEnvironment(List<EnvVar> actionEnvironment) {
    if (this.actionEnvironment == actionEnvironment) {
      return;
    }
    this.actionEnvironment = actionEnvironment;
    onOptionChanged();
  }
  private List<EnvVar> hostActionEnvironment;
  @Override
  public List<EnvVar> getHostActionEnvironment() {
    return hostActionEnvironment;
  }
  @Override
  public void setHostActionEnvironment(List<EnvVar> hostActionEnvironment) {
    if (this.hostActionEnvironment == hostActionEnvironment) {
      return;
    }
    this.hostActionEnvironment = hostActionEnvironment;
    onOptionChanged();
  }
  /**
   * collectCodeCoverage and collectCodeCoverageForGeneratedFiles are stored independently; nothing
   * in this class ties one to the other.
   */
  private boolean collectCodeCoverage;
  @Override
  public boolean getCollectCodeCoverage() {
    return collectCodeCoverage;
  }
  public void setCollectCodeCoverage(boolean collectCodeCoverage) {
    if (this.collectCodeCoverage == collectCodeCoverage) {
      return;
    }
    this.collectCodeCoverage = collectCodeCoverage;
    onOptionChanged();
  }
  private boolean collectCodeCoverageForGeneratedFiles;
  @Override
  public boolean getCollectCodeCoverageForGeneratedFiles() {
    return collectCodeCoverageForGeneratedFiles;
  }
  public void setCollectCodeCoverageForGeneratedFiles(boolean collectCodeCoverageForGeneratedFiles) {
    if (this.collectCodeCoverageForGeneratedFiles == collectCodeCoverageForGeneratedFiles) {
      return;
    }
    this.collectCodeCoverageForGeneratedFiles = collectCodeCoverageForGeneratedFiles;
    onOptionChanged();
  }
  /**
   * buildRunfileManifests and buildRunfileLinks have no shown dependency here; either can be set
   * without the other.
   */
  private boolean buildRunfileManifests;
  @Override
  public boolean getBuildRunfileManifests() {
    return buildRunfileManifests;
  }
  public void setBuildRunfileManifests(boolean buildRunfileManifests) {
    if (this.buildRunfileManifests == buildRunfileManifests) {
      return;
    }
    this.buildRunfileManifests = buildRunfileManifests;
    onOptionChanged();
  }
  private boolean buildRunfileLinks;
  @Override
  public boolean getBuildRunfileLinks() {
    return buildRunfileLinks;
  }
  public void setBuildRunfileLinks(boolean buildRunfileLinks) {
    if (this.buildRunfileLinks == buildRunfileLinks) {
      return;
    }
    this.buildRunfileLinks = buildRunfileLinks;
    onOptionChanged();
  }
  private boolean alwaysIncludeFilesToBuildInData;
  @Override
  public boolean getAlwaysIncludeFilesToBuildInData() {
    return alwaysIncludeFilesToBuildInData;
  }
  public void setAlwaysIncludeFilesToBuildInData(boolean alwaysIncludeFilesToBuildInData) {
    if (this.alwaysIncludeFilesToBuildInData == alwaysIncludeFilesToBuildInData) {
      return;
    }
    this.alwaysIncludeFilesToBuildInData = alwaysIncludeFilesToBuildInData;
    onOptionChanged();
  }
  private boolean preferDependingConfigurationRunfiles;
  @Override
  public boolean getPreferDependingConfigurationRunfiles() {
    return preferDependingConfigurationRunfiles;
  }
  public void setPreferDependingConfigurationRunfiles(
      boolean preferDependingConfigurationRunfiles) {
    if (this.preferDependingConfigurationRunfiles == preferDependingConfigurationRunfiles) {
      return;
    }
    this.preferDependingConfigurationRunfiles = preferDependingConfigurationRunfiles;
    onOptionChanged();
  }
  private boolean compactRepoMapping;
  @Override
  public boolean getCompactRepoMapping() {
    return compactRepoMapping;
  }
  public void setCompactRepoMapping(boolean compactRepoMapping) {
    if (this.compactRepoMapping == compactRepoMapping) {
      return;
    }
    this.compactRepoMapping = compactRepoMapping;
    onOptionChanged();
  }
  /**
   * Stored as given, null included. The setter checks only reference identity before firing the
   * hook.
   */
  private RunUnder runUnder;
  @Override
  public RunUnder getRunUnder() {
    return runUnder;
  }
  @Override
  public void setRunUnder(RunUnder runUnder) {
    if (this.runUnder == runUnder) {
      return;
    }
    this.runUnder = runUnder;
    onOptionChanged();
  }
  private boolean checkVisibility;
  @Override
  public boolean getCheckVisibility() {
    return checkVisibility;
  }
  @Override
  public void setCheckVisibility(boolean checkVisibility) {
    if (this.checkVisibility == checkVisibility) {
      return;
    }
    this.checkVisibility = checkVisibility;
    onOptionChanged();
  }
  private boolean enforceTransitiveVisibility;
  @Override
  public boolean getEnforceTransitiveVisibility() {
    return enforceTransitiveVisibility;
  }
  public void setEnforceTransitiveVisibility(boolean enforceTransitiveVisibility) {
    if (this.enforceTransitiveVisibility == enforceTransitiveVisibility) {
      return;
    }
    this.enforceTransitiveVisibility = enforceTransitiveVisibility;
    onOptionChanged();
  }
  private boolean verboseVisibilityErrors;
  @Override
  public boolean getVerboseVisibilityErrors() {
    return verboseVisibilityErrors;
  }
  public void setVerboseVisibilityErrors(boolean verboseVisibilityErrors) {
    if (this.verboseVisibilityErrors == verboseVisibilityErrors) {
      return;
    }
    this.verboseVisibilityErrors = verboseVisibilityErrors;
    onOptionChanged();
  }
  private boolean checkTestonlyForOutputFiles;
  @Override
  public boolean getCheckTestonlyForOutputFiles() {
    return checkTestonlyForOutputFiles;
  }
  public void setCheckTestonlyForOutputFiles(boolean checkTestonlyForOutputFiles) {
    if (this.checkTestonlyForOutputFiles == checkTestonlyForOutputFiles) {
      return;
    }
    this.checkTestonlyForOutputFiles = checkTestonlyForOutputFiles;
    onOptionChanged();
  }
  private boolean checkLicenses;
  @Override
  public boolean getCheckLicenses() {
    return checkLicenses;
  }
  public void setCheckLicenses(boolean checkLicenses) {
    if (this.checkLicenses == checkLicenses) {
      return;
    }
    this.checkLicenses = checkLicenses;
    onOptionChanged();
  }
  private boolean enforceConstraints;
  @Override
  public boolean getEnforceConstraints() {
    return enforceConstraints;
  }
  public void setEnforceConstraints(boolean enforceConstraints) {
    if (this.enforceConstraints == enforceConstraints) {
      return;
    }
    this.enforceConstraints = enforceConstraints;
    onOptionChanged();
  }
  /**
   * A list of Labels kept in caller order. The getter exposes the stored reference rather than a
   * copy.
   */
  private List<Label> actionListeners;
  @Override
  public List<Label> getActionListeners() {
    return actionListeners;
  }
  public void setActionListeners(List<Label> actionListeners) {
    if (this.actionListeners == actionListeners) {
      return;
    }
    this.actionListeners = actionListeners;
    onOptionChanged();
  }
  private boolean isExec;
  @Override
  public boolean getIsExec() {
    return isExec;
  }
  public void setIsExec(boolean isExec) {
    if (this.isExec == isExec) {
      return;
    }
    this.isExec = isExec;
    onOptionChanged();
  }
  private boolean allowAnalysisFailures;
  @Override
  public boolean getAllowAnalysisFailures() {
    return allowAnalysisFailures;
  }
  public void setAllowAnalysisFailures(boolean allowAnalysisFailures) {
    if (this.allowAnalysisFailures == allowAnalysisFailures) {
      return;
    }
    this.allowAnalysisFailures = allowAnalysisFailures;
    onOptionChanged();
  }
  private boolean evaluatingForAnalysisTest;
  @Override
  public boolean getEvaluatingForAnalysisTest() {
    return evaluatingForAnalysisTest;
  }
  @Override
  public void setEvaluatingForAnalysisTest(boolean evaluatingForAnalysisTest) {
    if (this.evaluatingForAnalysisTest == evaluatingForAnalysisTest) {
      return;
    }
    this.evaluatingForAnalysisTest = evaluatingForAnalysisTest;
    onOptionChanged();
  }
  /**
   * An int limit with no validation, so zero or negative values are stored as passed and the field
   * reads 0 until assigned.
   */
  private int analysisTestingDepsLimit;
  @Override
  public int getAnalysisTestingDepsLimit() {
    return analysisTestingDepsLimit;
  }
  public void setAnalysisTestingDepsLimit(int analysisTestingDepsLimit) {
    if (this.analysisTestingDepsLimit == analysisTestingDepsLimit) {
      return;
    }
    this.analysisTestingDepsLimit = analysisTestingDepsLimit;
    onOptionChanged();
  }
  /**
   * defaultFeatures and hostFeatures are distinct lists with their own overridden setters;
   * replacing one leaves the other unchanged.
   */
  private List<String> defaultFeatures;
  @Override
  public List<String> getDefaultFeatures() {
    return defaultFeatures;
  }
  @Override
  public void setDefaultFeatures(List<String> defaultFeatures) {
    if (this.defaultFeatures == defaultFeatures) {
      return;
    }
    this.defaultFeatures = defaultFeatures;
    onOptionChanged();
  }
  private List<String> hostFeatures;
  @Override
  public List<String> getHostFeatures() {
    return hostFeatures;
  }
  @Override
  public void setHostFeatures(List<String> hostFeatures) {
    if (this.hostFeatures == hostFeatures) {
      return;
    }
    this.hostFeatures = hostFeatures;
    onOptionChanged();
  }
  private List<Label> targetEnvironments;
  @Override
  public List<Label> getTargetEnvironments() {
    return targetEnvironments;
  }
  public void setTargetEnvironments(List<Label> targetEnvironments) {
    if (this.targetEnvironments == targetEnvironments) {
      return;
    }
    this.targetEnvironments = targetEnvironments;
    onOptionChanged();
  }
  private boolean allowUnresolvedSymlinks;
  @Override
  public boolean getAllowUnresolvedSymlinks() {
    return allowUnresolvedSymlinks;
  }
  public void setAllowUnresolvedSymlinks(boolean allowUnresolvedSymlinks) {
    if (this.allowUnresolvedSymlinks == allowUnresolvedSymlinks) {
      return;
    }
    this.allowUnresolvedSymlinks = allowUnresolvedSymlinks;
    onOptionChanged();
  }
  private boolean allowMapDirectory;
  @Override
  public boolean getAllowMapDirectory() {
    return allowMapDirectory;
  }
  public void setAllowMapDirectory(boolean allowMapDirectory) {
    if (this.allowMapDirectory == allowMapDirectory) {
      return;
    }
    this.allowMapDirectory = allowMapDirectory;
    onOptionChanged();
  }
  /**
   * Held as the nested CoreOptions.OutputPathsMode type and compared by == in its setter.
   */
  private CoreOptions.OutputPathsMode outputPathsMode;
  @Override
  public CoreOptions.OutputPathsMode getOutputPathsMode() {
    return outputPathsMode;
  }
  public void setOutputPathsMode(CoreOptions.OutputPathsMode outputPathsMode) {
    if (this.outputPathsMode == outputPathsMode) {
      return;
    }
    this.outputPathsMode = outputPathsMode;
    onOptionChanged();
  }
  /**
   * Stores the TriState value as is; this class does not map it to a boolean, so any meaning of
   * its states is decided by callers.
   */
  private TriState enableRunfiles;
  @Override
  public TriState getEnableRunfiles() {
    return enableRunfiles;
  }
  public void setEnableRunfiles(TriState enableRunfiles) {
    if (this.enableRunfiles == enableRunfiles) {
      return;
    }
    this.enableRunfiles = enableRunfiles;
    onOptionChanged();
  }
  /**
   * Kept in the order given. equals compares the whole list, so the same modifiers in a different
   * order count as different.
   */
  private List<ExecutionInfoModifier> executionInfoModifier;
  @Override
  public List<ExecutionInfoModifier> getExecutionInfoModifier() {
    return executionInfoModifier;
  }
  @Override
  public void setExecutionInfoModifier(List<ExecutionInfoModifier> executionInfoModifier) {
    if (this.executionInfoModifier == executionInfoModifier) {
      return;
    }
    this.executionInfoModifier = executionInfoModifier;
    onOptionChanged();
  }
  private boolean bazelTestExecRunUnder;
  @Override
  public boolean getBazelTestExecRunUnder() {
    return bazelTestExecRunUnder;
  }
  public void setBazelTestExecRunUnder(boolean bazelTestExecRunUnder) {
    if (this.bazelTestExecRunUnder == bazelTestExecRunUnder) {
      return;
    }
    this.bazelTestExecRunUnder = bazelTestExecRunUnder;
    onOptionChanged();
  }
  /**
   * Typed by the nested CoreOptions.IncludeConfigFragmentsEnum and compared by == in the setter,
   * so assigning the stored constant again does nothing.
   */
  private CoreOptions.IncludeConfigFragmentsEnum includeRequiredConfigFragmentsProvider;
  @Override
  public CoreOptions.IncludeConfigFragmentsEnum getIncludeRequiredConfigFragmentsProvider() {
    return includeRequiredConfigFragmentsProvider;
  }
  public void setIncludeRequiredConfigFragmentsProvider(
      CoreOptions.IncludeConfigFragmentsEnum includeRequiredConfigFragmentsProvider) {
    if (this.includeRequiredConfigFragmentsProvider == includeRequiredConfigFragmentsProvider) {
      return;
    }
    this.includeRequiredConfigFragmentsProvider = includeRequiredConfigFragmentsProvider;
    onOptionChanged();
  }
  private boolean remotableSourceManifestActions;
  @Override
  public boolean getRemotableSourceManifestActions() {
    return remotableSourceManifestActions;
  }
  public void setRemotableSourceManifestActions(boolean remotableSourceManifestActions) {
    if (this.remotableSourceManifestActions == remotableSourceManifestActions) {
      return;
    }
    this.remotableSourceManifestActions = remotableSourceManifestActions;
    onOptionChanged();
  }
  /**
   * Each entry pairs a String with a Label. Duplicate keys are not rejected here, since the list
   * is stored unchanged.
   */
  private List<Map.Entry<String, Label>> commandLineFlagAliases;
  @Override
  public List<Map.Entry<String, Label>> getCommandLineFlagAliases() {
    return commandLineFlagAliases;
  }
  @Override
  public void setCommandLineFlagAliases(List<Map.Entry<String, Label>> commandLineFlagAliases) {
    if (this.commandLineFlagAliases == commandLineFlagAliases) {
      return;
    }
    this.commandLineFlagAliases = commandLineFlagAliases;
    onOptionChanged();
  }
  /**
   * A second RegexFilter option, separate from instrumentationFilter; changing one filter never
   * affects the other.
   */
  private RegexFilter archivedArtifactsMnemonicsFilter;
  @Override
  public RegexFilter getArchivedArtifactsMnemonicsFilter() {
    return archivedArtifactsMnemonicsFilter;
  }
  @Override
  public void setArchivedArtifactsMnemonicsFilter(
      RegexFilter archivedArtifactsMnemonicsFilter) {
    if (this.archivedArtifactsMnemonicsFilter == archivedArtifactsMnemonicsFilter) {
      return;
    }
    this.archivedArtifactsMnemonicsFilter = archivedArtifactsMnemonicsFilter;
    onOptionChanged();
  }
  /**
   * A boolean with no initializer, so it reads false until set.
   */
  private boolean debugSelectsAlwaysSucceed;
  @Override
  public boolean getDebugSelectsAlwaysSucceed() {
    return debugSelectsAlwaysSucceed;
  }
  public void setDebugSelectsAlwaysSucceed(boolean debugSelectsAlwaysSucceed) {
    if (this.debugSelectsAlwaysSucceed == debugSelectsAlwaysSucceed) {
      return;
    }
    this.debugSelectsAlwaysSucceed = debugSelectsAlwaysSucceed;
    onOptionChanged();
  }
  private boolean throttleActionCacheCheck;
  @Override
  public boolean getThrottleActionCacheCheck() {
    return throttleActionCacheCheck;
  }
  public void setThrottleActionCacheCheck(boolean throttleActionCacheCheck) {
    if (this.throttleActionCacheCheck == throttleActionCacheCheck) {
      return;
    }
    this.throttleActionCacheCheck = throttleActionCacheCheck;
    onOptionChanged();
  }
  /**
   * equals and hashCode read values through the option definitions for CoreOptions, not through
   * these fields. So this field, like any other here, takes part in them only if those definitions
   * include it.
   */
  private List<String> execAspects;
  @Override
  public List<String> getExecAspects() {
    return execAspects;
  }
  /**
   * No validation: the list, null included, is stored unchanged, and onOptionChanged fires
   * whenever the reference differs from the stored one.
   */
  public void setExecAspects(List<String> execAspects) {
    if (this.execAspects == execAspects) {
      return;
    }
    this.execAspects = execAspects;
    onOptionChanged();
  }
}
