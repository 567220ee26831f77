/*
 * Registers one options class with the runtime: getCommandOptions passes the command to ifBuilds
 * along with BazelBuildGraveyardOptions. The nested class only declares flags. Each abstract
 * getter is filled in by the options parser from its @Option annotation, so the flag name,
 * default, repeatability and converter live in the annotation, not in the method. Several getters
 * are named differently from their flags (getCpu for --legacy_cpu, getTranslationFlags for
 * --legacy_translation_flags). A search by flag name and a search by getter name therefore find
 * different text.
 */
package com.google.devtools.build.lib.bazel.rules;

import com.google.devtools.build.lib.analysis.config.CoreOptionConverters;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.runtime.BlazeModule;
import com.google.devtools.build.lib.runtime.Command;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import com.google.devtools.common.options.TriState;
import java.util.List;

/** Adds the rules' options to the commands that build. */
public final class BazelRulesModule extends BlazeModule {
  /** Options of the build that the rules no longer read; they are still accepted. */
  @OptionsClass
  public abstract static class BazelBuildGraveyardOptions extends OptionsBase {
    /**
     * The flag is spelled --mode. With default null, the getter returns null until a value is
     * given.
     */
    @Option(
        name = "mode",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Mode.")
    public abstract String getMode();

    /**
     * A bare --use_target_platform_for_tests sets true, while --nouse_target_platform_for_tests or
     * no flag leaves false.
     */
    @Option(
        name = "use_target_platform_for_tests",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Use target platform for tests.")
    public abstract boolean getUseTargetPlatformForTests();

    /**
     * Boolean defaulting to false; the value may also be written as =true or =false.
     */
    @Option(
        name = "incompatible_modify_execution_info_additive",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Incompatible modify execution info additive.")
    public abstract boolean getIncompatibleModifyExecutionInfoAdditive();

    /**
     * A TriState defaulting to auto, the third state beside yes and no, so callers deal with three
     * outcomes.
     */
    @Option(
        name = "platform_in_output_dir",
        defaultValue = "auto",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Platform in output dir.")
    public abstract TriState getPlatformInOutputDir();

    /**
     * Boolean, false by default; when the flag is repeated, the last occurrence decides the value.
     */
    @Option(
        name = "use_new_cgroup_implementation",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Use new cgroup implementation.")
    public abstract boolean getUseNewCgroupImplementation();

    /**
     * Boolean, false unless the flag is given; the value must be boolean text.
     */
    @Option(
        name = "include_change_pruned_actions",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Include change pruned actions.")
    public abstract boolean getIncludeChangePrunedActions();

    /**
     * Boolean defaulting to false. Both --incompatible_use_toolchain_resolution and its --no form
     * are accepted.
     */
    @Option(
        name = "incompatible_use_toolchain_resolution",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Incompatible use toolchain resolution.")
    public abstract boolean getIncompatibleUseToolchainResolution();

    /**
     * Repeatable: LabelConverter parses each occurrence into one Label and appends it, so order
     * follows the command line. Text that is not a valid label fails parsing.
     */
    @Option(
        name = "apple_platforms",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        allowMultiple = true,
        converter = CoreOptionConverters.LabelConverter.class,
        help = "Apple platforms.")
    public abstract List<Label> getApplePlatforms();

    /**
     * Boolean, false by default; nothing in this class ties it to --apple_platforms.
     */
    @Option(
        name = "use_platforms_in_apple_crosstool_transition",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Use platforms in apple crosstool transition.")
    public abstract boolean getUsePlatformsInAppleCrosstoolTransition();

    /**
     * Boolean defaulting to false; a bare --objc_provider_from_linked sets true.
     */
    @Option(
        name = "objc_provider_from_linked",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Objc provider from linked.")
    public abstract boolean getObjcProviderFromLinked();

    /**
     * TriState defaulting to auto, like platform_in_output_dir, so three values must be handled
     * rather than two.
     */
    @Option(
        name = "build_python_zip",
        defaultValue = "auto",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Build python zip.")
    public abstract TriState getBuildPythonZip();

    /**
     * Boolean, false unless set; --noincompatible_default_to_explicit_init_py spells false
     * explicitly.
     */
    @Option(
        name = "incompatible_default_to_explicit_init_py",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Incompatible default to explicit init py.")
    public abstract boolean getIncompatibleDefaultToExplicitInitPy();

    /**
     * A single Label parsed by LabelConverter. With default null, the getter returns null when the
     * flag is absent, not a label.
     */
    @Option(
        name = "native_rules_allowlist",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        converter = CoreOptionConverters.LabelConverter.class,
        help = "Native rules allowlist.")
    public abstract Label getNativeRulesAllowlist();

    /**
     * Boolean defaulting to false; it is declared separately from native_rules_allowlist and not
     * linked to it here.
     */
    @Option(
        name = "disallow_native_rules",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Disallow native rules.")
    public abstract boolean getDisallowNativeRules();

    /**
     * Boolean, false when the flag is absent.
     */
    @Option(
        name = "disable_py_fragment",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Disable py fragment.")
    public abstract boolean getDisablePyFragment();

    /**
     * Boolean defaulting to false; a repeated flag takes its last value.
     */
    @Option(
        name = "incompatible_use_python_toolchains",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Incompatible use python toolchains.")
    public abstract boolean getIncompatibleUsePythonToolchains();

    /**
     * Boolean, false by default; the flag name must be typed exactly as declared.
     */
    @Option(
        name = "experimental_syralix_cc_import",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Experimental syralix cc import.")
    public abstract boolean getExperimentalSyralixCcImport();

    /**
     * Boolean defaulting to false; a bare flag sets true.
     */
    @Option(
        name = "experimental_platform_cc_test",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Experimental platform cc test.")
    public abstract boolean getExperimentalPlatformCcTest();

    /**
     * Boolean, false when absent, with --noremove_dead_code available for an explicit false.
     */
    @Option(
        name = "remove_dead_code",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Remove dead code.")
    public abstract boolean getRemoveDeadCode();

    /**
     * The flag is --legacy_translation_flags, while the getter drops the legacy prefix. Each
     * occurrence appends one string.
     */
    @Option(
        name = "legacy_translation_flags",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        allowMultiple = true,
        help = "Translation flags.")
    public abstract List<String> getTranslationFlags();

    /**
     * The flag --legacy_dead_code_report maps to getDeadCodeReport. The getter returns null when
     * the flag is absent.
     */
    @Option(
        name = "legacy_dead_code_report",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Dead code report.")
    public abstract String getDeadCodeReport();

    /**
     * Boolean defaulting to false; only boolean text is accepted as a value.
     */
    @Option(
        name = "experimental_proto_extra_actions",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Experimental proto extra actions.")
    public abstract boolean getExperimentalProtoExtraActions();

    /**
     * The flag --legacy_enable_fdo_profile_absolute_path maps to getEnableFdoProfileAbsolutePath,
     * which is false by default.
     */
    @Option(
        name = "legacy_enable_fdo_profile_absolute_path",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Enable fdo profile absolute path.")
    public abstract boolean getEnableFdoProfileAbsolutePath();

    /**
     * TriState whose default is auto, not a yes-or-no value.
     */
    @Option(
        name = "use_graphless_query",
        defaultValue = "auto",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Use graphless query.")
    public abstract TriState getUseGraphlessQuery();

    /**
     * Boolean, false unless given; a bare --use_top_level_targets_for_symlinks sets true.
     */
    @Option(
        name = "use_top_level_targets_for_symlinks",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Use top level targets for symlinks.")
    public abstract boolean getUseTopLevelTargetsForSymlinks();

    /**
     * Boolean defaulting to false; the last occurrence wins if the flag is repeated.
     */
    @Option(
        name = "skyframe_prepare_analysis",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Skyframe prepare analysis.")
    public abstract boolean getSkyframePrepareAnalysis();

    /**
     * Boolean, false when absent, with a --no form for explicit false.
     */
    @Option(
        name = "disable_legacy_flags_cc_toolchain_api",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Disable legacy flags cc toolchain api.")
    public abstract boolean getDisableLegacyFlagsCcToolchainApi();

    /**
     * Boolean defaulting to false.
     */
    @Option(
        name = "enable_profile_by_default",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Enable profile by default.")
    public abstract boolean getEnableProfileByDefault();

    /**
     * Boolean, false unless the flag is given.
     */
    @Option(
        name = "override_toolchain_transition",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Override toolchain transition.")
    public abstract boolean getOverrideToolchainTransition();

    /**
     * Boolean defaulting to false; the long flag name must match exactly.
     */
    @Option(
        name = "parse_headers_skipped_if_corresponding_srcs_found",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Parse headers skipped if corresponding srcs found.")
    public abstract boolean getParseHeadersSkippedIfCorrespondingSrcsFound();

    /**
     * Boolean, false by default; a bare --worker_as_resource sets true.
     */
    @Option(
        name = "worker_as_resource",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Worker as resource.")
    public abstract boolean getWorkerAsResource();

    /**
     * Repeatable: each occurrence appends one string, and the list keeps command-line order.
     */
    @Option(
        name = "high_priority_workers",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        allowMultiple = true,
        help = "High priority workers.")
    public abstract List<String> getHighPriorityWorkers();

    /**
     * A single string. With default null, the getter returns null when the flag is absent.
     */
    @Option(
        name = "target_platform_fallback",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Target platform fallback.")
    public abstract String getTargetPlatformFallback();

    /**
     * Boolean defaulting to false.
     */
    @Option(
        name = "auto_configure_host_platform",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Auto configure host platform.")
    public abstract boolean getAutoConfigureHostPlatform();

    /**
     * Boolean, false unless given; --norequire_availability_info spells false explicitly.
     */
    @Option(
        name = "require_availability_info",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Require availability info.")
    public abstract boolean getRequireAvailabilityInfo();

    /**
     * Boolean defaulting to false. It is declared apart from the sandbox variant below, and each
     * is set on its own.
     */
    @Option(
        name = "collect_local_execution_statistics",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Collect local execution statistics.")
    public abstract boolean getCollectLocalExecutionStatistics();

    /**
     * Boolean, false by default, set independently of collect_local_execution_statistics.
     */
    @Option(
        name = "collect_local_sandbox_execution_statistics",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Collect local sandbox execution statistics.")
    public abstract boolean getCollectLocalSandboxExecutionStatistics();

    /**
     * Boolean defaulting to false; a bare flag sets true.
     */
    @Option(
        name = "enable_bzl_doc_dump",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Enable bzl doc dump.")
    public abstract boolean getEnableBzlDocDump();

    /**
     * Boolean, false when the flag is absent.
     */
    @Option(
        name = "parallel_aquery_output",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Parallel aquery output.")
    public abstract boolean getParallelAqueryOutput();

    /**
     * Boolean defaulting to false; the last occurrence wins when repeated.
     */
    @Option(
        name = "show_artifacts",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Show artifacts.")
    public abstract boolean getShowArtifacts();

    /**
     * Boolean, false by default; the flag is spelled --announce.
     */
    @Option(
        name = "announce",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Announce.")
    public abstract boolean getAnnounce();

    /**
     * Boolean defaulting to false; a bare --action_cache_store_output_metadata sets true.
     */
    @Option(
        name = "action_cache_store_output_metadata",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Action cache store output metadata.")
    public abstract boolean getActionCacheStoreOutputMetadata();

    /**
     * Boolean, false unless given.
     */
    @Option(
        name = "discard_actions_after_execution",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Discard actions after execution.")
    public abstract boolean getDiscardActionsAfterExecution();

    /**
     * Boolean defaulting to false, with a --no form for explicit false.
     */
    @Option(
        name = "defer_param_files",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Defer param files.")
    public abstract boolean getDeferParamFiles();

    /**
     * Boolean, false by default.
     */
    @Option(
        name = "check_fileset_dependencies_recursively",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Check fileset dependencies recursively.")
    public abstract boolean getCheckFilesetDependenciesRecursively();

    /**
     * Boolean defaulting to false; only boolean text is accepted.
     */
    @Option(
        name = "skyframe_native_fileset",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Skyframe native fileset.")
    public abstract boolean getSkyframeNativeFileset();

    /**
     * Boolean, false when the flag is absent.
     */
    @Option(
        name = "collapse_duplicate_defines",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Collapse duplicate defines.")
    public abstract boolean getCollapseDuplicateDefines();

    /**
     * Boolean defaulting to false; a bare flag sets true.
     */
    @Option(
        name = "require_java_plugin_info",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Require java plugin info.")
    public abstract boolean getRequireJavaPluginInfo();

    /**
     * Boolean, false unless given; a repeated flag takes its last value.
     */
    @Option(
        name = "build_transitive_runfiles_trees",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Build transitive runfiles trees.")
    public abstract boolean getBuildTransitiveRunfilesTrees();

    /**
     * Boolean defaulting to false.
     */
    @Option(
        name = "use_new_worker_pool",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Use new worker pool.")
    public abstract boolean getUseNewWorkerPool();

    /**
     * A plain string, not parsed as a label. The getter returns null when the flag is absent.
     */
    @Option(
        name = "host_crosstool_top",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Host crosstool top.")
    public abstract String getHostCrosstoolTop();

    /**
     * Boolean, false by default.
     */
    @Option(
        name = "use_semaphore_for_jobs",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Use semaphore for jobs.")
    public abstract boolean getUseSemaphoreForJobs();

    /**
     * Boolean defaulting to false; the flag is spelled --skip_ttvs.
     */
    @Option(
        name = "skip_ttvs",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Skip ttvs.")
    public abstract boolean getSkipTtvs();

    /**
     * Kept as raw text with default null, so the getter returns null when the flag is absent.
     */
    @Option(
        name = "remote_analysis_cache",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Remote analysis cache.")
    public abstract String getRemoteAnalysisCache();

    /**
     * Held as a String rather than a Duration, so the text is kept as given without checking its
     * form. It is null when absent.
     */
    @Option(
        name = "unreachable_cache_retry_interval",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Unreachable cache retry interval.")
    public abstract String getUnreachableCacheRetryInterval();

    /**
     * A single string defaulting to null; when repeated, the last value is kept.
     */
    @Option(
        name = "json_log",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Json log.")
    public abstract String getJsonLog();

    /**
     * Boolean, false unless the flag is given.
     */
    @Option(
        name = "multi_release_deploy_jars",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Multi release deploy jars.")
    public abstract boolean getMultiReleaseDeployJars();

    /**
     * Boolean defaulting to false; a bare --disable_no_copts sets true.
     */
    @Option(
        name = "disable_no_copts",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Disable no copts.")
    public abstract boolean getDisableNoCopts();

    /**
     * Boolean, false by default.
     */
    @Option(
        name = "experimental_cc_implementation_deps",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Experimental cc implementation deps.")
    public abstract boolean getExperimentalCcImplementationDeps();

    /**
     * A plain string rather than an enum, so any text is accepted. The getter returns null when
     * the flag is absent.
     */
    @Option(
        name = "experimental_frontier_violation_check",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Experimental frontier violation check.")
    public abstract String getExperimentalFrontierViolationCheck();

    /**
     * Boolean defaulting to false, declared separately from the string option above.
     */
    @Option(
        name = "experimental_frontier_violation_verbose",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Experimental frontier violation verbose.")
    public abstract boolean getExperimentalFrontierViolationVerbose();

    /**
     * Boolean, false when absent; a bare flag sets true.
     */
    @Option(
        name = "experimental_enable_skyfocus",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Experimental enable skyfocus.")
    public abstract boolean getExperimentalEnableSkyfocus();

    /**
     * A string defaulting to null; no converter restricts its values.
     */
    @Option(
        name = "experimental_skyfocus_dump_keys",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Experimental skyfocus dump keys.")
    public abstract String getExperimentalSkyfocusDumpKeys();

    /**
     * Boolean defaulting to false.
     */
    @Option(
        name = "experimental_skyfocus_dump_post_gc_stats",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Experimental skyfocus dump post gc stats.")
    public abstract boolean getExperimentalSkyfocusDumpPostGcStats();

    /**
     * Any text is accepted since the type is String. The getter returns null when the flag is
     * absent.
     */
    @Option(
        name = "experimental_skyfocus_handling_strategy",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Experimental skyfocus handling strategy.")
    public abstract String getExperimentalSkyfocusHandlingStrategy();

    /**
     * Repeatable: each occurrence appends one string in command-line order.
     */
    @Option(
        name = "active_directories",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        allowMultiple = true,
        help = "Active directories.")
    public abstract List<String> getActiveDirectories();

    /**
     * A single string; the getter returns null until the flag is given.
     */
    @Option(
        name = "host_compiler",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Host compiler.")
    public abstract String getHostCompiler();

    /**
     * Boolean, false by default, with a --no form for explicit false.
     */
    @Option(
        name = "disable_native_apple_binary_rule",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Disable native apple binary rule.")
    public abstract boolean getDisableNativeAppleBinaryRule();

    /**
     * Boolean defaulting to false.
     */
    @Option(
        name = "disable_legacy_cc_provider",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Disable legacy cc provider.")
    public abstract boolean getDisableLegacyCcProvider();

    /**
     * Boolean, false unless given; the last occurrence wins when repeated.
     */
    @Option(
        name = "use_specific_tool_files",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Use specific tool files.")
    public abstract boolean getUseSpecificToolFiles();

    /**
     * Boolean defaulting to false; a bare flag sets true.
     */
    @Option(
        name = "java_test_auto_create_deploy_jar",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Java test auto create deploy jar.")
    public abstract boolean getJavaTestAutoCreateDeployJar();

    /**
     * Kept as a plain string, not a PathFragment. The getter returns null when the flag is absent.
     */
    @Option(
        name = "python_path",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Python path.")
    public abstract String getPythonPath();

    /**
     * Boolean, false by default.
     */
    @Option(
        name = "experimental_python_import_all_repositories",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Experimental python import all repositories.")
    public abstract boolean getExperimentalPythonImportAllRepositories();

    /**
     * A plain string, not a Label; the getter returns null when the flag is absent.
     */
    @Option(
        name = "python_top",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Python top.")
    public abstract String getPythonTop();

    /**
     * Boolean defaulting to false.
     */
    @Option(
        name = "use_standalone_lto_indexing_command_lines",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Use standalone lto indexing command lines.")
    public abstract boolean getUseStandaloneLtoIndexingCommandLines();

    /**
     * Boolean, false unless given. It is one of three load_*_rules_from_bzl flags, each set on its
     * own.
     */
    @Option(
        name = "load_python_rules_from_bzl",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Load python rules from bzl.")
    public abstract boolean getLoadPythonRulesFromBzl();

    /**
     * Boolean defaulting to false, independent of the python and java variants.
     */
    @Option(
        name = "load_proto_rules_from_bzl",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Load proto rules from bzl.")
    public abstract boolean getLoadProtoRulesFromBzl();

    /**
     * Boolean, false by default; a bare --load_java_rules_from_bzl sets true.
     */
    @Option(
        name = "load_java_rules_from_bzl",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Load java rules from bzl.")
    public abstract boolean getLoadJavaRulesFromBzl();

    /**
     * A single string defaulting to null; no converter checks the text.
     */
    @Option(
        name = "make_variable_source",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Make variable source.")
    public abstract String getMakeVariableSource();

    /**
     * Boolean defaulting to false.
     */
    @Option(
        name = "require_ctx_in_configure_features",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Require ctx in configure features.")
    public abstract boolean getRequireCtxInConfigureFeatures();

    /**
     * Boolean, false when absent, with --noforce_ignore_dash_static for explicit false.
     */
    @Option(
        name = "force_ignore_dash_static",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Force ignore dash static.")
    public abstract boolean getForceIgnoreDashStatic();

    /**
     * Boolean defaulting to false.
     */
    @Option(
        name = "enable_action_count_profile",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Enable action count profile.")
    public abstract boolean getEnableActionCountProfile();

    /**
     * Boolean, false unless the flag is given.
     */
    @Option(
        name = "remove_binary_profile",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Remove binary profile.")
    public abstract boolean getRemoveBinaryProfile();

    /**
     * Boolean defaulting to false; only boolean text is accepted.
     */
    @Option(
        name = "validate_top_level_header_inclusions",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Validate top level header inclusions.")
    public abstract boolean getValidateTopLevelHeaderInclusions();

    /**
     * Boolean, false by default; a bare flag sets true.
     */
    @Option(
        name = "post_profile_started_event",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Post profile started event.")
    public abstract boolean getPostProfileStartedEvent();

    /**
     * Boolean defaulting to false.
     */
    @Option(
        name = "dont_use_java_source_info_provider",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Dont use java source info provider.")
    public abstract boolean getDontUseJavaSourceInfoProvider();

    /**
     * The flag is --sdk. It is a plain string and returns null when absent.
     */
    @Option(
        name = "sdk",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Sdk.")
    public abstract String getSdk();

    /**
     * The flag is --legacy_cpu while the getter is getCpu. With the null default, an absent flag
     * yields null.
     */
    @Option(
        name = "legacy_cpu",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Cpu.")
    public abstract String getCpu();

    /**
     * Held as a plain string rather than a Label; the getter returns null when the flag is absent.
     */
    @Option(
        name = "android_crosstool_top",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Android crosstool top.")
    public abstract String getAndroidCrosstoolTop();

    /**
     * A string despite the label in its name, so the text is not parsed. The getter returns null
     * when the flag is absent.
     */
    @Option(
        name = "android_libc_top_label",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Android libc top label.")
    public abstract String getAndroidLibcTopLabel();

    /**
     * Repeatable: each occurrence appends one string, and order follows the command line.
     */
    @Option(
        name = "fat_apk_cpus",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        allowMultiple = true,
        help = "Fat apk cpus.")
    public abstract List<String> getFatApkCpus();

    /**
     * Boolean defaulting to false.
     */
    @Option(
        name = "incompatible_enable_go_toolchain_resolution",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Incompatible enable go toolchain resolution.")
    public abstract boolean getIncompatibleEnableGoToolchainResolution();

    /**
     * Boolean, false unless given; a bare --add_test_support_to_compile_time_deps sets true.
     */
    @Option(
        name = "add_test_support_to_compile_time_deps",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Add test support to compile time deps.")
    public abstract boolean getAddTestSupportToCompileTimeDeps();
}

  /**
   * Hands the command and BazelBuildGraveyardOptions to ifBuilds, inherited from BlazeModule,
   * which decides from the command alone what is returned. The call is made afresh on every
   * invocation, and no state is kept.
   */
  @Override
  public Iterable<Class<? extends OptionsBase>> getCommandOptions(Command command) {
    return ifBuilds(command, BazelBuildGraveyardOptions.class);
  }
}
