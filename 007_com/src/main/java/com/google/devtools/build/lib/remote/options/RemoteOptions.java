/*
 * Declares the flags for remote execution, remote and disk caching, remote downloads and the
 * circuit breaker that stops remote calls, plus four nested enums that some of these flags convert
 * to. Every flag has only an abstract getter and no setter, so values cannot be changed through
 * this type once parsed. Every default is null, false or 0. Repeatable flags yield lists;
 * key/value lists go through CoreOptionConverters.AssignmentConverter, and paths go through
 * PathFragmentConverter. The three remote_outputs_* flags are shorthands that expand to a
 * remote_outputs_mode value.
 */
package com.google.devtools.build.lib.remote.options;

import com.google.devtools.build.lib.analysis.config.CoreOptionConverters;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;

/** Options of remote execution and caching, and of the disk cache. */
@OptionsClass
public abstract class RemoteOptions extends OptionsBase {
  /** How the inputs are checked for changes while an action runs. */
  public enum ConcurrentChangesCheckLevel {
    /** Not checked. */
    OFF,
    /** The inputs of local actions are checked. */
    LITE,
    /** The inputs of every action are checked. */
    FULL
  }

  /** When the messages of remote execution are printed. */
  public enum ExecutionMessagePrintMode {
    /** For failed actions. */
    FAILURE,
    /** For successful actions. */
    SUCCESS,
    /** Always. */
    ALL
  }

  /** When the remote calls stop being made. */
  public enum CircuitBreakerStrategy {
    /** When the failure rate passes the threshold. */
    FAILURE
  }

  /** How blobs are cut into chunks. */
  public enum ChunkingFunctionValue {
    /** In chunks of one size. */
    FIXED_SIZE,
    /** Where the content says. */
    CONTENT_DEFINED
  }

  /**
   * Repeatable: each --remote_download_regex adds one RegexPatternOption to the list in
   * command-line order, so two occurrences give a two-element list.
   */
  @Option(
      name = "remote_download_regex",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Remote download regex.")
  public abstract java.util.List<com.google.devtools.common.options.RegexPatternOption> getRemoteDownloadRegex();

  /**
   * A java.time.Duration defaulting to null, so an unset flag yields no duration rather than zero;
   * the same holds for every Duration flag in this class.
   */
  @Option(
      name = "remote_cache_ttl",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote cache ttl.")
  public abstract java.time.Duration getRemoteCacheTtl();

  /**
   * A plain string defaulting to null, so an unset flag reads as null rather than as an empty
   * string.
   */
  @Option(
      name = "remote_proxy",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote proxy.")
  public abstract java.lang.String getRemoteProxy();

  /**
   * An int defaulting to 0. As with the other int flags in this class, a value beyond 2147483647
   * cannot be given.
   */
  @Option(
      name = "remote_max_connections",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote max connections.")
  public abstract int getRemoteMaxConnections();

  /**
   * Parsed separately from remote_max_connections; neither flag limits the other in this class.
   */
  @Option(
      name = "remote_max_concurrency_per_connection",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote max concurrency per connection.")
  public abstract int getRemoteMaxConcurrencyPerConnection();

  /**
   * remote_executor, remote_cache, remote_downloader and remote_output_service are independent
   * strings, each null unless given, so any combination of them may be set.
   */
  @Option(
      name = "remote_executor",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote executor.")
  public abstract java.lang.String getRemoteExecutor();

  /**
   * As with every boolean flag here, --remote_execution_keepalive sets it to true and
   * --noremote_execution_keepalive sets it to false. The second form only matters for undoing an
   * earlier occurrence, since the default is false.
   */
  @Option(
      name = "remote_execution_keepalive",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote execution keepalive.")
  public abstract boolean getRemoteExecutionKeepalive();

  /**
   * Converted by PathFragmentConverter, so the value is a PathFragment rather than a string; it is
   * null when unset.
   */
  @Option(
      name = "remote_capture_corrupted_outputs",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.PathFragmentConverter.class,
      help = "Remote capture corrupted outputs.")
  public abstract com.google.devtools.build.lib.vfs.PathFragment getRemoteCaptureCorruptedOutputs();

  @Option(
      name = "remote_cache_async",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote cache async.")
  public abstract boolean getRemoteCacheAsync();

  /**
   * allowMultiple is not set, so the flag holds one string and a later occurrence replaces an
   * earlier one.
   */
  @Option(
      name = "remote_cache",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote cache.")
  public abstract java.lang.String getRemoteCache();

  @Option(
      name = "remote_downloader",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote downloader.")
  public abstract java.lang.String getRemoteDownloader();

  /**
   * remote_downloader_local_fallback and remote_downloader_propagate_credentials are separate
   * booleans, both false by default, and both are parsed whether or not remote_downloader is set.
   */
  @Option(
      name = "remote_downloader_local_fallback",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote downloader local fallback.")
  public abstract boolean getRemoteDownloaderLocalFallback();

  @Option(
      name = "remote_downloader_propagate_credentials",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote downloader propagate credentials.")
  public abstract boolean getRemoteDownloaderPropagateCredentials();

  /**
   * Repeatable with AssignmentConverter, so each occurrence is one name=value pair turned into a
   * Map.Entry. For example, --remote_headers=a=1 --remote_headers=a=2 keeps both entries, in
   * order; nothing here merges duplicate names.
   */
  @Option(
      name = "remote_headers",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      converter = CoreOptionConverters.AssignmentConverter.class,
      help = "Remote headers.")
  public abstract java.util.List<java.util.Map.Entry<java.lang.String, java.lang.String>> getRemoteHeaders();

  /**
   * Has the same shape as remote_headers but is a separate list; this class never combines the
   * two.
   */
  @Option(
      name = "remote_cache_headers",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      converter = CoreOptionConverters.AssignmentConverter.class,
      help = "Remote cache headers.")
  public abstract java.util.List<java.util.Map.Entry<java.lang.String, java.lang.String>> getRemoteCacheHeaders();

  /**
   * remote_exec_headers and remote_downloader_headers are two more independent name=value lists,
   * with the same parsing and the same handling of duplicates.
   */
  @Option(
      name = "remote_exec_headers",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      converter = CoreOptionConverters.AssignmentConverter.class,
      help = "Remote exec headers.")
  public abstract java.util.List<java.util.Map.Entry<java.lang.String, java.lang.String>> getRemoteExecHeaders();

  @Option(
      name = "remote_downloader_headers",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      converter = CoreOptionConverters.AssignmentConverter.class,
      help = "Remote downloader headers.")
  public abstract java.util.List<java.util.Map.Entry<java.lang.String, java.lang.String>> getRemoteDownloaderHeaders();

  /**
   * No converter is named, so parsing follows the Duration return type; like remote_cache_ttl, it
   * is null when unset.
   */
  @Option(
      name = "remote_timeout",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote timeout.")
  public abstract java.time.Duration getRemoteTimeout();

  /**
   * Converted by PathFragmentConverter, like remote_capture_corrupted_outputs, disk_cache and
   * remote_grpc_log.
   */
  @Option(
      name = "remote_grpc_service_config",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.PathFragmentConverter.class,
      help = "Remote grpc service config.")
  public abstract com.google.devtools.build.lib.vfs.PathFragment getRemoteGrpcServiceConfig();

  @Option(
      name = "remote_grpc_download_idle_timeout",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote grpc download idle timeout.")
  public abstract java.time.Duration getRemoteGrpcDownloadIdleTimeout();

  @Option(
      name = "remote_bytestream_uri_prefix",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote bytestream uri prefix.")
  public abstract java.lang.String getRemoteBytestreamUriPrefix();

  /**
   * remote_accept_cached and remote_require_cached are separate booleans that both default to
   * false; nothing here ties one to the other.
   */
  @Option(
      name = "remote_accept_cached",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote accept cached.")
  public abstract boolean getRemoteAcceptCached();

  @Option(
      name = "remote_require_cached",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote require cached.")
  public abstract boolean getRemoteRequireCached();

  /**
   * Of the three fallback flags, remote_local_fallback and remote_local_fallback_for_remote_cache
   * are booleans, while remote_local_fallback_strategy is a free-form string that is null unless
   * given.
   */
  @Option(
      name = "remote_local_fallback",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote local fallback.")
  public abstract boolean getRemoteLocalFallback();

  @Option(
      name = "remote_local_fallback_for_remote_cache",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote local fallback for remote cache.")
  public abstract boolean getRemoteLocalFallbackForRemoteCache();

  @Option(
      name = "remote_local_fallback_strategy",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote local fallback strategy.")
  public abstract java.lang.String getRemoteLocalFallbackStrategy();

  @Option(
      name = "remote_upload_local_results",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote upload local results.")
  public abstract boolean getRemoteUploadLocalResults();

  /**
   * An enum flag defaulting to null, so an unset flag gives neither ALL nor MINIMAL; a given value
   * must name one of those two constants.
   */
  @Option(
      name = "remote_build_event_upload_mode",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote build event upload mode.")
  public abstract com.google.devtools.build.lib.remote.options.RemoteBuildEventUploadMode getRemoteBuildEventUploadMode();

  @Option(
      name = "remote_instance_name",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote instance name.")
  public abstract java.lang.String getRemoteInstanceName();

  /**
   * An int defaulting to 0. remote_retry_max_delay, a Duration, is parsed independently of it.
   */
  @Option(
      name = "remote_max_retry_attempts",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote max retry attempts.")
  public abstract int getRemoteMaxRetryAttempts();

  @Option(
      name = "remote_retry_max_delay",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote retry max delay.")
  public abstract java.time.Duration getRemoteRetryMaxDelay();

  /**
   * disk_cache is a PathFragment that is null when unset; the disk_cache_gc_* flags below are
   * parsed whether or not it is set.
   */
  @Option(
      name = "disk_cache",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.PathFragmentConverter.class,
      help = "Disk cache.")
  public abstract com.google.devtools.build.lib.vfs.PathFragment getDiskCache();

  @Option(
      name = "disk_cache_gc_idle_delay",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Disk cache gc idle delay.")
  public abstract java.time.Duration getDiskCacheGcIdleDelay();

  /**
   * The only long flag in this class, so a size beyond 2147483647, such as 10000000000, can be
   * given here but not in cache_compression_threshold or the other int flags.
   */
  @Option(
      name = "disk_cache_gc_max_size",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Disk cache gc max size.")
  public abstract long getDiskCacheGcMaxSize();

  @Option(
      name = "disk_cache_gc_max_age",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Disk cache gc max age.")
  public abstract java.time.Duration getDiskCacheGcMaxAge();

  /**
   * Converts to ConcurrentChangesCheckLevel and defaults to null, so an unset flag differs from an
   * explicit OFF.
   */
  @Option(
      name = "guard_against_concurrent_changes",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Guard against concurrent changes.")
  public abstract com.google.devtools.build.lib.remote.options.RemoteOptions.ConcurrentChangesCheckLevel getGuardAgainstConcurrentChanges();

  @Option(
      name = "remote_grpc_log",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.PathFragmentConverter.class,
      help = "Remote grpc log.")
  public abstract com.google.devtools.build.lib.vfs.PathFragment getRemoteGrpcLog();

  /**
   * cache_compression is a boolean and cache_compression_threshold is a separate int defaulting to
   * 0; each is parsed on its own.
   */
  @Option(
      name = "cache_compression",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Cache compression.")
  public abstract boolean getCacheCompression();

  @Option(
      name = "cache_compression_threshold",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Cache compression threshold.")
  public abstract int getCacheCompressionThreshold();

  /**
   * Holds one RemoteOutputsMode value, which is null unless the flag is given directly or through
   * one of the three expansion flags below.
   */
  @Option(
      name = "remote_outputs_mode",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote outputs mode.")
  public abstract com.google.devtools.build.lib.remote.options.RemoteOutputsMode getRemoteOutputsMode();

  /**
   * An expansion flag: --remote_outputs_minimal is the same as --remote_outputs_mode=minimal, and
   * its Void getter carries no value. Because remote_outputs_mode holds a single value, these
   * shorthands and a direct --remote_outputs_mode compete for it.
   */
  @Option(
      name = "remote_outputs_minimal",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      expansion = {"--remote_outputs_mode=minimal"},
      help = "Remote outputs minimal.")
  public abstract java.lang.Void getRemoteOutputsMinimal();

  /**
   * Follows the same pattern, expanding to --remote_outputs_mode=toplevel.
   */
  @Option(
      name = "remote_outputs_toplevel",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      expansion = {"--remote_outputs_mode=toplevel"},
      help = "Remote outputs toplevel.")
  public abstract java.lang.Void getRemoteOutputsToplevel();

  /**
   * Follows the same pattern, expanding to --remote_outputs_mode=all.
   */
  @Option(
      name = "remote_outputs_all",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      expansion = {"--remote_outputs_mode=all"},
      help = "Remote outputs all.")
  public abstract java.lang.Void getRemoteOutputsAll();

  /**
   * remote_result_cache_priority and remote_execution_priority are separate ints that default to
   * 0; negative values such as -1 parse as well.
   */
  @Option(
      name = "remote_result_cache_priority",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote result cache priority.")
  public abstract int getRemoteResultCachePriority();

  @Option(
      name = "remote_execution_priority",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote execution priority.")
  public abstract int getRemoteExecutionPriority();

  /**
   * Another repeatable name=value list that goes through AssignmentConverter; duplicate names are
   * kept as separate entries.
   */
  @Option(
      name = "remote_default_exec_properties_field",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      converter = CoreOptionConverters.AssignmentConverter.class,
      help = "Remote default exec properties field.")
  public abstract java.util.List<java.util.Map.Entry<java.lang.String, java.lang.String>> getRemoteDefaultExecPropertiesField();

  @Option(
      name = "remote_verify_downloads",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote verify downloads.")
  public abstract boolean getRemoteVerifyDownloads();

  /**
   * A plain string that is null unless given; no converter checks the template in this class.
   */
  @Option(
      name = "remote_download_symlink_template",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote download symlink template.")
  public abstract java.lang.String getRemoteDownloadSymlinkTemplate();

  /**
   * An int defaulting to 0, with no range check in this class.
   */
  @Option(
      name = "maximum_open_files",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Maximum open files.")
  public abstract int getMaximumOpenFiles();

  /**
   * Converts to ExecutionMessagePrintMode and defaults to null, so an unset flag is distinct from
   * each of FAILURE, SUCCESS and ALL.
   */
  @Option(
      name = "remote_print_execution_messages",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote print execution messages.")
  public abstract com.google.devtools.build.lib.remote.options.RemoteOptions.ExecutionMessagePrintMode getRemotePrintExecutionMessages();

  @Option(
      name = "mark_tool_inputs",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Mark tool inputs.")
  public abstract boolean getMarkToolInputs();

  @Option(
      name = "remote_discard_merkle_trees",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote discard merkle trees.")
  public abstract boolean getRemoteDiscardMerkleTrees();

  /**
   * Converts to CircuitBreakerStrategy, whose only constant is FAILURE, so the flag is either null
   * or FAILURE.
   */
  @Option(
      name = "circuit_breaker_strategy",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Circuit breaker strategy.")
  public abstract com.google.devtools.build.lib.remote.options.RemoteOptions.CircuitBreakerStrategy getCircuitBreakerStrategy();

  /**
   * The circuit breaker's numbers come from four independently parsed flags.
   * remote_failure_rate_threshold, remote_min_call_count_to_compute_failure_rate and
   * remote_min_fail_count_to_compute_failure_rate are ints that default to 0, while
   * remote_failure_window_interval is a Duration that defaults to null.
   */
  @Option(
      name = "remote_failure_rate_threshold",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote failure rate threshold.")
  public abstract int getRemoteFailureRateThreshold();

  @Option(
      name = "remote_failure_window_interval",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote failure window interval.")
  public abstract java.time.Duration getRemoteFailureWindowInterval();

  @Option(
      name = "remote_min_call_count_to_compute_failure_rate",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote min call count to compute failure rate.")
  public abstract int getRemoteMinCallCountToComputeFailureRate();

  @Option(
      name = "remote_min_fail_count_to_compute_failure_rate",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote min fail count to compute failure rate.")
  public abstract int getRemoteMinFailCountToComputeFailureRate();

  /**
   * A Duration like remote_failure_window_interval, null unless given.
   */
  @Option(
      name = "remote_circuit_breaker_recovery_delay",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote circuit breaker recovery delay.")
  public abstract java.time.Duration getRemoteCircuitBreakerRecoveryDelay();

  @Option(
      name = "remote_cache_lease_extension",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote cache lease extension.")
  public abstract boolean getRemoteCacheLeaseExtension();

  /**
   * Typed as Scrubber, whose instances compare by their scrubbing config; it is null unless given.
   */
  @Option(
      name = "scrubber",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Scrubber.")
  public abstract com.google.devtools.build.lib.remote.Scrubber getScrubber();

  /**
   * The chunking switch and the chunking function are separate flags. The boolean defaults to
   * false and the ChunkingFunctionValue enum defaults to null, so either may be set without the
   * other.
   */
  @Option(
      name = "experimental_remote_cache_chunking",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Experimental remote cache chunking.")
  public abstract boolean getExperimentalRemoteCacheChunking();

  @Option(
      name = "experimental_remote_cache_chunking_function",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Experimental remote cache chunking function.")
  public abstract com.google.devtools.build.lib.remote.options.RemoteOptions.ChunkingFunctionValue getExperimentalRemoteCacheChunkingFunction();

  @Option(
      name = "throttle_remote_action_building",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Throttle remote action building.")
  public abstract boolean getThrottleRemoteActionBuilding();

  /**
   * remote_output_service and remote_output_service_output_path_prefix are separate strings, each
   * null unless given.
   */
  @Option(
      name = "remote_output_service",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote output service.")
  public abstract java.lang.String getRemoteOutputService();

  @Option(
      name = "remote_output_service_output_path_prefix",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remote output service output path prefix.")
  public abstract java.lang.String getRemoteOutputServiceOutputPathPrefix();

  /**
   * An int defaulting to 0, so the largest size it can hold is 2147483647.
   */
  @Option(
      name = "max_outbound_message_size",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Max outbound message size.")
  public abstract int getMaxOutboundMessageSize();
}
