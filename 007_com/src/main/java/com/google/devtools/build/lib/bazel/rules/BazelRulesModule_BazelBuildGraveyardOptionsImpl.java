/*
 * Holds the value of every option declared by BazelRulesModule.BazelBuildGraveyardOptions, one
 * private field per option, exposed through overriding getters and public setters. Each setter
 * writes its field only when the new value differs from the stored one under !=, and only then
 * calls the inherited onOptionChanged hook, so repeating a value or reference fires nothing.
 * equals and hashCode never name a field; they walk
 * OptionDefinition.getOptionDefinitions(getOptionsClass()) and compare or hash def.getValue for
 * each definition. toString prints the base class name followed by Options.toMap(this). No field
 * has an initializer here, so each holds false or null until assigned.
 */
package com.google.devtools.build.lib.bazel.rules;

import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;
import com.google.devtools.common.options.TriState;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * A class to hold all the flags dead in build (graveyard)
 */
public final class BazelRulesModule_BazelBuildGraveyardOptionsImpl extends BazelRulesModule.BazelBuildGraveyardOptions {
  /**
   * Backing store for mode; like every String, List, Label and TriState field below it starts as
   * null, and like every boolean field it starts as false, because none carries an initializer. In
   * this class it is written only by setMode.
   */
  private String mode;
  private boolean useTargetPlatformForTests;
  private boolean incompatibleModifyExecutionInfoAdditive;
  /**
   * Tri-state value held as a reference, so it starts as null rather than as any TriState constant
   * until setPlatformInOutputDir runs.
   */
  private TriState platformInOutputDir;
  private boolean useNewCgroupImplementation;
  private boolean includeChangePrunedActions;
  private boolean incompatibleUseToolchainResolution;
  /**
   * Holds the exact list reference passed to setApplePlatforms; this class makes no copy, so later
   * edits to that list show through getApplePlatforms without any onOptionChanged call.
   */
  private List<Label> applePlatforms;
  private boolean usePlatformsInAppleCrosstoolTransition;
  private boolean objcProviderFromLinked;
  private TriState buildPythonZip;
  private boolean incompatibleDefaultToExplicitInitPy;
  /**
   * Single Label option; null until setNativeRulesAllowlist stores one.
   */
  private Label nativeRulesAllowlist;
  private boolean disallowNativeRules;
  private boolean disablePyFragment;
  private boolean incompatibleUsePythonToolchains;
  private boolean experimentalSyralixCcImport;
  private boolean experimentalPlatformCcTest;
  private boolean removeDeadCode;
  private List<String> translationFlags;
  private String deadCodeReport;
  private boolean experimentalProtoExtraActions;
  private boolean enableFdoProfileAbsolutePath;
  private TriState useGraphlessQuery;
  private boolean useTopLevelTargetsForSymlinks;
  private boolean skyframePrepareAnalysis;
  private boolean disableLegacyFlagsCcToolchainApi;
  private boolean enableProfileByDefault;
  private boolean overrideToolchainTransition;
  private boolean parseHeadersSkippedIfCorrespondingSrcsFound;
  private boolean workerAsResource;
  private List<String> highPriorityWorkers;
  private String targetPlatformFallback;
  private boolean autoConfigureHostPlatform;
  private boolean requireAvailabilityInfo;
  private boolean collectLocalExecutionStatistics;
  private boolean collectLocalSandboxExecutionStatistics;
  private boolean enableBzlDocDump;
  private boolean parallelAqueryOutput;
  private boolean showArtifacts;
  private boolean announce;
  private boolean actionCacheStoreOutputMetadata;
  private boolean discardActionsAfterExecution;
  private boolean deferParamFiles;
  private boolean checkFilesetDependenciesRecursively;
  private boolean skyframeNativeFileset;
  private boolean collapseDuplicateDefines;
  private boolean requireJavaPluginInfo;
  private boolean buildTransitiveRunfilesTrees;
  private boolean useNewWorkerPool;
  private String hostCrosstoolTop;
  private boolean useSemaphoreForJobs;
  private boolean skipTtvs;
  private String remoteAnalysisCache;
  private String unreachableCacheRetryInterval;
  private String jsonLog;
  private boolean multiReleaseDeployJars;
  private boolean disableNoCopts;
  private boolean experimentalCcImplementationDeps;
  private String experimentalFrontierViolationCheck;
  private boolean experimentalFrontierViolationVerbose;
  private boolean experimentalEnableSkyfocus;
  private String experimentalSkyfocusDumpKeys;
  private boolean experimentalSkyfocusDumpPostGcStats;
  private String experimentalSkyfocusHandlingStrategy;
  private List<String> activeDirectories;
  private String hostCompiler;
  private boolean disableNativeAppleBinaryRule;
  private boolean disableLegacyCcProvider;
  private boolean useSpecificToolFiles;
  private boolean javaTestAutoCreateDeployJar;
  private String pythonPath;
  private boolean experimentalPythonImportAllRepositories;
  private String pythonTop;
  private boolean useStandaloneLtoIndexingCommandLines;
  private boolean loadPythonRulesFromBzl;
  private boolean loadProtoRulesFromBzl;
  private boolean loadJavaRulesFromBzl;
  private String makeVariableSource;
  private boolean requireCtxInConfigureFeatures;
  private boolean forceIgnoreDashStatic;
  private boolean enableActionCountProfile;
  private boolean removeBinaryProfile;
  private boolean validateTopLevelHeaderInclusions;
  private boolean postProfileStartedEvent;
  private boolean dontUseJavaSourceInfoProvider;
  private String sdk;
  private String cpu;
  private String androidCrosstoolTop;
  private String androidLibcTopLabel;
  private List<String> fatApkCpus;
  private boolean incompatibleEnableGoToolchainResolution;
  private boolean addTestSupportToCompileTimeDeps;

  /**
   * Returns the abstract base type rather than this implementation class, so the OptionDefinition
   * lookups in equals and hashCode see the option set declared on the base.
   */
  @Override public final Class<? extends BazelRulesModule.BazelBuildGraveyardOptions> getOptionsClass() {
    return BazelRulesModule.BazelBuildGraveyardOptions.class;
  }

  @Override public final String toString() {
    // Joins the base class name directly to String.valueOf of the Options.toMap result, with no
    // separator; String.valueOf turns a null reference into the text null rather than failing.
    return BazelRulesModule.BazelBuildGraveyardOptions.class.getName() + String.valueOf(Options.toMap(this));
  }

  @Override
  public final boolean equals(Object that) {
    // Identity shortcut: an instance equals itself without walking any option definitions.
    if (this == that) {
      return true;
    }
    // The class is final, so only another instance of exactly this type passes; any other
    // implementation of BazelBuildGraveyardOptions with identical values is unequal, and a null
    // argument fails instanceof and returns false.
    if (!(that instanceof BazelRulesModule_BazelBuildGraveyardOptionsImpl)) {
      return false;
    }
    BazelRulesModule_BazelBuildGraveyardOptionsImpl other = (BazelRulesModule_BazelBuildGraveyardOptionsImpl) that;
    // getOptionsClass is final and returns a constant, so the same definition list applies to both
    // objects and each definition is read from both sides.
    Iterator iterator = OptionDefinition.getOptionDefinitions(getOptionsClass()).iterator();
    while (iterator.hasNext()) {
      OptionDefinition def = (OptionDefinition) iterator.next();
      // Objects.equals compares by value and treats two nulls as equal. Two instances holding the
      // text "a" in different String objects are equal here, even though a setter would count
      // swapping one object for the other as a change.
      if (!Objects.equals(def.getValue(this), def.getValue(other))) {
        return false;
      }
    }
    // Reached only when no definition differed; with an empty definition list any two instances of
    // this class are equal.
    return true;
  }

  @Override
  public final int hashCode() {
    // Seeds the hash with this class's own hash code, so the class identity is mixed in before any
    // option value.
    int result = BazelRulesModule_BazelBuildGraveyardOptionsImpl.class.hashCode();
    // Walks the same definition list as equals, in the order it is returned, so instances accepted
    // by equals feed identical value sequences and get the same hash.
    Iterator iterator = OptionDefinition.getOptionDefinitions(getOptionsClass()).iterator();
    while (iterator.hasNext()) {
      OptionDefinition def = (OptionDefinition) iterator.next();
      // Standard 31-multiplier fold: with seed s and two values hashing to 5 and 7, the result is
      // 31*(31*s+5)+7. Objects.hashCode gives 0 for null, and int overflow wraps around silently.
      result = 31 * result + Objects.hashCode(def.getValue(this));
    }
    return result;
  }


  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#mode
   */
  @Override
  public String getMode() {
    // Returns the stored reference as is, with no default applied in this class; null until
    // setMode stores something.
    return mode;
  }

  public void setMode(String mode) {
    // The guard compares references with !=, not equals: setMode twice with the same String
    // instance fires once, but a second String object spelled the same counts as different and
    // fires again. A fresh instance holds null, so setMode(null) first does nothing.
    if (this.mode != mode) {
      // The field is assigned before the hook, so any code run by onOptionChanged already sees the
      // new value.
      this.mode = mode;
      // Inherited hook, reached only on an actual change and never on a no-op assignment.
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#useTargetPlatformForTests
   */
  @Override
  public boolean getUseTargetPlatformForTests() {
    return useTargetPlatformForTests;
  }

  public void setUseTargetPlatformForTests(boolean useTargetPlatformForTests) {
    // For a primitive boolean the != guard is plain value comparison; on a fresh instance
    // setUseTargetPlatformForTests(false) changes nothing because the field already holds false.
    if (this.useTargetPlatformForTests != useTargetPlatformForTests) {
      this.useTargetPlatformForTests = useTargetPlatformForTests;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#incompatibleModifyExecutionInfoAdditive
   */
  @Override
  public boolean getIncompatibleModifyExecutionInfoAdditive() {
    return incompatibleModifyExecutionInfoAdditive;
  }

  /**
   * Toggling true then false fires onOptionChanged twice, once per transition, while true followed
   * by true fires it once.
   */
  public void setIncompatibleModifyExecutionInfoAdditive(boolean incompatibleModifyExecutionInfoAdditive) {
    if (this.incompatibleModifyExecutionInfoAdditive != incompatibleModifyExecutionInfoAdditive) {
      this.incompatibleModifyExecutionInfoAdditive = incompatibleModifyExecutionInfoAdditive;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#platformInOutputDir
   */
  @Override
  public TriState getPlatformInOutputDir() {
    return platformInOutputDir;
  }

  public void setPlatformInOutputDir(TriState platformInOutputDir) {
    // TriState is compared by identity as well; passing the value already held, including null on
    // a fresh instance, skips the hook.
    if (this.platformInOutputDir != platformInOutputDir) {
      this.platformInOutputDir = platformInOutputDir;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#useNewCgroupImplementation
   */
  @Override
  public boolean getUseNewCgroupImplementation() {
    return useNewCgroupImplementation;
  }

  /**
   * Guard, then assign, then notify, in that order; nothing runs when the value is unchanged.
   */
  public void setUseNewCgroupImplementation(boolean useNewCgroupImplementation) {
    if (this.useNewCgroupImplementation != useNewCgroupImplementation) {
      this.useNewCgroupImplementation = useNewCgroupImplementation;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#includeChangePrunedActions
   */
  @Override
  public boolean getIncludeChangePrunedActions() {
    return includeChangePrunedActions;
  }

  /**
   * The incoming value is neither validated nor normalized; whatever boolean arrives is stored
   * verbatim.
   */
  public void setIncludeChangePrunedActions(boolean includeChangePrunedActions) {
    if (this.includeChangePrunedActions != includeChangePrunedActions) {
      this.includeChangePrunedActions = includeChangePrunedActions;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#incompatibleUseToolchainResolution
   */
  @Override
  public boolean getIncompatibleUseToolchainResolution() {
    // Plain field read; equals and hashCode reach this option through OptionDefinition.getValue,
    // not by calling this method directly.
    return incompatibleUseToolchainResolution;
  }

  public void setIncompatibleUseToolchainResolution(boolean incompatibleUseToolchainResolution) {
    if (this.incompatibleUseToolchainResolution != incompatibleUseToolchainResolution) {
      this.incompatibleUseToolchainResolution = incompatibleUseToolchainResolution;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#applePlatforms
   */
  @Override
  public List<Label> getApplePlatforms() {
    // Returns the same list object that was passed in, so callers share it with this instance.
    return applePlatforms;
  }

  public void setApplePlatforms(List<Label> applePlatforms) {
    // Only a different list object passes the guard: adding an entry to the list already held and
    // passing it back here does not fire onOptionChanged.
    if (this.applePlatforms != applePlatforms) {
      this.applePlatforms = applePlatforms;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#usePlatformsInAppleCrosstoolTransition
   */
  @Override
  public boolean getUsePlatformsInAppleCrosstoolTransition() {
    return usePlatformsInAppleCrosstoolTransition;
  }

  /**
   * Setting the current value again is a no-op, so applying a full set of values produces no
   * notifications for booleans that did not change.
   */
  public void setUsePlatformsInAppleCrosstoolTransition(boolean usePlatformsInAppleCrosstoolTransition) {
    if (this.usePlatformsInAppleCrosstoolTransition != usePlatformsInAppleCrosstoolTransition) {
      this.usePlatformsInAppleCrosstoolTransition = usePlatformsInAppleCrosstoolTransition;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#objcProviderFromLinked
   */
  @Override
  public boolean getObjcProviderFromLinked() {
    // Returns false until this setter stores true.
    return objcProviderFromLinked;
  }

  public void setObjcProviderFromLinked(boolean objcProviderFromLinked) {
    if (this.objcProviderFromLinked != objcProviderFromLinked) {
      this.objcProviderFromLinked = objcProviderFromLinked;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#buildPythonZip
   */
  @Override
  public TriState getBuildPythonZip() {
    return buildPythonZip;
  }

  public void setBuildPythonZip(TriState buildPythonZip) {
    // Before the first call the field is null rather than a TriState constant, so the first call
    // with any non-null constant counts as a change and fires the hook.
    if (this.buildPythonZip != buildPythonZip) {
      this.buildPythonZip = buildPythonZip;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#incompatibleDefaultToExplicitInitPy
   */
  @Override
  public boolean getIncompatibleDefaultToExplicitInitPy() {
    return incompatibleDefaultToExplicitInitPy;
  }

  public void setIncompatibleDefaultToExplicitInitPy(boolean incompatibleDefaultToExplicitInitPy) {
    // Each effective call triggers exactly one onOptionChanged; there is no batching across
    // setters, so changing three options fires three hooks.
    if (this.incompatibleDefaultToExplicitInitPy != incompatibleDefaultToExplicitInitPy) {
      this.incompatibleDefaultToExplicitInitPy = incompatibleDefaultToExplicitInitPy;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#nativeRulesAllowlist
   */
  @Override
  public Label getNativeRulesAllowlist() {
    // Null until setNativeRulesAllowlist stores a Label; no default label is substituted here.
    return nativeRulesAllowlist;
  }

  public void setNativeRulesAllowlist(Label nativeRulesAllowlist) {
    // Labels are compared by reference: two distinct Label objects that equals would accept still
    // count as a change, while passing the instance already stored does not. Null is accepted and
    // stored like any other value.
    if (this.nativeRulesAllowlist != nativeRulesAllowlist) {
      this.nativeRulesAllowlist = nativeRulesAllowlist;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#disallowNativeRules
   */
  @Override
  public boolean getDisallowNativeRules() {
    return disallowNativeRules;
  }

  public void setDisallowNativeRules(boolean disallowNativeRules) {
    // After a change the field already holds the new value when onOptionChanged runs, so reading
    // it back inside that hook returns the value just set.
    if (this.disallowNativeRules != disallowNativeRules) {
      this.disallowNativeRules = disallowNativeRules;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#disablePyFragment
   */
  @Override
  public boolean getDisablePyFragment() {
    return disablePyFragment;
  }

  public void setDisablePyFragment(boolean disablePyFragment) {
    // A call with the stored value returns without touching the field.
    if (this.disablePyFragment != disablePyFragment) {
      this.disablePyFragment = disablePyFragment;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#incompatibleUsePythonToolchains
   */
  @Override
  public boolean getIncompatibleUsePythonToolchains() {
    return incompatibleUsePythonToolchains;
  }

  /**
   * The setter returns nothing, so a caller cannot tell from the call whether the value actually
   * changed.
   */
  public void setIncompatibleUsePythonToolchains(boolean incompatibleUsePythonToolchains) {
    if (this.incompatibleUsePythonToolchains != incompatibleUsePythonToolchains) {
      this.incompatibleUsePythonToolchains = incompatibleUsePythonToolchains;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#experimentalSyralixCcImport
   */
  @Override
  public boolean getExperimentalSyralixCcImport() {
    return experimentalSyralixCcImport;
  }

  public void setExperimentalSyralixCcImport(boolean experimentalSyralixCcImport) {
    // On a fresh instance setExperimentalSyralixCcImport(true) flips false to true and fires the
    // hook; an immediate second call with true finds the values equal and skips it.
    if (this.experimentalSyralixCcImport != experimentalSyralixCcImport) {
      this.experimentalSyralixCcImport = experimentalSyralixCcImport;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#experimentalPlatformCcTest
   */
  @Override
  public boolean getExperimentalPlatformCcTest() {
    // Returns the primitive directly; boolean options have no null case.
    return experimentalPlatformCcTest;
  }

  public void setExperimentalPlatformCcTest(boolean experimentalPlatformCcTest) {
    if (this.experimentalPlatformCcTest != experimentalPlatformCcTest) {
      this.experimentalPlatformCcTest = experimentalPlatformCcTest;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#removeDeadCode
   */
  @Override
  public boolean getRemoveDeadCode() {
    return removeDeadCode;
  }

  public void setRemoveDeadCode(boolean removeDeadCode) {
    // The hook runs synchronously inside this call, after the assignment and before the setter
    // returns.
    if (this.removeDeadCode != removeDeadCode) {
      this.removeDeadCode = removeDeadCode;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#translationFlags
   */
  @Override
  public List<String> getTranslationFlags() {
    // Returns null if the setter was never called or was last called with null; this class has no
    // empty-list fallback.
    return translationFlags;
  }

  public void setTranslationFlags(List<String> translationFlags) {
    // Passing null clears the list reference and fires the hook if a list was held; passing null
    // again afterwards does nothing.
    if (this.translationFlags != translationFlags) {
      this.translationFlags = translationFlags;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#deadCodeReport
   */
  @Override
  public String getDeadCodeReport() {
    return deadCodeReport;
  }

  public void setDeadCodeReport(String deadCodeReport) {
    // Only a change of referenced object, or between null and non-null, fires onOptionChanged;
    // matching text in a different object still counts as a change here, whereas equals would
    // treat two instances holding that text as equal.
    if (this.deadCodeReport != deadCodeReport) {
      this.deadCodeReport = deadCodeReport;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#experimentalProtoExtraActions
   */
  @Override
  public boolean getExperimentalProtoExtraActions() {
    return experimentalProtoExtraActions;
  }

  public void setExperimentalProtoExtraActions(boolean experimentalProtoExtraActions) {
    // Any option listed by OptionDefinition.getOptionDefinitions feeds equals and hashCode, so
    // changing it on an instance held as a hash key changes that instance's hash.
    if (this.experimentalProtoExtraActions != experimentalProtoExtraActions) {
      this.experimentalProtoExtraActions = experimentalProtoExtraActions;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#enableFdoProfileAbsolutePath
   */
  @Override
  public boolean getEnableFdoProfileAbsolutePath() {
    return enableFdoProfileAbsolutePath;
  }

  public void setEnableFdoProfileAbsolutePath(boolean enableFdoProfileAbsolutePath) {
    // The argument is stored as given; no other field is consulted or updated alongside it.
    if (this.enableFdoProfileAbsolutePath != enableFdoProfileAbsolutePath) {
      this.enableFdoProfileAbsolutePath = enableFdoProfileAbsolutePath;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#useGraphlessQuery
   */
  @Override
  public TriState getUseGraphlessQuery() {
    return useGraphlessQuery;
  }

  public void setUseGraphlessQuery(TriState useGraphlessQuery) {
    // Compared with !=; switching between two different TriState values fires the hook, and so
    // does going back to null.
    if (this.useGraphlessQuery != useGraphlessQuery) {
      this.useGraphlessQuery = useGraphlessQuery;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#useTopLevelTargetsForSymlinks
   */
  @Override
  public boolean getUseTopLevelTargetsForSymlinks() {
    return useTopLevelTargetsForSymlinks;
  }

  public void setUseTopLevelTargetsForSymlinks(boolean useTopLevelTargetsForSymlinks) {
    // useTopLevelTargetsForSymlinks is written and announced only when its value flips.
    if (this.useTopLevelTargetsForSymlinks != useTopLevelTargetsForSymlinks) {
      this.useTopLevelTargetsForSymlinks = useTopLevelTargetsForSymlinks;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#skyframePrepareAnalysis
   */
  @Override
  public boolean getSkyframePrepareAnalysis() {
    return skyframePrepareAnalysis;
  }

  public void setSkyframePrepareAnalysis(boolean skyframePrepareAnalysis) {
    // From a fresh instance, the sequence true, true, false fires onOptionChanged twice: on the
    // first call and on the third.
    if (this.skyframePrepareAnalysis != skyframePrepareAnalysis) {
      this.skyframePrepareAnalysis = skyframePrepareAnalysis;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#disableLegacyFlagsCcToolchainApi
   */
  @Override
  public boolean getDisableLegacyFlagsCcToolchainApi() {
    return disableLegacyFlagsCcToolchainApi;
  }

  public void setDisableLegacyFlagsCcToolchainApi(boolean disableLegacyFlagsCcToolchainApi) {
    // Nothing here links this option to any other; setting it neither checks nor changes a related
    // option.
    if (this.disableLegacyFlagsCcToolchainApi != disableLegacyFlagsCcToolchainApi) {
      this.disableLegacyFlagsCcToolchainApi = disableLegacyFlagsCcToolchainApi;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#enableProfileByDefault
   */
  @Override
  public boolean getEnableProfileByDefault() {
    return enableProfileByDefault;
  }

  public void setEnableProfileByDefault(boolean enableProfileByDefault) {
    // The hook call sits inside the if, so an unchanged value leaves both the field and any hook
    // side effects untouched.
    if (this.enableProfileByDefault != enableProfileByDefault) {
      this.enableProfileByDefault = enableProfileByDefault;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#overrideToolchainTransition
   */
  @Override
  public boolean getOverrideToolchainTransition() {
    return overrideToolchainTransition;
  }

  public void setOverrideToolchainTransition(boolean overrideToolchainTransition) {
    // Operates on a primitive boolean, so there is no null case and the != check is exact value
    // comparison.
    if (this.overrideToolchainTransition != overrideToolchainTransition) {
      this.overrideToolchainTransition = overrideToolchainTransition;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#parseHeadersSkippedIfCorrespondingSrcsFound
   */
  @Override
  public boolean getParseHeadersSkippedIfCorrespondingSrcsFound() {
    return parseHeadersSkippedIfCorrespondingSrcsFound;
  }

  public void setParseHeadersSkippedIfCorrespondingSrcsFound(boolean parseHeadersSkippedIfCorrespondingSrcsFound) {
    // Stores and notifies only on a false-to-true or true-to-false transition.
    if (this.parseHeadersSkippedIfCorrespondingSrcsFound != parseHeadersSkippedIfCorrespondingSrcsFound) {
      this.parseHeadersSkippedIfCorrespondingSrcsFound = parseHeadersSkippedIfCorrespondingSrcsFound;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#workerAsResource
   */
  @Override
  public boolean getWorkerAsResource() {
    return workerAsResource;
  }

  public void setWorkerAsResource(boolean workerAsResource) {
    // No synchronization is present, so this class does nothing to coordinate concurrent calls to
    // this setter and its getter.
    if (this.workerAsResource != workerAsResource) {
      this.workerAsResource = workerAsResource;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#highPriorityWorkers
   */
  @Override
  public List<String> getHighPriorityWorkers() {
    // Returns the held list, which may be null, empty or shared with whoever called the setter.
    return highPriorityWorkers;
  }

  public void setHighPriorityWorkers(List<String> highPriorityWorkers) {
    // An empty list and null are different references, so switching between them counts as a
    // change; two distinct empty lists also count as a change.
    if (this.highPriorityWorkers != highPriorityWorkers) {
      this.highPriorityWorkers = highPriorityWorkers;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#targetPlatformFallback
   */
  @Override
  public String getTargetPlatformFallback() {
    return targetPlatformFallback;
  }

  public void setTargetPlatformFallback(String targetPlatformFallback) {
    // After setTargetPlatformFallback(s), calling setTargetPlatformFallback(s) again is a no-op,
    // but setTargetPlatformFallback(new String(s)) stores the new object and fires the hook
    // although the text is the same.
    if (this.targetPlatformFallback != targetPlatformFallback) {
      this.targetPlatformFallback = targetPlatformFallback;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#autoConfigureHostPlatform
   */
  @Override
  public boolean getAutoConfigureHostPlatform() {
    return autoConfigureHostPlatform;
  }

  public void setAutoConfigureHostPlatform(boolean autoConfigureHostPlatform) {
    // There is no else branch: a matching value simply falls through and the method returns.
    if (this.autoConfigureHostPlatform != autoConfigureHostPlatform) {
      this.autoConfigureHostPlatform = autoConfigureHostPlatform;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#requireAvailabilityInfo
   */
  @Override
  public boolean getRequireAvailabilityInfo() {
    return requireAvailabilityInfo;
  }

  public void setRequireAvailabilityInfo(boolean requireAvailabilityInfo) {
    // The guard uses the old field value, so the first call on a fresh instance fires only if it
    // passes true.
    if (this.requireAvailabilityInfo != requireAvailabilityInfo) {
      this.requireAvailabilityInfo = requireAvailabilityInfo;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#collectLocalExecutionStatistics
   */
  @Override
  public boolean getCollectLocalExecutionStatistics() {
    return collectLocalExecutionStatistics;
  }

  public void setCollectLocalExecutionStatistics(boolean collectLocalExecutionStatistics) {
    // Only calls that actually flip collectLocalExecutionStatistics reach onOptionChanged, however
    // often the setter is invoked.
    if (this.collectLocalExecutionStatistics != collectLocalExecutionStatistics) {
      this.collectLocalExecutionStatistics = collectLocalExecutionStatistics;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#collectLocalSandboxExecutionStatistics
   */
  @Override
  public boolean getCollectLocalSandboxExecutionStatistics() {
    return collectLocalSandboxExecutionStatistics;
  }

  public void setCollectLocalSandboxExecutionStatistics(boolean collectLocalSandboxExecutionStatistics) {
    // Independent of collectLocalExecutionStatistics: setting one leaves the other untouched, and
    // each fires its own hook call.
    if (this.collectLocalSandboxExecutionStatistics != collectLocalSandboxExecutionStatistics) {
      this.collectLocalSandboxExecutionStatistics = collectLocalSandboxExecutionStatistics;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#enableBzlDocDump
   */
  @Override
  public boolean getEnableBzlDocDump() {
    return enableBzlDocDump;
  }

  public void setEnableBzlDocDump(boolean enableBzlDocDump) {
    // Nothing is returned or thrown; an unchanged value leaves the object exactly as it was.
    if (this.enableBzlDocDump != enableBzlDocDump) {
      this.enableBzlDocDump = enableBzlDocDump;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#parallelAqueryOutput
   */
  @Override
  public boolean getParallelAqueryOutput() {
    // Reports the last value stored by the setter, or false if none was stored.
    return parallelAqueryOutput;
  }

  public void setParallelAqueryOutput(boolean parallelAqueryOutput) {
    if (this.parallelAqueryOutput != parallelAqueryOutput) {
      this.parallelAqueryOutput = parallelAqueryOutput;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#showArtifacts
   */
  @Override
  public boolean getShowArtifacts() {
    return showArtifacts;
  }

  public void setShowArtifacts(boolean showArtifacts) {
    // The field is assigned before notification, so onOptionChanged never sees the old
    // showArtifacts value through this instance.
    if (this.showArtifacts != showArtifacts) {
      this.showArtifacts = showArtifacts;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#announce
   */
  @Override
  public boolean getAnnounce() {
    return announce;
  }

  public void setAnnounce(boolean announce) {
    // On a fresh instance the sequence false, false stores nothing and fires nothing, because the
    // field already holds false.
    if (this.announce != announce) {
      this.announce = announce;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#actionCacheStoreOutputMetadata
   */
  @Override
  public boolean getActionCacheStoreOutputMetadata() {
    return actionCacheStoreOutputMetadata;
  }

  public void setActionCacheStoreOutputMetadata(boolean actionCacheStoreOutputMetadata) {
    // One assignment and one notification; nothing derived is recomputed here.
    if (this.actionCacheStoreOutputMetadata != actionCacheStoreOutputMetadata) {
      this.actionCacheStoreOutputMetadata = actionCacheStoreOutputMetadata;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#discardActionsAfterExecution
   */
  @Override
  public boolean getDiscardActionsAfterExecution() {
    return discardActionsAfterExecution;
  }

  public void setDiscardActionsAfterExecution(boolean discardActionsAfterExecution) {
    // The identity guard reduces to "the new boolean must differ from the current one".
    if (this.discardActionsAfterExecution != discardActionsAfterExecution) {
      this.discardActionsAfterExecution = discardActionsAfterExecution;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#deferParamFiles
   */
  @Override
  public boolean getDeferParamFiles() {
    // Direct field read with no side effects; calling it never triggers onOptionChanged.
    return deferParamFiles;
  }

  public void setDeferParamFiles(boolean deferParamFiles) {
    if (this.deferParamFiles != deferParamFiles) {
      this.deferParamFiles = deferParamFiles;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#checkFilesetDependenciesRecursively
   */
  @Override
  public boolean getCheckFilesetDependenciesRecursively() {
    return checkFilesetDependenciesRecursively;
  }

  public void setCheckFilesetDependenciesRecursively(boolean checkFilesetDependenciesRecursively) {
    // From a fresh instance, true fires, false fires, and false again is ignored: three calls
    // yield two notifications.
    if (this.checkFilesetDependenciesRecursively != checkFilesetDependenciesRecursively) {
      this.checkFilesetDependenciesRecursively = checkFilesetDependenciesRecursively;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#skyframeNativeFileset
   */
  @Override
  public boolean getSkyframeNativeFileset() {
    return skyframeNativeFileset;
  }

  public void setSkyframeNativeFileset(boolean skyframeNativeFileset) {
    // Storing and announcing are the only effects; skyframeNativeFileset is not cross-checked
    // against any other field.
    if (this.skyframeNativeFileset != skyframeNativeFileset) {
      this.skyframeNativeFileset = skyframeNativeFileset;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#collapseDuplicateDefines
   */
  @Override
  public boolean getCollapseDuplicateDefines() {
    return collapseDuplicateDefines;
  }

  public void setCollapseDuplicateDefines(boolean collapseDuplicateDefines) {
    // If onOptionChanged throws, the field has already been updated, so the new value stays in
    // place even though the call fails.
    if (this.collapseDuplicateDefines != collapseDuplicateDefines) {
      this.collapseDuplicateDefines = collapseDuplicateDefines;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#requireJavaPluginInfo
   */
  @Override
  public boolean getRequireJavaPluginInfo() {
    return requireJavaPluginInfo;
  }

  public void setRequireJavaPluginInfo(boolean requireJavaPluginInfo) {
    // The guard makes the setter idempotent for a repeated value.
    if (this.requireJavaPluginInfo != requireJavaPluginInfo) {
      this.requireJavaPluginInfo = requireJavaPluginInfo;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#buildTransitiveRunfilesTrees
   */
  @Override
  public boolean getBuildTransitiveRunfilesTrees() {
    // The field is private, so code outside this class sees the value only through this getter or
    // its option definition.
    return buildTransitiveRunfilesTrees;
  }

  public void setBuildTransitiveRunfilesTrees(boolean buildTransitiveRunfilesTrees) {
    if (this.buildTransitiveRunfilesTrees != buildTransitiveRunfilesTrees) {
      this.buildTransitiveRunfilesTrees = buildTransitiveRunfilesTrees;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#useNewWorkerPool
   */
  @Override
  public boolean getUseNewWorkerPool() {
    return useNewWorkerPool;
  }

  public void setUseNewWorkerPool(boolean useNewWorkerPool) {
    // Exactly one hook call per flip of useNewWorkerPool.
    if (this.useNewWorkerPool != useNewWorkerPool) {
      this.useNewWorkerPool = useNewWorkerPool;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#hostCrosstoolTop
   */
  @Override
  public String getHostCrosstoolTop() {
    return hostCrosstoolTop;
  }

  public void setHostCrosstoolTop(String hostCrosstoolTop) {
    // The String is neither trimmed nor parsed; empty text is stored like any other value and
    // counts as a change if it is a different object from the one held.
    if (this.hostCrosstoolTop != hostCrosstoolTop) {
      this.hostCrosstoolTop = hostCrosstoolTop;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#useSemaphoreForJobs
   */
  @Override
  public boolean getUseSemaphoreForJobs() {
    return useSemaphoreForJobs;
  }

  public void setUseSemaphoreForJobs(boolean useSemaphoreForJobs) {
    // A no-op call leaves the hook unfired, so nothing behind onOptionChanged runs again for an
    // unchanged useSemaphoreForJobs.
    if (this.useSemaphoreForJobs != useSemaphoreForJobs) {
      this.useSemaphoreForJobs = useSemaphoreForJobs;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#skipTtvs
   */
  @Override
  public boolean getSkipTtvs() {
    return skipTtvs;
  }

  public void setSkipTtvs(boolean skipTtvs) {
    // Stores skipTtvs only when it differs from the current value, then notifies.
    if (this.skipTtvs != skipTtvs) {
      this.skipTtvs = skipTtvs;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#remoteAnalysisCache
   */
  @Override
  public String getRemoteAnalysisCache() {
    return remoteAnalysisCache;
  }

  public void setRemoteAnalysisCache(String remoteAnalysisCache) {
    // Null is a legal argument: going from a String to null fires the hook, and null to null does
    // not.
    if (this.remoteAnalysisCache != remoteAnalysisCache) {
      this.remoteAnalysisCache = remoteAnalysisCache;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#unreachableCacheRetryInterval
   */
  @Override
  public String getUnreachableCacheRetryInterval() {
    return unreachableCacheRetryInterval;
  }

  public void setUnreachableCacheRetryInterval(String unreachableCacheRetryInterval) {
    // Kept as raw text; nothing in this class parses or checks it, so any String is stored.
    if (this.unreachableCacheRetryInterval != unreachableCacheRetryInterval) {
      this.unreachableCacheRetryInterval = unreachableCacheRetryInterval;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#jsonLog
   */
  @Override
  public String getJsonLog() {
    return jsonLog;
  }

  public void setJsonLog(String jsonLog) {
    // The same String instance again is ignored, while another String with the same characters is
    // stored and announced.
    if (this.jsonLog != jsonLog) {
      this.jsonLog = jsonLog;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#multiReleaseDeployJars
   */
  @Override
  public boolean getMultiReleaseDeployJars() {
    return multiReleaseDeployJars;
  }

  public void setMultiReleaseDeployJars(boolean multiReleaseDeployJars) {
    // The setter keeps no history, so flipping the value and then flipping it back counts as two
    // changes.
    if (this.multiReleaseDeployJars != multiReleaseDeployJars) {
      this.multiReleaseDeployJars = multiReleaseDeployJars;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#disableNoCopts
   */
  @Override
  public boolean getDisableNoCopts() {
    // Reflects a change immediately: after a flipping call, getDisableNoCopts returns the new
    // value.
    return disableNoCopts;
  }

  public void setDisableNoCopts(boolean disableNoCopts) {
    if (this.disableNoCopts != disableNoCopts) {
      this.disableNoCopts = disableNoCopts;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#experimentalCcImplementationDeps
   */
  @Override
  public boolean getExperimentalCcImplementationDeps() {
    return experimentalCcImplementationDeps;
  }

  public void setExperimentalCcImplementationDeps(boolean experimentalCcImplementationDeps) {
    // onOptionChanged takes no arguments, so this call tells the hook nothing about which option
    // changed or what the old value was.
    if (this.experimentalCcImplementationDeps != experimentalCcImplementationDeps) {
      this.experimentalCcImplementationDeps = experimentalCcImplementationDeps;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#experimentalFrontierViolationCheck
   */
  @Override
  public String getExperimentalFrontierViolationCheck() {
    return experimentalFrontierViolationCheck;
  }

  public void setExperimentalFrontierViolationCheck(String experimentalFrontierViolationCheck) {
    // Holds whatever text was last set; the text is not interpreted anywhere in this class.
    if (this.experimentalFrontierViolationCheck != experimentalFrontierViolationCheck) {
      this.experimentalFrontierViolationCheck = experimentalFrontierViolationCheck;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#experimentalFrontierViolationVerbose
   */
  @Override
  public boolean getExperimentalFrontierViolationVerbose() {
    return experimentalFrontierViolationVerbose;
  }

  public void setExperimentalFrontierViolationVerbose(boolean experimentalFrontierViolationVerbose) {
    // Setting this boolean leaves experimentalFrontierViolationCheck untouched, and each setter
    // notifies separately.
    if (this.experimentalFrontierViolationVerbose != experimentalFrontierViolationVerbose) {
      this.experimentalFrontierViolationVerbose = experimentalFrontierViolationVerbose;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#experimentalEnableSkyfocus
   */
  @Override
  public boolean getExperimentalEnableSkyfocus() {
    return experimentalEnableSkyfocus;
  }

  public void setExperimentalEnableSkyfocus(boolean experimentalEnableSkyfocus) {
    // A fresh instance given true and then true again fires once; given false first, it does not
    // fire, since false is already held.
    if (this.experimentalEnableSkyfocus != experimentalEnableSkyfocus) {
      this.experimentalEnableSkyfocus = experimentalEnableSkyfocus;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#experimentalSkyfocusDumpKeys
   */
  @Override
  public String getExperimentalSkyfocusDumpKeys() {
    return experimentalSkyfocusDumpKeys;
  }

  public void setExperimentalSkyfocusDumpKeys(String experimentalSkyfocusDumpKeys) {
    // Passing the exact stored object skips the hook; passing null while a String is held clears
    // it and fires.
    if (this.experimentalSkyfocusDumpKeys != experimentalSkyfocusDumpKeys) {
      this.experimentalSkyfocusDumpKeys = experimentalSkyfocusDumpKeys;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#experimentalSkyfocusDumpPostGcStats
   */
  @Override
  public boolean getExperimentalSkyfocusDumpPostGcStats() {
    return experimentalSkyfocusDumpPostGcStats;
  }

  public void setExperimentalSkyfocusDumpPostGcStats(boolean experimentalSkyfocusDumpPostGcStats) {
    // A primitive flag cannot be set to an unset or null state, only to true or false.
    if (this.experimentalSkyfocusDumpPostGcStats != experimentalSkyfocusDumpPostGcStats) {
      this.experimentalSkyfocusDumpPostGcStats = experimentalSkyfocusDumpPostGcStats;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#experimentalSkyfocusHandlingStrategy
   */
  @Override
  public String getExperimentalSkyfocusHandlingStrategy() {
    return experimentalSkyfocusHandlingStrategy;
  }

  public void setExperimentalSkyfocusHandlingStrategy(String experimentalSkyfocusHandlingStrategy) {
    // Any String is stored here unchecked; this class performs no validation.
    if (this.experimentalSkyfocusHandlingStrategy != experimentalSkyfocusHandlingStrategy) {
      this.experimentalSkyfocusHandlingStrategy = experimentalSkyfocusHandlingStrategy;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#activeDirectories
   */
  @Override
  public List<String> getActiveDirectories() {
    // Returns the held reference; changes made through it bypass the setter and its notification.
    return activeDirectories;
  }

  public void setActiveDirectories(List<String> activeDirectories) {
    // Replacing the list with a new list holding the same entries still fires the hook, because
    // the guard sees a different reference; contents are never compared here.
    if (this.activeDirectories != activeDirectories) {
      this.activeDirectories = activeDirectories;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#hostCompiler
   */
  @Override
  public String getHostCompiler() {
    return hostCompiler;
  }

  public void setHostCompiler(String hostCompiler) {
    // Setting hostCompiler does not affect hostCrosstoolTop or any other String option; each is
    // stored and announced on its own.
    if (this.hostCompiler != hostCompiler) {
      this.hostCompiler = hostCompiler;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#disableNativeAppleBinaryRule
   */
  @Override
  public boolean getDisableNativeAppleBinaryRule() {
    return disableNativeAppleBinaryRule;
  }

  public void setDisableNativeAppleBinaryRule(boolean disableNativeAppleBinaryRule) {
    // An unchanged argument returns without writing the field, so the getter keeps returning the
    // same value.
    if (this.disableNativeAppleBinaryRule != disableNativeAppleBinaryRule) {
      this.disableNativeAppleBinaryRule = disableNativeAppleBinaryRule;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#disableLegacyCcProvider
   */
  @Override
  public boolean getDisableLegacyCcProvider() {
    return disableLegacyCcProvider;
  }

  public void setDisableLegacyCcProvider(boolean disableLegacyCcProvider) {
    // Change detection relies only on the field's current value; this class keeps no dirty flag or
    // counter.
    if (this.disableLegacyCcProvider != disableLegacyCcProvider) {
      this.disableLegacyCcProvider = disableLegacyCcProvider;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#useSpecificToolFiles
   */
  @Override
  public boolean getUseSpecificToolFiles() {
    return useSpecificToolFiles;
  }

  public void setUseSpecificToolFiles(boolean useSpecificToolFiles) {
    // Calling this with false, true, true, false in turn on a fresh instance fires on the second
    // and fourth calls only.
    if (this.useSpecificToolFiles != useSpecificToolFiles) {
      this.useSpecificToolFiles = useSpecificToolFiles;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#javaTestAutoCreateDeployJar
   */
  @Override
  public boolean getJavaTestAutoCreateDeployJar() {
    return javaTestAutoCreateDeployJar;
  }

  public void setJavaTestAutoCreateDeployJar(boolean javaTestAutoCreateDeployJar) {
    // The hook runs on the caller's thread, inside this setter.
    if (this.javaTestAutoCreateDeployJar != javaTestAutoCreateDeployJar) {
      this.javaTestAutoCreateDeployJar = javaTestAutoCreateDeployJar;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#pythonPath
   */
  @Override
  public String getPythonPath() {
    return pythonPath;
  }

  public void setPythonPath(String pythonPath) {
    // With a held, setPythonPath(a) produces no call; setPythonPath(null) afterwards produces one,
    // and getPythonPath then returns null.
    if (this.pythonPath != pythonPath) {
      this.pythonPath = pythonPath;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#experimentalPythonImportAllRepositories
   */
  @Override
  public boolean getExperimentalPythonImportAllRepositories() {
    return experimentalPythonImportAllRepositories;
  }

  public void setExperimentalPythonImportAllRepositories(boolean experimentalPythonImportAllRepositories) {
    // Two instances differing only in this flag are unequal under equals, provided its definition
    // is listed for the base options class.
    if (this.experimentalPythonImportAllRepositories != experimentalPythonImportAllRepositories) {
      this.experimentalPythonImportAllRepositories = experimentalPythonImportAllRepositories;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#pythonTop
   */
  @Override
  public String getPythonTop() {
    return pythonTop;
  }

  public void setPythonTop(String pythonTop) {
    // Stored as raw text, not as a Label, so no parsing or resolution happens here.
    if (this.pythonTop != pythonTop) {
      this.pythonTop = pythonTop;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#useStandaloneLtoIndexingCommandLines
   */
  @Override
  public boolean getUseStandaloneLtoIndexingCommandLines() {
    return useStandaloneLtoIndexingCommandLines;
  }

  public void setUseStandaloneLtoIndexingCommandLines(boolean useStandaloneLtoIndexingCommandLines) {
    // Setting true twice in a row gives one notification; the guard absorbs the second call.
    if (this.useStandaloneLtoIndexingCommandLines != useStandaloneLtoIndexingCommandLines) {
      this.useStandaloneLtoIndexingCommandLines = useStandaloneLtoIndexingCommandLines;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#loadPythonRulesFromBzl
   */
  @Override
  public boolean getLoadPythonRulesFromBzl() {
    return loadPythonRulesFromBzl;
  }

  public void setLoadPythonRulesFromBzl(boolean loadPythonRulesFromBzl) {
    // Each of the three loadXRulesFromBzl flags has its own field and setter; setting one never
    // alters the other two.
    if (this.loadPythonRulesFromBzl != loadPythonRulesFromBzl) {
      this.loadPythonRulesFromBzl = loadPythonRulesFromBzl;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#loadProtoRulesFromBzl
   */
  @Override
  public boolean getLoadProtoRulesFromBzl() {
    return loadProtoRulesFromBzl;
  }

  public void setLoadProtoRulesFromBzl(boolean loadProtoRulesFromBzl) {
    // Stores the new value and then notifies; an equal value is ignored.
    if (this.loadProtoRulesFromBzl != loadProtoRulesFromBzl) {
      this.loadProtoRulesFromBzl = loadProtoRulesFromBzl;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#loadJavaRulesFromBzl
   */
  @Override
  public boolean getLoadJavaRulesFromBzl() {
    // Returns false until a call to setLoadJavaRulesFromBzl passes true.
    return loadJavaRulesFromBzl;
  }

  public void setLoadJavaRulesFromBzl(boolean loadJavaRulesFromBzl) {
    if (this.loadJavaRulesFromBzl != loadJavaRulesFromBzl) {
      this.loadJavaRulesFromBzl = loadJavaRulesFromBzl;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#makeVariableSource
   */
  @Override
  public String getMakeVariableSource() {
    return makeVariableSource;
  }

  public void setMakeVariableSource(String makeVariableSource) {
    // Empty text and null are distinct references here: switching from "" to null fires the hook.
    if (this.makeVariableSource != makeVariableSource) {
      this.makeVariableSource = makeVariableSource;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#requireCtxInConfigureFeatures
   */
  @Override
  public boolean getRequireCtxInConfigureFeatures() {
    return requireCtxInConfigureFeatures;
  }

  public void setRequireCtxInConfigureFeatures(boolean requireCtxInConfigureFeatures) {
    // The setter is public and the field private, so every write from outside this class passes
    // through this guard and the hook.
    if (this.requireCtxInConfigureFeatures != requireCtxInConfigureFeatures) {
      this.requireCtxInConfigureFeatures = requireCtxInConfigureFeatures;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#forceIgnoreDashStatic
   */
  @Override
  public boolean getForceIgnoreDashStatic() {
    return forceIgnoreDashStatic;
  }

  public void setForceIgnoreDashStatic(boolean forceIgnoreDashStatic) {
    // From a fresh instance, false, true, false gives two hook calls: the first call matches the
    // default and is skipped.
    if (this.forceIgnoreDashStatic != forceIgnoreDashStatic) {
      this.forceIgnoreDashStatic = forceIgnoreDashStatic;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#enableActionCountProfile
   */
  @Override
  public boolean getEnableActionCountProfile() {
    return enableActionCountProfile;
  }

  public void setEnableActionCountProfile(boolean enableActionCountProfile) {
    // On a change only the field and the hook are touched.
    if (this.enableActionCountProfile != enableActionCountProfile) {
      this.enableActionCountProfile = enableActionCountProfile;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#removeBinaryProfile
   */
  @Override
  public boolean getRemoveBinaryProfile() {
    return removeBinaryProfile;
  }

  public void setRemoveBinaryProfile(boolean removeBinaryProfile) {
    // The guard checks the current field value, not the starting one, so restoring the original
    // value after a change fires again.
    if (this.removeBinaryProfile != removeBinaryProfile) {
      this.removeBinaryProfile = removeBinaryProfile;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#validateTopLevelHeaderInclusions
   */
  @Override
  public boolean getValidateTopLevelHeaderInclusions() {
    return validateTopLevelHeaderInclusions;
  }

  public void setValidateTopLevelHeaderInclusions(boolean validateTopLevelHeaderInclusions) {
    // An equal argument exits without any effect.
    if (this.validateTopLevelHeaderInclusions != validateTopLevelHeaderInclusions) {
      this.validateTopLevelHeaderInclusions = validateTopLevelHeaderInclusions;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#postProfileStartedEvent
   */
  @Override
  public boolean getPostProfileStartedEvent() {
    return postProfileStartedEvent;
  }

  public void setPostProfileStartedEvent(boolean postProfileStartedEvent) {
    // After the first call with true, later calls with true cost a single comparison each.
    if (this.postProfileStartedEvent != postProfileStartedEvent) {
      this.postProfileStartedEvent = postProfileStartedEvent;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#dontUseJavaSourceInfoProvider
   */
  @Override
  public boolean getDontUseJavaSourceInfoProvider() {
    // The field cannot be null, so before any call this reports the default false.
    return dontUseJavaSourceInfoProvider;
  }

  public void setDontUseJavaSourceInfoProvider(boolean dontUseJavaSourceInfoProvider) {
    if (this.dontUseJavaSourceInfoProvider != dontUseJavaSourceInfoProvider) {
      this.dontUseJavaSourceInfoProvider = dontUseJavaSourceInfoProvider;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#sdk
   */
  @Override
  public String getSdk() {
    return sdk;
  }

  public void setSdk(String sdk) {
    // A fresh instance holds null, so setSdk(null) is a no-op while any non-null String fires the
    // hook.
    if (this.sdk != sdk) {
      this.sdk = sdk;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#cpu
   */
  @Override
  public String getCpu() {
    return cpu;
  }

  public void setCpu(String cpu) {
    // Stored as an unvalidated String; the guard fires for any different object, even one with the
    // same text.
    if (this.cpu != cpu) {
      this.cpu = cpu;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#androidCrosstoolTop
   */
  @Override
  public String getAndroidCrosstoolTop() {
    return androidCrosstoolTop;
  }

  public void setAndroidCrosstoolTop(String androidCrosstoolTop) {
    // No relation to hostCrosstoolTop is enforced; the two String options are stored and announced
    // independently.
    if (this.androidCrosstoolTop != androidCrosstoolTop) {
      this.androidCrosstoolTop = androidCrosstoolTop;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#androidLibcTopLabel
   */
  @Override
  public String getAndroidLibcTopLabel() {
    return androidLibcTopLabel;
  }

  public void setAndroidLibcTopLabel(String androidLibcTopLabel) {
    // The value is held as a String rather than a Label, so no label parsing occurs here and
    // comparison is by String reference.
    if (this.androidLibcTopLabel != androidLibcTopLabel) {
      this.androidLibcTopLabel = androidLibcTopLabel;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#fatApkCpus
   */
  @Override
  public List<String> getFatApkCpus() {
    // Returns the held list or null, the same object last stored by setFatApkCpus.
    return fatApkCpus;
  }

  public void setFatApkCpus(List<String> fatApkCpus) {
    // Only a new list reference counts as a change; reordering or editing the entries of the held
    // list in place is invisible to this guard.
    if (this.fatApkCpus != fatApkCpus) {
      this.fatApkCpus = fatApkCpus;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#incompatibleEnableGoToolchainResolution
   */
  @Override
  public boolean getIncompatibleEnableGoToolchainResolution() {
    return incompatibleEnableGoToolchainResolution;
  }

  public void setIncompatibleEnableGoToolchainResolution(boolean incompatibleEnableGoToolchainResolution) {
    // Setting true on a fresh instance fires once; setting false first changes nothing.
    if (this.incompatibleEnableGoToolchainResolution != incompatibleEnableGoToolchainResolution) {
      this.incompatibleEnableGoToolchainResolution = incompatibleEnableGoToolchainResolution;
      onOptionChanged();
    }
  }

  /**
   * @see BazelRulesModule.BazelBuildGraveyardOptions#addTestSupportToCompileTimeDeps
   */
  @Override
  public boolean getAddTestSupportToCompileTimeDeps() {
    // Returns false until this option has been set to true.
    return addTestSupportToCompileTimeDeps;
  }

  public void setAddTestSupportToCompileTimeDeps(boolean addTestSupportToCompileTimeDeps) {
    // Like every other setter in this class, it writes and notifies only when the boolean actually
    // changes.
    if (this.addTestSupportToCompileTimeDeps != addTestSupportToCompileTimeDeps) {
      this.addTestSupportToCompileTimeDeps = addTestSupportToCompileTimeDeps;
      onOptionChanged();
    }
  }}
