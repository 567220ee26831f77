/*
 * Declares the options that BlazeRuntime adds to every command, alongside UiOptions, as abstract
 * getters each described by an @Option annotation. The options library fills them when the
 * dispatcher parses the rc files and the command line. An option whose defaultValue is null reads
 * as null when it is not given. An option with allowMultiple collects each occurrence in
 * command-line order. Options that have setters can be changed by code after parsing, and the
 * getter then returns the new value.
 */
package com.google.devtools.build.lib.runtime;

import com.google.devtools.build.lib.analysis.config.CoreOptionConverters;
import com.google.devtools.build.lib.profiler.MemoryProfiler;
import com.google.devtools.build.lib.profiler.ProfilerTask;
import com.google.devtools.build.lib.profiler.SlimProfileConfiguration;
import com.google.devtools.build.lib.util.EnvVar;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import com.google.devtools.common.options.TriState;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;

/** Options every command takes: rc configs, profiling, logging, the client's environment. */
@OptionsClass
public abstract class CommonCommandOptions extends OptionsBase {
  /**
   * A boolean that is false unless given; as a plain flag it needs no value.
   */
  @Option(
      name = "enable_platform_specific_config",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Enable platform specific config.")
  public abstract boolean getEnablePlatformSpecificConfig();

  /**
   * Repeatable: --config=a --config=b yields [a, b] in command-line order, and null default means
   * no entries were given.
   */
  @Option(
      name = "config",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Configs.")
  public abstract List<String> getConfigs();

  /**
   * LevelConverter turns the text into a java.util.logging Level; a value it cannot convert fails
   * parsing, which the dispatcher reports as COMMAND_LINE_ERROR.
   */
  @Option(
      name = "verbosity",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.LevelConverter.class,
      help = "Verbosity.")
  public abstract Level getVerbosity();

  /**
   * PathFragmentConverter turns the text into a PathFragment; null when not given.
   */
  @Option(
      name = "client_cwd",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.PathFragmentConverter.class,
      help = "Client cwd.")
  public abstract PathFragment getClientCwd();

  /**
   * A boolean, false unless given.
   */
  @Option(
      name = "announce_rc_options",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Announce rc options.")
  public abstract boolean getAnnounceRcOptions();

  /**
   * A boolean, false unless given.
   */
  @Option(
      name = "always_profile_slow_operations",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Always profile slow operations.")
  public abstract boolean getAlwaysProfileSlowOperations();

  /**
   * A Duration, null unless given; its setter below lets code after parsing replace it.
   */
  @Option(
      name = "install_base_gc_max_age",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Install base gc max age.")
  public abstract Duration getInstallBaseGcMaxAge();

  /**
   * Replaces the parsed install_base_gc_max_age value; later reads of the getter see this one.
   */
  public abstract void setInstallBaseGcMaxAge(Duration value);

  /**
   * A Duration, null unless given, with a setter below.
   */
  @Option(
      name = "action_cache_gc_idle_delay",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Action cache gc idle delay.")
  public abstract Duration getActionCacheGcIdleDelay();

  /**
   * Replaces the parsed action_cache_gc_idle_delay value.
   */
  public abstract void setActionCacheGcIdleDelay(Duration value);

  /**
   * An int whose default is 0 when the option is not given; it has a setter below like the other
   * action cache values.
   */
  @Option(
      name = "action_cache_gc_threshold",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Action cache gc threshold.")
  public abstract int getActionCacheGcThreshold();

  /**
   * Replaces the parsed action_cache_gc_threshold value.
   */
  public abstract void setActionCacheGcThreshold(int value);

  /**
   * A Duration, null unless given, with a setter below.
   */
  @Option(
      name = "action_cache_gc_max_age",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Action cache gc max age.")
  public abstract Duration getActionCacheGcMaxAge();

  /**
   * Replaces the parsed action_cache_gc_max_age value.
   */
  public abstract void setActionCacheGcMaxAge(Duration value);

  /**
   * A boolean, false unless given.
   */
  @Option(
      name = "enable_thread_dump",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Enable thread dump.")
  public abstract boolean getEnableThreadDump();

  /**
   * A Duration, null unless given; it has no setter, so only parsing sets it.
   */
  @Option(
      name = "thread_dump_interval",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Thread dump interval.")
  public abstract Duration getThreadDumpInterval();

  /**
   * A Duration, null unless given; it is read only, as it has no setter.
   */
  @Option(
      name = "thread_dump_action_execution_inactivity_duration",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Thread dump action execution inactivity duration.")
  public abstract Duration getThreadDumpActionExecutionInactivityDuration();

  /**
   * UuidConverter turns the text into a UUID; text it cannot parse fails option parsing, which the
   * dispatcher turns into COMMAND_LINE_ERROR.
   */
  @Option(
      name = "invocation_id",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.UuidConverter.class,
      help = "Invocation id.")
  public abstract UUID getInvocationId();

  /**
   * Free text kept as given; null unless given.
   */
  @Option(
      name = "build_request_id",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Build request id.")
  public abstract String getBuildRequestId();

  /**
   * Repeatable. AssignmentConverter splits each value into a name and value entry, and the list
   * keeps command-line order, so a name given twice appears twice.
   */
  @Option(
      name = "build_metadata",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      converter = CoreOptionConverters.AssignmentConverter.class,
      help = "Build metadata.")
  public abstract List<Map.Entry<String, String>> getBuildMetadata();

  /**
   * Free text, null unless given.
   */
  @Option(
      name = "oom_message",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Oom message.")
  public abstract String getOomMessage();

  /**
   * A TriState whose default is auto, the third state beside yes and no.
   */
  @Option(
      name = "enable_tracer",
      defaultValue = "auto",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Enable tracer.")
  public abstract TriState getEnableTracer();

  /**
   * Repeatable; each value becomes one ProfilerTask in the list, in command-line order.
   */
  @Option(
      name = "additional_profile_tasks",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Additional profile tasks.")
  public abstract List<ProfilerTask> getAdditionalProfileTasks();

  /**
   * A SlimProfileConfiguration value, null unless given.
   */
  @Option(
      name = "slim_profile",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Slim profile.")
  public abstract SlimProfileConfiguration getSlimProfile();

  /**
   * A boolean, false unless given.
   */
  @Option(
      name = "include_primary_output",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Include primary output.")
  public abstract boolean getIncludePrimaryOutput();

  /**
   * A boolean, false unless given.
   */
  @Option(
      name = "profile_include_target_label",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Profile include target label.")
  public abstract boolean getProfileIncludeTargetLabel();

  /**
   * A boolean, false unless given.
   */
  @Option(
      name = "profile_include_target_configuration",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Profile include target configuration.")
  public abstract boolean getProfileIncludeTargetConfiguration();

  /**
   * An int, 0 unless given.
   */
  @Option(
      name = "profiles_to_retain",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Profiles to retain.")
  public abstract int getProfilesToRetain();

  /**
   * PathFragmentConverter turns the text into a PathFragment; null unless given.
   */
  @Option(
      name = "profile_path",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.PathFragmentConverter.class,
      help = "Profile path.")
  public abstract PathFragment getProfilePath();

  /**
   * Free text, null unless given.
   */
  @Option(
      name = "syralix_cpu_profile",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Syralix cpu profile.")
  public abstract String getSyralixCpuProfile();

  /**
   * A boolean, false unless given.
   */
  @Option(
      name = "record_full_profiler_data",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Record full profiler data.")
  public abstract boolean getRecordFullProfilerData();

  /**
   * A boolean, false unless given.
   */
  @Option(
      name = "collect_worker_data_in_profiler",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Collect worker data in profiler.")
  public abstract boolean getCollectWorkerDataInProfiler();

  /**
   * A boolean, false unless given.
   */
  @Option(
      name = "collect_load_average_in_profiler",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Collect load average in profiler.")
  public abstract boolean getCollectLoadAverageInProfiler();

  /**
   * A boolean, false unless given.
   */
  @Option(
      name = "collect_system_network_usage",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Collect system network usage.")
  public abstract boolean getCollectSystemNetworkUsage();

  /**
   * A boolean, false unless given.
   */
  @Option(
      name = "collect_resource_estimation",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Collect resource estimation.")
  public abstract boolean getCollectResourceEstimation();

  /**
   * A boolean, false unless given.
   */
  @Option(
      name = "collect_pressure_stall_indicators",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Collect pressure stall indicators.")
  public abstract boolean getCollectPressureStallIndicators();

  /**
   * A boolean, false unless given.
   */
  @Option(
      name = "collect_skyframe_counts",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Collect skyframe counts.")
  public abstract boolean getCollectSkyframeCounts();

  /**
   * A Duration, null unless given.
   */
  @Option(
      name = "forced_gc_interval",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Forced gc interval.")
  public abstract Duration getForcedGcInterval();

  /**
   * PathFragmentConverter turns the text into a PathFragment; null unless given.
   */
  @Option(
      name = "memory_profile_path",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.PathFragmentConverter.class,
      help = "Memory profile path.")
  public abstract PathFragment getMemoryProfilePath();

  /**
   * Parsed into a MemoryProfiler.MemoryProfileStableHeapParameters; null unless given.
   */
  @Option(
      name = "memory_profile_stable_heap_parameters",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Memory profile stable heap parameters.")
  public abstract MemoryProfiler.MemoryProfileStableHeapParameters getMemoryProfileStableHeapParameters();

  /**
   * A boolean, false unless given.
   */
  @Option(
      name = "heap_dump_on_oom",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Heap dump on oom.")
  public abstract boolean getHeapDumpOnOom();

  /**
   * A long, 0 unless given.
   */
  @Option(
      name = "startup_time",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Startup time.")
  public abstract long getStartupTime();

  /**
   * A long, 0 unless given.
   */
  @Option(
      name = "extract_data_time",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Extract data time.")
  public abstract long getExtractDataTime();

  /**
   * A long, 0 unless given.
   */
  @Option(
      name = "wait_time",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Wait time.")
  public abstract long getWaitTime();

  /**
   * Free text, null unless given.
   */
  @Option(
      name = "tool_tag",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Tool tag.")
  public abstract String getToolTag();

  /**
   * Free text, null unless given; its setter below lets code after parsing change it.
   */
  @Option(
      name = "restart_reason",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Restart reason.")
  public abstract String getRestartReason();

  /**
   * Replaces the parsed restart_reason value; the getter then returns this one.
   */
  public abstract void setRestartReason(String value);

  /**
   * Free text, null unless given, with a setter below.
   */
  @Option(
      name = "binary_path",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Binary path.")
  public abstract String getBinaryPath();

  /**
   * Replaces the parsed binary_path value; the getter then returns this one.
   */
  public abstract void setBinaryPath(String value);

  /**
   * A boolean, false unless given.
   */
  @Option(
      name = "allow_project_files",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Allow project files.")
  public abstract boolean getAllowProjectFiles();

  /**
   * Typed as ToolCommandLineEvent, whose nested Converter splits text on single spaces and drops
   * empty words, so "a  b" gives the words [a, b]. Null unless given.
   */
  @Option(
      name = "tool_command_line",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Tool command line.")
  public abstract CommandLineEvent.ToolCommandLineEvent getToolCommandLine();

  /**
   * Repeatable; each occurrence adds one string, kept in command-line order.
   */
  @Option(
      name = "deprecation_warnings",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Deprecation warnings.")
  public abstract List<String> getDeprecationWarnings();

  /**
   * A boolean, false unless given.
   */
  @Option(
      name = "track_incremental_state",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Track incremental state.")
  public abstract boolean getTrackIncrementalState();

  /**
   * Repeatable; EnvVarConverter turns each value into an EnvVar, and the list keeps command-line
   * order.
   */
  @Option(
      name = "repository_environment",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      converter = CoreOptionConverters.EnvVarConverter.class,
      help = "Repository environment.")
  public abstract List<EnvVar> getRepositoryEnvironment();

  /**
   * A boolean, false unless given.
   */
  @Option(
      name = "use_strict_repo_env",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Use strict repo env.")
  public abstract boolean getUseStrictRepoEnv();

  /**
   * A boolean, false unless given.
   */
  @Option(
      name = "heuristically_drop_nodes",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Heuristically drop nodes.")
  public abstract boolean getHeuristicallyDropNodes();

  /**
   * A double, 0 unless given.
   */
  @Option(
      name = "http_timeout_scaling",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Http timeout scaling.")
  public abstract double getHttpTimeoutScaling();

  /**
   * An int, 0 unless given.
   */
  @Option(
      name = "http_connector_attempts",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Http connector attempts.")
  public abstract int getHttpConnectorAttempts();

  /**
   * A Duration, null unless given.
   */
  @Option(
      name = "http_connector_retry_max_timeout",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Http connector retry max timeout.")
  public abstract Duration getHttpConnectorRetryMaxTimeout();

  /**
   * An int, 0 unless given.
   */
  @Option(
      name = "http_max_parallel_downloads",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Http max parallel downloads.")
  public abstract int getHttpMaxParallelDownloads();

  /**
   * A boolean, false unless given.
   */
  @Option(
      name = "redirect_local_instrumentation_output_writes",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Redirect local instrumentation output writes.")
  public abstract boolean getRedirectLocalInstrumentationOutputWrites();

  /**
   * A boolean, false unless given.
   */
  @Option(
      name = "write_command_log",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Write command log.")
  public abstract boolean getWriteCommandLog();

  /**
   * A boolean, false unless given; with no setter, only parsing sets it.
   */
  @Option(
      name = "experimental_non_deterministic_memory_optimizations",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Experimental non deterministic memory optimizations.")
  public abstract boolean getExperimentalNonDeterministicMemoryOptimizations();
}
