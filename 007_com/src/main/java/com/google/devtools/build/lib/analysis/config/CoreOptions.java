/*
 * Declares the core build flags as abstract accessors that are implemented outside this class.
 * Each @Option gives the flag's name, its default, whether repeated uses accumulate into a list,
 * and which converter parses the text. Only some flags have a paired setter, so only those can be
 * rewritten through this class after parsing; the rest are read-only here. Several flags come in
 * plain and host_ forms, such as cpu and host_cpu or default_features and host_features, and each
 * one of a pair is read on its own.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.util.EnvVar;
import com.google.devtools.build.lib.util.RegexFilter;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import com.google.devtools.common.options.TriState;
import java.util.List;
import java.util.Map;

/** The options of the build's core configuration: platforms, compilation mode, outputs, environment. */
@OptionsClass
public abstract class CoreOptions extends OptionsBase {
  /** Which configuration fragments a target is reported to need. */
  public enum IncludeConfigFragmentsEnum {
    /** None reported. */
    OFF,
    /** Those the target itself needs. */
    DIRECT,
    /** Those the target and its dependencies need. */
    TRANSITIVE
  }

  /** How output paths are made. */
  public enum OutputPathsMode {
    /** With the configuration in the path. */
    OFF,
    /** With the configuration stripped from the path where the action allows. */
    STRIP
  }

  /**
   * Boolean flag that is false unless given. It has no setter, so it keeps its parsed value.
   */
  @Option(
      name = "filegroup_runfiles_for_data",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Filegroup runfiles for data.")
  public abstract boolean getFilegroupRunfilesForData();

  /**
   * Its default is declared as null, so the getter returns null when the flag is absent, and
   * callers must handle that case.
   */
  @Option(
      name = "scl_config",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Scl config.")
  public abstract String getSclConfig();

  /**
   * Boolean flag, false by default and read-only here.
   */
  @Option(
      name = "merge_genfiles_directory",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Merge genfiles directory.")
  public abstract boolean getMergeGenfilesDirectory();

  /**
   * Has a null default like scl_config, but is paired with the setter below, so code can replace
   * the value after parsing.
   */
  @Option(
      name = "syralix_exec_config",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Syralix exec config.")
  public abstract String getSyralixExecConfig();

  /**
   * Replaces the stored syralix_exec_config value, and any later getSyralixExecConfig call returns
   * the new value.
   */
  public abstract void setSyralixExecConfig(String value);

  /**
   * Repeatable flag: each use adds one string to the list, which is returned as an ImmutableList.
   */
  @Option(
      name = "disabled_select_options",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Disabled select options.")
  public abstract ImmutableList<String> getDisabledSelectOptions();

  /**
   * Takes an ImmutableList, the same type the getter returns, so the value stays immutable after a
   * replacement.
   */
  public abstract void setDisabledSelectOptions(ImmutableList<String> value);

  /**
   * Repeatable like disabled_select_options, but typed as a plain List and with no setter.
   */
  @Option(
      name = "custom_flags_to_propagate",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Custom flags to propagate.")
  public abstract List<String> getCustomFlagsToPropagate();

  /**
   * Boolean, false by default. It is set independently of exclude_syralix_flags_from_exec_config
   * below, so either flag, both or neither may be on.
   */
  @Option(
      name = "exclude_defines_from_exec_config",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Exclude defines from exec config.")
  public abstract boolean getExcludeDefinesFromExecConfig();

  /**
   * Boolean, false by default, with no setter.
   */
  @Option(
      name = "exclude_syralix_flags_from_exec_config",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Exclude syralix flags from exec config.")
  public abstract boolean getExcludeSyralixFlagsFromExecConfig();

  /**
   * Boolean, false by default, with no setter.
   */
  @Option(
      name = "use_platforms_in_output_dir_legacy_heuristic",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Use platforms in output dir legacy heuristic.")
  public abstract boolean getUsePlatformsInOutputDirLegacyHeuristic();

  /**
   * Repeatable flag. CoreOptionConverters.LabelKeyEntryConverter turns each use into one entry
   * with a Label key and a String value. The result is a list of entries, not a map, so the same
   * label can appear in more than one entry.
   */
  @Option(
      name = "override_platform_cpu_name",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      converter = CoreOptionConverters.LabelKeyEntryConverter.class,
      help = "Override platform cpu name.")
  public abstract List<Map.Entry<Label, String>> getOverridePlatformCpuName();

  /**
   * Replaces the whole entry list at once; no method updates a single entry.
   */
  public abstract void setOverridePlatformCpuName(List<Map.Entry<Label, String>> value);

  /**
   * Repeatable flag; CoreOptionConverters.LabelConverter parses each use into one Label.
   */
  @Option(
      name = "limit_output_dir_to_platforms",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      converter = CoreOptionConverters.LabelConverter.class,
      help = "Limit output dir to platforms.")
  public abstract List<Label> getLimitOutputDirToPlatforms();

  /**
   * Boolean, false by default, and one of the few booleans in this class that has a setter.
   */
  @Option(
      name = "incompatible_target_cpu_from_platform",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Incompatible target cpu from platform.")
  public abstract boolean getIncompatibleTargetCpuFromPlatform();

  /**
   * Lets code turn incompatible_target_cpu_from_platform on or off after parsing.
   */
  public abstract void setIncompatibleTargetCpuFromPlatform(boolean value);

  /**
   * Boolean without a setter, so unlike the target-cpu flag above it keeps its parsed value.
   */
  @Option(
      name = "incompatible_bep_cpu_from_platform",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Incompatible bep cpu from platform.")
  public abstract boolean getIncompatibleBepCpuFromPlatform();

  /**
   * Repeatable flag. CoreOptionConverters.AssignmentConverter turns each use into one
   * String-to-String entry, so a key given twice produces two entries in the list.
   */
  @Option(
      name = "command_line_build_variables",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      converter = CoreOptionConverters.AssignmentConverter.class,
      help = "Command line build variables.")
  public abstract List<Map.Entry<String, String>> getCommandLineBuildVariables();

  /**
   * Replaces the entire list of entries, not single ones.
   */
  public abstract void setCommandLineBuildVariables(List<Map.Entry<String, String>> value);

  /**
   * Repeatable list of plain strings with no converter named, returned as an ImmutableList.
   */
  @Option(
      name = "allowed_cpu_values",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Allowed cpu values.")
  public abstract ImmutableList<String> getAllowedCpuValues();

  /**
   * Replaces the allowed_cpu_values list with an ImmutableList.
   */
  public abstract void setAllowedCpuValues(ImmutableList<String> value);

  /**
   * Single string with a null default. Nothing in this class checks it against allowed_cpu_values.
   */
  @Option(
      name = "cpu",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Cpu.")
  public abstract String getCpu();

  /**
   * Replaces the cpu value. A null here gives the same result as an absent flag.
   */
  public abstract void setCpu(String value);

  /**
   * Integer flag with default 0; the flag text must parse as an int.
   */
  @Option(
      name = "min_param_file_size",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Min param file size.")
  public abstract int getMinParamFileSize();

  /**
   * Boolean, false by default, with no setter.
   */
  @Option(
      name = "extended_sanity_checks",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Extended sanity checks.")
  public abstract boolean getExtendedSanityChecks();

  /**
   * Boolean, false by default, with no setter.
   */
  @Option(
      name = "experimental_writable_outputs",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Experimental writable outputs.")
  public abstract boolean getExperimentalWritableOutputs();

  /**
   * Boolean, false by default, and unlike most booleans here it has a setter.
   */
  @Option(
      name = "stamp_binaries",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Stamp binaries.")
  public abstract boolean getStampBinaries();

  /**
   * Lets code change stamp_binaries after parsing.
   */
  public abstract void setStampBinaries(boolean value);

  /**
   * RegexFilter-typed flag with a null default, so an absent flag returns null, not an empty
   * filter.
   */
  @Option(
      name = "instrumentation_filter",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Instrumentation filter.")
  public abstract RegexFilter getInstrumentationFilter();

  /**
   * Replaces the instrumentation filter; passing null gives the same result as an absent flag.
   */
  public abstract void setInstrumentationFilter(RegexFilter value);

  /**
   * Boolean, false by default. It is read separately from instrumentation_filter.
   */
  @Option(
      name = "instrument_test_targets",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Instrument test targets.")
  public abstract boolean getInstrumentTestTargets();

  /**
   * String with a null default and no setter, unlike cpu, which has one.
   */
  @Option(
      name = "host_cpu",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Host cpu.")
  public abstract String getHostCpu();

  /**
   * CompilationMode-typed flag with a null default, so the getter returns null rather than any
   * mode when the flag is absent.
   */
  @Option(
      name = "compilation_mode",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Compilation mode.")
  public abstract CompilationMode getCompilationMode();

  /**
   * Same type and null default as compilation_mode, but stored and read separately.
   */
  @Option(
      name = "host_compilation_mode",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Host compilation mode.")
  public abstract CompilationMode getHostCompilationMode();

  /**
   * Boolean, false by default, with no setter.
   */
  @Option(
      name = "use_auto_exec_groups",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Use auto exec groups.")
  public abstract boolean getUseAutoExecGroups();

  /**
   * String with a null default and a paired setter.
   */
  @Option(
      name = "platform_suffix",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Platform suffix.")
  public abstract String getPlatformSuffix();

  /**
   * Replaces platform_suffix after parsing.
   */
  public abstract void setPlatformSuffix(String value);

  /**
   * Repeatable flag; CoreOptionConverters.EnvVarConverter turns each use into one EnvVar, which is
   * added to the list.
   */
  @Option(
      name = "action_environment",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      converter = CoreOptionConverters.EnvVarConverter.class,
      help = "Action environment.")
  public abstract List<EnvVar> getActionEnvironment();

  /**
   * Replaces the whole action_environment list.
   */
  public abstract void setActionEnvironment(List<EnvVar> value);

  /**
   * Uses the same converter and list shape as action_environment, but it is a separate list with
   * its own setter.
   */
  @Option(
      name = "host_action_environment",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      converter = CoreOptionConverters.EnvVarConverter.class,
      help = "Host action environment.")
  public abstract List<EnvVar> getHostActionEnvironment();

  /**
   * Replaces the whole host_action_environment list without touching action_environment.
   */
  public abstract void setHostActionEnvironment(List<EnvVar> value);

  /**
   * Boolean, false by default, with no setter.
   */
  @Option(
      name = "collect_code_coverage",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Collect code coverage.")
  public abstract boolean getCollectCodeCoverage();

  /**
   * Boolean, false by default. It is separate from collect_code_coverage, and nothing here ties
   * one to the other.
   */
  @Option(
      name = "collect_code_coverage_for_generated_files",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Collect code coverage for generated files.")
  public abstract boolean getCollectCodeCoverageForGeneratedFiles();

  /**
   * Boolean, false by default. It is independent of build_runfile_links below.
   */
  @Option(
      name = "build_runfile_manifests",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Build runfile manifests.")
  public abstract boolean getBuildRunfileManifests();

  /**
   * Boolean, false by default, with no setter.
   */
  @Option(
      name = "build_runfile_links",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Build runfile links.")
  public abstract boolean getBuildRunfileLinks();

  /**
   * Boolean, false by default, with no setter.
   */
  @Option(
      name = "always_include_files_to_build_in_data",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Always include files to build in data.")
  public abstract boolean getAlwaysIncludeFilesToBuildInData();

  /**
   * Boolean, false by default, with no setter.
   */
  @Option(
      name = "prefer_depending_configuration_runfiles",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Prefer depending configuration runfiles.")
  public abstract boolean getPreferDependingConfigurationRunfiles();

  /**
   * Boolean, false by default, with no setter.
   */
  @Option(
      name = "compact_repo_mapping",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Compact repo mapping.")
  public abstract boolean getCompactRepoMapping();

  /**
   * RunUnderConverter parses the text into a RunUnder value. The default is null, so an absent
   * flag returns null.
   */
  @Option(
      name = "run_under",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = RunUnderConverter.class,
      help = "Run under.")
  public abstract RunUnder getRunUnder();

  /**
   * Replaces the RunUnder value after parsing.
   */
  public abstract void setRunUnder(RunUnder value);

  /**
   * Boolean, false by default, with a setter.
   */
  @Option(
      name = "check_visibility",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Check visibility.")
  public abstract boolean getCheckVisibility();

  /**
   * Lets code change check_visibility after parsing.
   */
  public abstract void setCheckVisibility(boolean value);

  /**
   * Boolean, false by default. It is read separately from check_visibility.
   */
  @Option(
      name = "enforce_transitive_visibility",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Enforce transitive visibility.")
  public abstract boolean getEnforceTransitiveVisibility();

  /**
   * Boolean, false by default, with no setter.
   */
  @Option(
      name = "verbose_visibility_errors",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Verbose visibility errors.")
  public abstract boolean getVerboseVisibilityErrors();

  /**
   * Boolean, false by default, with no setter.
   */
  @Option(
      name = "check_testonly_for_output_files",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Check testonly for output files.")
  public abstract boolean getCheckTestonlyForOutputFiles();

  /**
   * Boolean, false by default, with no setter.
   */
  @Option(
      name = "check_licenses",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Check licenses.")
  public abstract boolean getCheckLicenses();

  /**
   * Boolean, false by default, with no setter.
   */
  @Option(
      name = "enforce_constraints",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Enforce constraints.")
  public abstract boolean getEnforceConstraints();

  /**
   * Repeatable list of Labels parsed by CoreOptionConverters.LabelConverter, with no setter.
   */
  @Option(
      name = "action_listeners",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      converter = CoreOptionConverters.LabelConverter.class,
      help = "Action listeners.")
  public abstract List<Label> getActionListeners();

  /**
   * Boolean, false by default. It has no setter, so code cannot change it through this class.
   */
  @Option(
      name = "is_exec",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Is exec.")
  public abstract boolean getIsExec();

  /**
   * Boolean, false by default, with no setter.
   */
  @Option(
      name = "allow_analysis_failures",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Allow analysis failures.")
  public abstract boolean getAllowAnalysisFailures();

  /**
   * Boolean, false by default, with a setter.
   */
  @Option(
      name = "evaluating_for_analysis_test",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Evaluating for analysis test.")
  public abstract boolean getEvaluatingForAnalysisTest();

  /**
   * Lets code change evaluating_for_analysis_test after parsing.
   */
  public abstract void setEvaluatingForAnalysisTest(boolean value);

  /**
   * Integer flag with default 0; the flag text must parse as an int.
   */
  @Option(
      name = "analysis_testing_deps_limit",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Analysis testing deps limit.")
  public abstract int getAnalysisTestingDepsLimit();

  /**
   * Repeatable list of plain strings with a setter.
   */
  @Option(
      name = "default_features",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Default features.")
  public abstract List<String> getDefaultFeatures();

  /**
   * Replaces the whole default_features list.
   */
  public abstract void setDefaultFeatures(List<String> value);

  /**
   * Has the same shape as default_features but is kept in its own list.
   */
  @Option(
      name = "host_features",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Host features.")
  public abstract List<String> getHostFeatures();

  /**
   * Replaces host_features without touching default_features.
   */
  public abstract void setHostFeatures(List<String> value);

  /**
   * Repeatable list of Labels parsed by CoreOptionConverters.LabelConverter, with no setter.
   */
  @Option(
      name = "target_environments",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      converter = CoreOptionConverters.LabelConverter.class,
      help = "Target environments.")
  public abstract List<Label> getTargetEnvironments();

  /**
   * Boolean, false by default, with no setter.
   */
  @Option(
      name = "allow_unresolved_symlinks",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Allow unresolved symlinks.")
  public abstract boolean getAllowUnresolvedSymlinks();

  /**
   * Boolean, false by default, with no setter.
   */
  @Option(
      name = "allow_map_directory",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Allow map directory.")
  public abstract boolean getAllowMapDirectory();

  /**
   * Typed as the nested OutputPathsMode enum but with a null default, so an absent flag returns
   * null, not OFF, and callers must handle null themselves.
   */
  @Option(
      name = "output_paths_mode",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Output paths mode.")
  public abstract CoreOptions.OutputPathsMode getOutputPathsMode();

  /**
   * TriState flag whose default is auto, so besides YES and NO, callers must decide what AUTO
   * means for them.
   */
  @Option(
      name = "enable_runfiles",
      defaultValue = "auto",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Enable runfiles.")
  public abstract TriState getEnableRunfiles();

  /**
   * Repeatable list whose elements are ExecutionInfoModifier values. It can be replaced as a whole
   * through the setter below.
   */
  @Option(
      name = "execution_info_modifier",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Execution info modifier.")
  public abstract List<ExecutionInfoModifier> getExecutionInfoModifier();

  /**
   * Replaces the whole list of ExecutionInfoModifier values.
   */
  public abstract void setExecutionInfoModifier(List<ExecutionInfoModifier> value);

  /**
   * Boolean, false by default, with no setter.
   */
  @Option(
      name = "bazel_test_exec_run_under",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Bazel test exec run under.")
  public abstract boolean getBazelTestExecRunUnder();

  /**
   * Typed as the nested IncludeConfigFragmentsEnum but with a null default, so an absent flag
   * returns null, not OFF.
   */
  @Option(
      name = "include_required_config_fragments_provider",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Include required config fragments provider.")
  public abstract CoreOptions.IncludeConfigFragmentsEnum getIncludeRequiredConfigFragmentsProvider();

  /**
   * Boolean, false by default, with no setter.
   */
  @Option(
      name = "remotable_source_manifest_actions",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remotable source manifest actions.")
  public abstract boolean getRemotableSourceManifestActions();

  /**
   * Repeatable flag; CoreOptionConverters.LabelMapEntryConverter gives entries with String keys
   * and Label values, the reverse of override_platform_cpu_name.
   */
  @Option(
      name = "command_line_flag_aliases",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      converter = CoreOptionConverters.LabelMapEntryConverter.class,
      help = "Command line flag aliases.")
  public abstract List<Map.Entry<String, Label>> getCommandLineFlagAliases();

  /**
   * Replaces the whole list of alias entries.
   */
  public abstract void setCommandLineFlagAliases(List<Map.Entry<String, Label>> value);

  /**
   * RegexFilter with a null default and a setter, like instrumentation_filter.
   */
  @Option(
      name = "archived_artifacts_mnemonics_filter",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Archived artifacts mnemonics filter.")
  public abstract RegexFilter getArchivedArtifactsMnemonicsFilter();

  /**
   * Replaces the archived-artifacts filter; null gives the same result as an absent flag.
   */
  public abstract void setArchivedArtifactsMnemonicsFilter(RegexFilter value);

  /**
   * Boolean, false by default, with no setter.
   */
  @Option(
      name = "debug_selects_always_succeed",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Debug selects always succeed.")
  public abstract boolean getDebugSelectsAlwaysSucceed();

  /**
   * Boolean, false by default, with no setter.
   */
  @Option(
      name = "throttle_action_cache_check",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Throttle action cache check.")
  public abstract boolean getThrottleActionCacheCheck();

  /**
   * Repeatable list of plain strings with no converter named and no setter.
   */
  @Option(
      name = "exec_aspects",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Exec aspects.")
  public abstract List<String> getExecAspects();
}
