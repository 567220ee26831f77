/*
 * Holds the remote caching and execution settings as private fields, each read by a getter and
 * written by a setter. A setter stores its argument only when it differs from the current field
 * (by value for primitives, by reference for objects), and then calls the inherited
 * onOptionChanged hook. equals, hashCode and toString never read the fields directly. They go
 * through OptionDefinition.getOptionDefinitions for getOptionsClass(), or through Options.toMap,
 * and read values by the same route. Fields start at Java defaults (0, false, null) until a setter
 * or that reflective machinery fills them.
 */
package com.google.devtools.build.lib.remote.options;

import java.util.Objects;

/**
 * Final, so the instanceof test in equals accepts only instances of this exact class, never a
 * subclass.
 */
public final class RemoteOptionsImpl extends RemoteOptions {
  /**
   * Object-typed fields such as this list start as null; the getter returns null until a setter
   * stores a list.
   */
  private java.util.List<com.google.devtools.common.options.RegexPatternOption> remoteDownloadRegex;
  private java.time.Duration remoteCacheTtl;
  private java.lang.String remoteProxy;
  private int remoteMaxConnections;
  private int remoteMaxConcurrencyPerConnection;
  private java.lang.String remoteExecutor;
  private boolean remoteExecutionKeepalive;
  /**
   * PathFragment fields are compared by reference in their setters, so two distinct fragments for
   * the same path still count as a change.
   */
  private com.google.devtools.build.lib.vfs.PathFragment remoteCaptureCorruptedOutputs;
  private boolean remoteCacheAsync;
  private java.lang.String remoteCache;
  private java.lang.String remoteDownloader;
  private boolean remoteDownloaderLocalFallback;
  private boolean remoteDownloaderPropagateCredentials;
  /**
   * These four header fields hold lists of key/value entries rather than maps, so entry order and
   * repeated keys are kept as given.
   */
  private java.util.List<java.util.Map.Entry<java.lang.String, java.lang.String>> remoteHeaders;
  private java.util.List<java.util.Map.Entry<java.lang.String, java.lang.String>> remoteCacheHeaders;
  private java.util.List<java.util.Map.Entry<java.lang.String, java.lang.String>> remoteExecHeaders;
  private java.util.List<java.util.Map.Entry<java.lang.String, java.lang.String>> remoteDownloaderHeaders;
  private java.time.Duration remoteTimeout;
  private com.google.devtools.build.lib.vfs.PathFragment remoteGrpcServiceConfig;
  private java.time.Duration remoteGrpcDownloadIdleTimeout;
  private java.lang.String remoteBytestreamUriPrefix;
  private boolean remoteAcceptCached;
  private boolean remoteRequireCached;
  private boolean remoteLocalFallback;
  private boolean remoteLocalFallbackForRemoteCache;
  private java.lang.String remoteLocalFallbackStrategy;
  private boolean remoteUploadLocalResults;
  /**
   * Enum-typed fields like this one have singleton constants, so the reference check in the setter
   * matches value equality.
   */
  private com.google.devtools.build.lib.remote.options.RemoteBuildEventUploadMode remoteBuildEventUploadMode;
  private java.lang.String remoteInstanceName;
  private int remoteMaxRetryAttempts;
  private java.time.Duration remoteRetryMaxDelay;
  private com.google.devtools.build.lib.vfs.PathFragment diskCache;
  private java.time.Duration diskCacheGcIdleDelay;
  /**
   * The only long field; its setter compares numeric values, so a value above the int range is
   * stored without truncation.
   */
  private long diskCacheGcMaxSize;
  private java.time.Duration diskCacheGcMaxAge;
  private com.google.devtools.build.lib.remote.options.RemoteOptions.ConcurrentChangesCheckLevel guardAgainstConcurrentChanges;
  private com.google.devtools.build.lib.vfs.PathFragment remoteGrpcLog;
  private boolean cacheCompression;
  private int cacheCompressionThreshold;
  private com.google.devtools.build.lib.remote.options.RemoteOutputsMode remoteOutputsMode;
  /**
   * java.lang.Void has no instances that ordinary code can create, so these three fields hold
   * null, and a setter call with null leaves the field as it is and skips the hook.
   */
  private java.lang.Void remoteOutputsMinimal;
  private java.lang.Void remoteOutputsToplevel;
  private java.lang.Void remoteOutputsAll;
  private int remoteResultCachePriority;
  private int remoteExecutionPriority;
  /**
   * Same key/value list shape as the header fields, held and compared by reference.
   */
  private java.util.List<java.util.Map.Entry<java.lang.String, java.lang.String>> remoteDefaultExecPropertiesField;
  private boolean remoteVerifyDownloads;
  private java.lang.String remoteDownloadSymlinkTemplate;
  private int maximumOpenFiles;
  private com.google.devtools.build.lib.remote.options.RemoteOptions.ExecutionMessagePrintMode remotePrintExecutionMessages;
  private boolean markToolInputs;
  private boolean remoteDiscardMerkleTrees;
  private com.google.devtools.build.lib.remote.options.RemoteOptions.CircuitBreakerStrategy circuitBreakerStrategy;
  private int remoteFailureRateThreshold;
  private java.time.Duration remoteFailureWindowInterval;
  private int remoteMinCallCountToComputeFailureRate;
  private int remoteMinFailCountToComputeFailureRate;
  private java.time.Duration remoteCircuitBreakerRecoveryDelay;
  private boolean remoteCacheLeaseExtension;
  /**
   * Held like any other option; the setter swaps the reference and fires the hook, with no check
   * of the object's contents.
   */
  private com.google.devtools.build.lib.remote.Scrubber scrubber;
  private boolean experimentalRemoteCacheChunking;
  private com.google.devtools.build.lib.remote.options.RemoteOptions.ChunkingFunctionValue experimentalRemoteCacheChunkingFunction;
  private boolean throttleRemoteActionBuilding;
  private java.lang.String remoteOutputService;
  private java.lang.String remoteOutputServiceOutputPathPrefix;
  private int maxOutboundMessageSize;
  /**
   * Returns the abstract parent class, not this one, so the option definitions used by equals and
   * hashCode are those looked up for RemoteOptions.
   */
  public final java.lang.Class<? extends com.google.devtools.build.lib.remote.options.RemoteOptions> getOptionsClass() {
    return RemoteOptions.class;
  }
  /**
   * Joins the parent class name with the string form of the map from Options.toMap, so the text
   * reflects the current option values rather than object identity.
   */
  public final java.lang.String toString() {
    return RemoteOptions.class.getName() + com.google.devtools.common.options.Options.toMap(this);
  }
  /**
   * Compares option values one definition at a time instead of field by field, so it covers
   * exactly the options that getOptionDefinitions returns.
   */
  public final boolean equals(java.lang.Object that) {
    // Same instance is equal to itself without walking the definitions.
    if (this == that) {
      return true;
    }
    // Also rejects null, since null is never an instance of any type.
    if (!(that instanceof RemoteOptionsImpl)) {
      return false;
    }
    // The cast is safe because of the instanceof check just above.
    RemoteOptionsImpl other = (RemoteOptionsImpl) that;
    // Both sides share one class, so this list of definitions applies equally to this and other.
    for (com.google.devtools.common.options.OptionDefinition def
        : com.google.devtools.common.options.OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      // Objects.equals treats two nulls as equal and calls equals on non-null values, so two
      // option lists with the same entries match even when they are separate objects.
      if (!Objects.equals(def.getValue(this), def.getValue(other))) {
        return false;
      }
    }
    // Reached only when every definition yielded equal values on both sides.
    return true;
  }
  /**
   * Mixes the same definition values that equals compares, so two instances that equals accepts
   * get the same hash within one run.
   */
  public final int hashCode() {
    // Seeded with the Class object's hash, which is an identity hash and can differ between JVM
    // runs, so these hashes should not be stored or compared across processes.
    int result = RemoteOptionsImpl.class.hashCode();
    for (com.google.devtools.common.options.OptionDefinition def
        : com.google.devtools.common.options.OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      // Standard multiply-by-31 fold in definition order; with a seed s and two values hashing to
      // 2 and 5, the result is 31*(31*s + 2) + 5. Int overflow wraps silently, and a null value
      // adds 0.
      result = 31 * result + Objects.hashCode(def.getValue(this));
    }
    return result;
  }
  /**
   * Returns the stored reference itself, so a caller holding it sees later changes to that same
   * list; if the list is mutable, edits through it skip the setter and its hook.
   */
  public java.util.List<com.google.devtools.common.options.RegexPatternOption> getRemoteDownloadRegex() {
    return remoteDownloadRegex;
  }
  /**
   * The pattern here repeats in every setter below: compare, assign, then notify.
   */
  public void setRemoteDownloadRegex(java.util.List<com.google.devtools.common.options.RegexPatternOption> value) {
    // Reference comparison: passing the same list instance again is a no-op, while an equal but
    // distinct list is stored and reported.
    if (remoteDownloadRegex != value) {
      remoteDownloadRegex = value;
      // Runs after the assignment, so the hook sees the new value when it reads the field.
      onOptionChanged();
    }
  }
  public java.time.Duration getRemoteCacheTtl() {
    return remoteCacheTtl;
  }
  /**
   * Duration is compared by reference, so Duration.ofSeconds(60) and Duration.ofMinutes(1), equal
   * in value, still trigger the hook when one replaces the other as separate objects.
   */
  public void setRemoteCacheTtl(java.time.Duration value) {
    if (remoteCacheTtl != value) {
      remoteCacheTtl = value;
      onOptionChanged();
    }
  }
  public java.lang.String getRemoteProxy() {
    return remoteProxy;
  }
  public void setRemoteProxy(java.lang.String value) {
    if (remoteProxy != value) {
      remoteProxy = value;
      onOptionChanged();
    }
  }
  public int getRemoteMaxConnections() {
    return remoteMaxConnections;
  }
  /**
   * On a fresh instance the field is 0, so setRemoteMaxConnections(0) stores nothing and fires no
   * hook, while setRemoteMaxConnections(100) does both.
   */
  public void setRemoteMaxConnections(int value) {
    if (remoteMaxConnections != value) {
      remoteMaxConnections = value;
      onOptionChanged();
    }
  }
  public int getRemoteMaxConcurrencyPerConnection() {
    return remoteMaxConcurrencyPerConnection;
  }
  public void setRemoteMaxConcurrencyPerConnection(int value) {
    if (remoteMaxConcurrencyPerConnection != value) {
      remoteMaxConcurrencyPerConnection = value;
      onOptionChanged();
    }
  }
  public java.lang.String getRemoteExecutor() {
    return remoteExecutor;
  }
  /**
   * Strings are compared by reference, so an equal string built at runtime counts as a change;
   * passing null when the field already holds null does not.
   */
  public void setRemoteExecutor(java.lang.String value) {
    if (remoteExecutor != value) {
      remoteExecutor = value;
      onOptionChanged();
    }
  }
  public boolean getRemoteExecutionKeepalive() {
    return remoteExecutionKeepalive;
  }
  /**
   * Boolean fields start false, so only a call with true on a fresh instance fires the hook.
   */
  public void setRemoteExecutionKeepalive(boolean value) {
    if (remoteExecutionKeepalive != value) {
      remoteExecutionKeepalive = value;
      onOptionChanged();
    }
  }
  public com.google.devtools.build.lib.vfs.PathFragment getRemoteCaptureCorruptedOutputs() {
    return remoteCaptureCorruptedOutputs;
  }
  public void setRemoteCaptureCorruptedOutputs(com.google.devtools.build.lib.vfs.PathFragment value) {
    if (remoteCaptureCorruptedOutputs != value) {
      remoteCaptureCorruptedOutputs = value;
      onOptionChanged();
    }
  }
  public boolean getRemoteCacheAsync() {
    return remoteCacheAsync;
  }
  public void setRemoteCacheAsync(boolean value) {
    if (remoteCacheAsync != value) {
      remoteCacheAsync = value;
      onOptionChanged();
    }
  }
  public java.lang.String getRemoteCache() {
    return remoteCache;
  }
  public void setRemoteCache(java.lang.String value) {
    if (remoteCache != value) {
      remoteCache = value;
      onOptionChanged();
    }
  }
  public java.lang.String getRemoteDownloader() {
    return remoteDownloader;
  }
  public void setRemoteDownloader(java.lang.String value) {
    if (remoteDownloader != value) {
      remoteDownloader = value;
      onOptionChanged();
    }
  }
  public boolean getRemoteDownloaderLocalFallback() {
    return remoteDownloaderLocalFallback;
  }
  public void setRemoteDownloaderLocalFallback(boolean value) {
    if (remoteDownloaderLocalFallback != value) {
      remoteDownloaderLocalFallback = value;
      onOptionChanged();
    }
  }
  public boolean getRemoteDownloaderPropagateCredentials() {
    return remoteDownloaderPropagateCredentials;
  }
  public void setRemoteDownloaderPropagateCredentials(boolean value) {
    if (remoteDownloaderPropagateCredentials != value) {
      remoteDownloaderPropagateCredentials = value;
      onOptionChanged();
    }
  }
  public java.util.List<java.util.Map.Entry<java.lang.String, java.lang.String>> getRemoteHeaders() {
    return remoteHeaders;
  }
  /**
   * Replaces the whole list; there is no merge with the headers already stored.
   */
  public void setRemoteHeaders(java.util.List<java.util.Map.Entry<java.lang.String, java.lang.String>> value) {
    if (remoteHeaders != value) {
      remoteHeaders = value;
      onOptionChanged();
    }
  }
  public java.util.List<java.util.Map.Entry<java.lang.String, java.lang.String>> getRemoteCacheHeaders() {
    return remoteCacheHeaders;
  }
  public void setRemoteCacheHeaders(java.util.List<java.util.Map.Entry<java.lang.String, java.lang.String>> value) {
    if (remoteCacheHeaders != value) {
      remoteCacheHeaders = value;
      onOptionChanged();
    }
  }
  public java.util.List<java.util.Map.Entry<java.lang.String, java.lang.String>> getRemoteExecHeaders() {
    return remoteExecHeaders;
  }
  public void setRemoteExecHeaders(java.util.List<java.util.Map.Entry<java.lang.String, java.lang.String>> value) {
    if (remoteExecHeaders != value) {
      remoteExecHeaders = value;
      onOptionChanged();
    }
  }
  public java.util.List<java.util.Map.Entry<java.lang.String, java.lang.String>> getRemoteDownloaderHeaders() {
    return remoteDownloaderHeaders;
  }
  /**
   * Same whole-list replacement as the other header setters, and independent of them: setting one
   * leaves the other three untouched.
   */
  public void setRemoteDownloaderHeaders(java.util.List<java.util.Map.Entry<java.lang.String, java.lang.String>> value) {
    if (remoteDownloaderHeaders != value) {
      remoteDownloaderHeaders = value;
      onOptionChanged();
    }
  }
  public java.time.Duration getRemoteTimeout() {
    return remoteTimeout;
  }
  /**
   * A null argument is accepted and stored when the field held a Duration; no check guards against
   * null or negative durations.
   */
  public void setRemoteTimeout(java.time.Duration value) {
    if (remoteTimeout != value) {
      remoteTimeout = value;
      onOptionChanged();
    }
  }
  public com.google.devtools.build.lib.vfs.PathFragment getRemoteGrpcServiceConfig() {
    return remoteGrpcServiceConfig;
  }
  public void setRemoteGrpcServiceConfig(com.google.devtools.build.lib.vfs.PathFragment value) {
    if (remoteGrpcServiceConfig != value) {
      remoteGrpcServiceConfig = value;
      onOptionChanged();
    }
  }
  public java.time.Duration getRemoteGrpcDownloadIdleTimeout() {
    return remoteGrpcDownloadIdleTimeout;
  }
  public void setRemoteGrpcDownloadIdleTimeout(java.time.Duration value) {
    if (remoteGrpcDownloadIdleTimeout != value) {
      remoteGrpcDownloadIdleTimeout = value;
      onOptionChanged();
    }
  }
  public java.lang.String getRemoteBytestreamUriPrefix() {
    return remoteBytestreamUriPrefix;
  }
  public void setRemoteBytestreamUriPrefix(java.lang.String value) {
    if (remoteBytestreamUriPrefix != value) {
      remoteBytestreamUriPrefix = value;
      onOptionChanged();
    }
  }
  public boolean getRemoteAcceptCached() {
    return remoteAcceptCached;
  }
  public void setRemoteAcceptCached(boolean value) {
    if (remoteAcceptCached != value) {
      remoteAcceptCached = value;
      onOptionChanged();
    }
  }
  public boolean getRemoteRequireCached() {
    return remoteRequireCached;
  }
  public void setRemoteRequireCached(boolean value) {
    if (remoteRequireCached != value) {
      remoteRequireCached = value;
      onOptionChanged();
    }
  }
  public boolean getRemoteLocalFallback() {
    return remoteLocalFallback;
  }
  public void setRemoteLocalFallback(boolean value) {
    if (remoteLocalFallback != value) {
      remoteLocalFallback = value;
      onOptionChanged();
    }
  }
  public boolean getRemoteLocalFallbackForRemoteCache() {
    return remoteLocalFallbackForRemoteCache;
  }
  public void setRemoteLocalFallbackForRemoteCache(boolean value) {
    if (remoteLocalFallbackForRemoteCache != value) {
      remoteLocalFallbackForRemoteCache = value;
      onOptionChanged();
    }
  }
  public java.lang.String getRemoteLocalFallbackStrategy() {
    return remoteLocalFallbackStrategy;
  }
  public void setRemoteLocalFallbackStrategy(java.lang.String value) {
    if (remoteLocalFallbackStrategy != value) {
      remoteLocalFallbackStrategy = value;
      onOptionChanged();
    }
  }
  public boolean getRemoteUploadLocalResults() {
    return remoteUploadLocalResults;
  }
  public void setRemoteUploadLocalResults(boolean value) {
    if (remoteUploadLocalResults != value) {
      remoteUploadLocalResults = value;
      onOptionChanged();
    }
  }
  public com.google.devtools.build.lib.remote.options.RemoteBuildEventUploadMode getRemoteBuildEventUploadMode() {
    return remoteBuildEventUploadMode;
  }
  public void setRemoteBuildEventUploadMode(com.google.devtools.build.lib.remote.options.RemoteBuildEventUploadMode value) {
    // Enum constants are singletons, so this check is a true value comparison: repeating the
    // current mode never fires the hook.
    if (remoteBuildEventUploadMode != value) {
      remoteBuildEventUploadMode = value;
      onOptionChanged();
    }
  }
  public java.lang.String getRemoteInstanceName() {
    return remoteInstanceName;
  }
  public void setRemoteInstanceName(java.lang.String value) {
    if (remoteInstanceName != value) {
      remoteInstanceName = value;
      onOptionChanged();
    }
  }
  public int getRemoteMaxRetryAttempts() {
    return remoteMaxRetryAttempts;
  }
  public void setRemoteMaxRetryAttempts(int value) {
    if (remoteMaxRetryAttempts != value) {
      remoteMaxRetryAttempts = value;
      onOptionChanged();
    }
  }
  public java.time.Duration getRemoteRetryMaxDelay() {
    return remoteRetryMaxDelay;
  }
  public void setRemoteRetryMaxDelay(java.time.Duration value) {
    if (remoteRetryMaxDelay != value) {
      remoteRetryMaxDelay = value;
      onOptionChanged();
    }
  }
  public com.google.devtools.build.lib.vfs.PathFragment getDiskCache() {
    return diskCache;
  }
  public void setDiskCache(com.google.devtools.build.lib.vfs.PathFragment value) {
    if (diskCache != value) {
      diskCache = value;
      onOptionChanged();
    }
  }
  public java.time.Duration getDiskCacheGcIdleDelay() {
    return diskCacheGcIdleDelay;
  }
  public void setDiskCacheGcIdleDelay(java.time.Duration value) {
    if (diskCacheGcIdleDelay != value) {
      diskCacheGcIdleDelay = value;
      onOptionChanged();
    }
  }
  public long getDiskCacheGcMaxSize() {
    return diskCacheGcMaxSize;
  }
  /**
   * Compared as a long, so setting 0 on a fresh instance is a no-op while any nonzero size is
   * stored and reported.
   */
  public void setDiskCacheGcMaxSize(long value) {
    if (diskCacheGcMaxSize != value) {
      diskCacheGcMaxSize = value;
      onOptionChanged();
    }
  }
  public java.time.Duration getDiskCacheGcMaxAge() {
    return diskCacheGcMaxAge;
  }
  public void setDiskCacheGcMaxAge(java.time.Duration value) {
    if (diskCacheGcMaxAge != value) {
      diskCacheGcMaxAge = value;
      onOptionChanged();
    }
  }
  public com.google.devtools.build.lib.remote.options.RemoteOptions.ConcurrentChangesCheckLevel getGuardAgainstConcurrentChanges() {
    return guardAgainstConcurrentChanges;
  }
  /**
   * Enum value, so a repeat of the current level is a no-op, as for the other enum setters.
   */
  public void setGuardAgainstConcurrentChanges(com.google.devtools.build.lib.remote.options.RemoteOptions.ConcurrentChangesCheckLevel value) {
    if (guardAgainstConcurrentChanges != value) {
      guardAgainstConcurrentChanges = value;
      onOptionChanged();
    }
  }
  public com.google.devtools.build.lib.vfs.PathFragment getRemoteGrpcLog() {
    return remoteGrpcLog;
  }
  public void setRemoteGrpcLog(com.google.devtools.build.lib.vfs.PathFragment value) {
    if (remoteGrpcLog != value) {
      remoteGrpcLog = value;
      onOptionChanged();
    }
  }
  public boolean getCacheCompression() {
    return cacheCompression;
  }
  public void setCacheCompression(boolean value) {
    if (cacheCompression != value) {
      cacheCompression = value;
      onOptionChanged();
    }
  }
  public int getCacheCompressionThreshold() {
    return cacheCompressionThreshold;
  }
  public void setCacheCompressionThreshold(int value) {
    if (cacheCompressionThreshold != value) {
      cacheCompressionThreshold = value;
      onOptionChanged();
    }
  }
  public com.google.devtools.build.lib.remote.options.RemoteOutputsMode getRemoteOutputsMode() {
    return remoteOutputsMode;
  }
  public void setRemoteOutputsMode(com.google.devtools.build.lib.remote.options.RemoteOutputsMode value) {
    if (remoteOutputsMode != value) {
      remoteOutputsMode = value;
      onOptionChanged();
    }
  }
  public java.lang.Void getRemoteOutputsMinimal() {
    return remoteOutputsMinimal;
  }
  /**
   * With Void, the only argument ordinary code can pass is null, which matches the null field, so
   * no assignment or hook happens.
   */
  public void setRemoteOutputsMinimal(java.lang.Void value) {
    if (remoteOutputsMinimal != value) {
      remoteOutputsMinimal = value;
      onOptionChanged();
    }
  }
  public java.lang.Void getRemoteOutputsToplevel() {
    return remoteOutputsToplevel;
  }
  public void setRemoteOutputsToplevel(java.lang.Void value) {
    if (remoteOutputsToplevel != value) {
      remoteOutputsToplevel = value;
      onOptionChanged();
    }
  }
  public java.lang.Void getRemoteOutputsAll() {
    return remoteOutputsAll;
  }
  public void setRemoteOutputsAll(java.lang.Void value) {
    if (remoteOutputsAll != value) {
      remoteOutputsAll = value;
      onOptionChanged();
    }
  }
  public int getRemoteResultCachePriority() {
    return remoteResultCachePriority;
  }
  public void setRemoteResultCachePriority(int value) {
    if (remoteResultCachePriority != value) {
      remoteResultCachePriority = value;
      onOptionChanged();
    }
  }
  public int getRemoteExecutionPriority() {
    return remoteExecutionPriority;
  }
  public void setRemoteExecutionPriority(int value) {
    if (remoteExecutionPriority != value) {
      remoteExecutionPriority = value;
      onOptionChanged();
    }
  }
  public java.util.List<java.util.Map.Entry<java.lang.String, java.lang.String>> getRemoteDefaultExecPropertiesField() {
    return remoteDefaultExecPropertiesField;
  }
  /**
   * Stored by reference like the header lists; equal contents in a new list still fire the hook.
   */
  public void setRemoteDefaultExecPropertiesField(java.util.List<java.util.Map.Entry<java.lang.String, java.lang.String>> value) {
    if (remoteDefaultExecPropertiesField != value) {
      remoteDefaultExecPropertiesField = value;
      onOptionChanged();
    }
  }
  public boolean getRemoteVerifyDownloads() {
    return remoteVerifyDownloads;
  }
  public void setRemoteVerifyDownloads(boolean value) {
    if (remoteVerifyDownloads != value) {
      remoteVerifyDownloads = value;
      onOptionChanged();
    }
  }
  public java.lang.String getRemoteDownloadSymlinkTemplate() {
    return remoteDownloadSymlinkTemplate;
  }
  public void setRemoteDownloadSymlinkTemplate(java.lang.String value) {
    if (remoteDownloadSymlinkTemplate != value) {
      remoteDownloadSymlinkTemplate = value;
      onOptionChanged();
    }
  }
  public int getMaximumOpenFiles() {
    return maximumOpenFiles;
  }
  /**
   * Any int is stored as given, including zero or negative counts; the setter imposes no range.
   */
  public void setMaximumOpenFiles(int value) {
    if (maximumOpenFiles != value) {
      maximumOpenFiles = value;
      onOptionChanged();
    }
  }
  public com.google.devtools.build.lib.remote.options.RemoteOptions.ExecutionMessagePrintMode getRemotePrintExecutionMessages() {
    return remotePrintExecutionMessages;
  }
  public void setRemotePrintExecutionMessages(com.google.devtools.build.lib.remote.options.RemoteOptions.ExecutionMessagePrintMode value) {
    if (remotePrintExecutionMessages != value) {
      remotePrintExecutionMessages = value;
      onOptionChanged();
    }
  }
  public boolean getMarkToolInputs() {
    return markToolInputs;
  }
  public void setMarkToolInputs(boolean value) {
    if (markToolInputs != value) {
      markToolInputs = value;
      onOptionChanged();
    }
  }
  public boolean getRemoteDiscardMerkleTrees() {
    return remoteDiscardMerkleTrees;
  }
  public void setRemoteDiscardMerkleTrees(boolean value) {
    if (remoteDiscardMerkleTrees != value) {
      remoteDiscardMerkleTrees = value;
      onOptionChanged();
    }
  }
  public com.google.devtools.build.lib.remote.options.RemoteOptions.CircuitBreakerStrategy getCircuitBreakerStrategy() {
    return circuitBreakerStrategy;
  }
  /**
   * Enum comparison, so the hook fires only when the strategy actually switches.
   */
  public void setCircuitBreakerStrategy(com.google.devtools.build.lib.remote.options.RemoteOptions.CircuitBreakerStrategy value) {
    if (circuitBreakerStrategy != value) {
      circuitBreakerStrategy = value;
      onOptionChanged();
    }
  }
  public int getRemoteFailureRateThreshold() {
    return remoteFailureRateThreshold;
  }
  public void setRemoteFailureRateThreshold(int value) {
    if (remoteFailureRateThreshold != value) {
      remoteFailureRateThreshold = value;
      onOptionChanged();
    }
  }
  public java.time.Duration getRemoteFailureWindowInterval() {
    return remoteFailureWindowInterval;
  }
  public void setRemoteFailureWindowInterval(java.time.Duration value) {
    if (remoteFailureWindowInterval != value) {
      remoteFailureWindowInterval = value;
      onOptionChanged();
    }
  }
  public int getRemoteMinCallCountToComputeFailureRate() {
    return remoteMinCallCountToComputeFailureRate;
  }
  /**
   * The setter does not check this value against the fail-count setting below; each is stored on
   * its own.
   */
  public void setRemoteMinCallCountToComputeFailureRate(int value) {
    if (remoteMinCallCountToComputeFailureRate != value) {
      remoteMinCallCountToComputeFailureRate = value;
      onOptionChanged();
    }
  }
  public int getRemoteMinFailCountToComputeFailureRate() {
    return remoteMinFailCountToComputeFailureRate;
  }
  public void setRemoteMinFailCountToComputeFailureRate(int value) {
    if (remoteMinFailCountToComputeFailureRate != value) {
      remoteMinFailCountToComputeFailureRate = value;
      onOptionChanged();
    }
  }
  public java.time.Duration getRemoteCircuitBreakerRecoveryDelay() {
    return remoteCircuitBreakerRecoveryDelay;
  }
  /**
   * Durations here follow the same reference rule: reuse of the same instance is silent, any other
   * instance is stored.
   */
  public void setRemoteCircuitBreakerRecoveryDelay(java.time.Duration value) {
    if (remoteCircuitBreakerRecoveryDelay != value) {
      remoteCircuitBreakerRecoveryDelay = value;
      onOptionChanged();
    }
  }
  public boolean getRemoteCacheLeaseExtension() {
    return remoteCacheLeaseExtension;
  }
  public void setRemoteCacheLeaseExtension(boolean value) {
    if (remoteCacheLeaseExtension != value) {
      remoteCacheLeaseExtension = value;
      onOptionChanged();
    }
  }
  public com.google.devtools.build.lib.remote.Scrubber getScrubber() {
    return scrubber;
  }
  /**
   * A null argument clears a previously set scrubber and fires the hook; a second null call does
   * nothing.
   */
  public void setScrubber(com.google.devtools.build.lib.remote.Scrubber value) {
    if (scrubber != value) {
      scrubber = value;
      onOptionChanged();
    }
  }
  public boolean getExperimentalRemoteCacheChunking() {
    return experimentalRemoteCacheChunking;
  }
  public void setExperimentalRemoteCacheChunking(boolean value) {
    if (experimentalRemoteCacheChunking != value) {
      experimentalRemoteCacheChunking = value;
      onOptionChanged();
    }
  }
  public com.google.devtools.build.lib.remote.options.RemoteOptions.ChunkingFunctionValue getExperimentalRemoteCacheChunkingFunction() {
    return experimentalRemoteCacheChunkingFunction;
  }
  /**
   * Type nested in RemoteOptions, compared by reference like other non-enum objects.
   */
  public void setExperimentalRemoteCacheChunkingFunction(com.google.devtools.build.lib.remote.options.RemoteOptions.ChunkingFunctionValue value) {
    if (experimentalRemoteCacheChunkingFunction != value) {
      experimentalRemoteCacheChunkingFunction = value;
      onOptionChanged();
    }
  }
  public boolean getThrottleRemoteActionBuilding() {
    return throttleRemoteActionBuilding;
  }
  public void setThrottleRemoteActionBuilding(boolean value) {
    if (throttleRemoteActionBuilding != value) {
      throttleRemoteActionBuilding = value;
      onOptionChanged();
    }
  }
  public java.lang.String getRemoteOutputService() {
    return remoteOutputService;
  }
  /**
   * The setter stores this endpoint string independently of the path prefix below; nothing here
   * checks that the two fit together.
   */
  public void setRemoteOutputService(java.lang.String value) {
    if (remoteOutputService != value) {
      remoteOutputService = value;
      onOptionChanged();
    }
  }
  public java.lang.String getRemoteOutputServiceOutputPathPrefix() {
    return remoteOutputServiceOutputPathPrefix;
  }
  public void setRemoteOutputServiceOutputPathPrefix(java.lang.String value) {
    if (remoteOutputServiceOutputPathPrefix != value) {
      remoteOutputServiceOutputPathPrefix = value;
      onOptionChanged();
    }
  }
  public int getMaxOutboundMessageSize() {
    return maxOutboundMessageSize;
  }
  /**
   * Int compared by value; the first nonzero size on a fresh instance is stored and reported, and
   * repeating it is silent.
   */
  public void setMaxOutboundMessageSize(int value) {
    if (maxOutboundMessageSize != value) {
      maxOutboundMessageSize = value;
      onOptionChanged();
    }
  }
}
