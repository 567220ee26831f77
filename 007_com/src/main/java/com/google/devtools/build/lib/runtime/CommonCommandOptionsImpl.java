/*
 * Holds the values of the common command options in one plain mutable object, with a getter and a
 * setter for each option. Every setter stores its argument and calls onOptionChanged only when the
 * new value differs from the stored one under ==, so storing the same value again causes no
 * callback. Equality, hashing and the string form do not read the fields directly; they go through
 * the option definitions of the class returned by getOptionsClass. Fields hold Java defaults until
 * a setter runs, since no initializers or constructor appear here.
 */
package com.google.devtools.build.lib.runtime;

import com.google.devtools.build.lib.profiler.MemoryProfiler;
import com.google.devtools.build.lib.profiler.ProfilerTask;
import com.google.devtools.build.lib.profiler.SlimProfileConfiguration;
import com.google.devtools.build.lib.util.EnvVar;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;
import com.google.devtools.common.options.TriState;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.logging.Level;

/** Implementation of {@link com.google.devtools.build.lib.runtime.CommonCommandOptions}. */
public final class CommonCommandOptionsImpl extends CommonCommandOptions {
  /**
   * Fields start at false, 0, 0.0 or null, depending on type, until the matching setter is called;
   * no field is set anywhere else here.
   */
  private boolean enablePlatformSpecificConfig;

  /**
   * Collection-valued options keep the exact list passed to the setter, and the getter hands back
   * that same reference, so changes to the list made by a caller are seen here without any
   * onOptionChanged call.
   */
  private List<String> configs;

  private Level verbosity;

  private PathFragment clientCwd;

  private boolean announceRcOptions;

  private boolean alwaysProfileSlowOperations;

  private Duration installBaseGcMaxAge;

  private Duration actionCacheGcIdleDelay;

  private int actionCacheGcThreshold;

  private Duration actionCacheGcMaxAge;

  private boolean enableThreadDump;

  private Duration threadDumpInterval;

  private Duration threadDumpActionExecutionInactivityDuration;

  /**
   * Object-typed options such as this UUID are compared by reference in their setters, not by
   * equals.
   */
  private UUID invocationId;

  private String buildRequestId;

  private List<Map.Entry<String, String>> buildMetadata;

  private String oomMessage;

  private TriState enableTracer;

  private List<ProfilerTask> additionalProfileTasks;

  private SlimProfileConfiguration slimProfile;

  private boolean includePrimaryOutput;

  private boolean profileIncludeTargetLabel;

  private boolean profileIncludeTargetConfiguration;

  private int profilesToRetain;

  private PathFragment profilePath;

  private String syralixCpuProfile;

  private boolean recordFullProfilerData;

  private boolean collectWorkerDataInProfiler;

  private boolean collectLoadAverageInProfiler;

  private boolean collectSystemNetworkUsage;

  private boolean collectResourceEstimation;

  private boolean collectPressureStallIndicators;

  private boolean collectSkyframeCounts;

  private Duration forcedGcInterval;

  private PathFragment memoryProfilePath;

  private MemoryProfiler.MemoryProfileStableHeapParameters memoryProfileStableHeapParameters;

  private boolean heapDumpOnOom;

  /**
   * The three long timing values are primitives, so their setters compare numerically: setting 100
   * when 100 is stored does nothing.
   */
  private long startupTime;

  private long extractDataTime;

  private long waitTime;

  private String toolTag;

  private String restartReason;

  private String binaryPath;

  private boolean allowProjectFiles;

  private CommandLineEvent.ToolCommandLineEvent toolCommandLine;

  private List<String> deprecationWarnings;

  private boolean trackIncrementalState;

  private List<EnvVar> repositoryEnvironment;

  private boolean useStrictRepoEnv;

  private boolean heuristicallyDropNodes;

  /**
   * A primitive double, so its setter compares by value rather than by reference.
   */
  private double httpTimeoutScaling;

  private int httpConnectorAttempts;

  private Duration httpConnectorRetryMaxTimeout;

  private int httpMaxParallelDownloads;

  private boolean redirectLocalInstrumentationOutputWrites;

  private boolean writeCommandLog;

  private boolean experimentalNonDeterministicMemoryOptimizations;

  /**
   * Returns the abstract base class, not this class, so equals, hashCode and toString look up the
   * option definitions declared on CommonCommandOptions.
   */
  @Override
  public final Class<? extends CommonCommandOptions> getOptionsClass() {
    return CommonCommandOptions.class;
  }

  @Override
  public final String toString() {
    // Produces the base class name followed directly by the string form of the option map from
    // Options.toMap, so the text names CommonCommandOptions even though the object is this
    // implementation.
    return CommonCommandOptions.class.getName() + Options.toMap(this);
  }

  /**
   * Two instances are equal when every option definition of the base class yields equal values for
   * both; fields without a definition take no part.
   */
  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      // The same object is trivially equal, and this return skips reading any option values.
      return true;
    } else if (!(that instanceof CommonCommandOptionsImpl)) {
      // Rejects null and any object that is not this implementation, including other subclasses of
      // CommonCommandOptions, before the cast below.
      return false;
    } else {
      // The list of definitions comes from the base class, so both sides are read through the same
      // definitions in the same order.
      for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
        // Objects.equals treats two null values as equal, so options left unset on both sides
        // match; the first differing value ends the loop with false.
        if (!Objects.equals(def.getValue(this), def.getValue((CommonCommandOptionsImpl) that))) {
          return false;
        }
      }
      return true;
    }
  }

  @Override
  public final int hashCode() {
    // Seeding with the class hash keeps this form separate from other types hashed the same way;
    // Class uses identity hashing, so the number differs between JVM runs.
    int result = CommonCommandOptionsImpl.class.hashCode();

    // Uses the same definitions as equals, which keeps equal objects hashing alike.
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      // Folds each value in with the usual multiply-by-31 step; for two options with value hashes
      // a and b and seed s, the result is 31 * (31 * s + a) + b, and a null value adds 0.
      result = 31 * result + Objects.hashCode(def.getValue(this));
    }

    return result;
  }

  @Override
  public boolean getEnablePlatformSpecificConfig() {
    return enablePlatformSpecificConfig;
  }

  /**
   * Every setter follows this shape: compare, assign, then call onOptionChanged; the callback runs
   * after the field already holds the new value.
   */
  public void setEnablePlatformSpecificConfig(boolean value) {
    if (enablePlatformSpecificConfig != value) {
      enablePlatformSpecificConfig = value;
      onOptionChanged();
    }
  }

  @Override
  public List<String> getConfigs() {
    return configs;
  }

  /**
   * Because the check uses !=, passing a different list with the same elements still counts as a
   * change and triggers the callback.
   */
  public void setConfigs(List<String> value) {
    if (configs != value) {
      configs = value;
      onOptionChanged();
    }
  }

  @Override
  public Level getVerbosity() {
    return verbosity;
  }

  /**
   * Level instances are compared by identity, so a Level object equal to but distinct from the
   * stored one is treated as new.
   */
  public void setVerbosity(Level value) {
    if (verbosity != value) {
      verbosity = value;
      onOptionChanged();
    }
  }

  @Override
  public PathFragment getClientCwd() {
    return clientCwd;
  }

  public void setClientCwd(PathFragment value) {
    if (clientCwd != value) {
      clientCwd = value;
      onOptionChanged();
    }
  }

  @Override
  public boolean getAnnounceRcOptions() {
    return announceRcOptions;
  }

  public void setAnnounceRcOptions(boolean value) {
    if (announceRcOptions != value) {
      announceRcOptions = value;
      onOptionChanged();
    }
  }

  @Override
  public boolean getAlwaysProfileSlowOperations() {
    return alwaysProfileSlowOperations;
  }

  public void setAlwaysProfileSlowOperations(boolean value) {
    if (alwaysProfileSlowOperations != value) {
      alwaysProfileSlowOperations = value;
      onOptionChanged();
    }
  }

  @Override
  public Duration getInstallBaseGcMaxAge() {
    return installBaseGcMaxAge;
  }

  @Override
  public void setInstallBaseGcMaxAge(Duration value) {
    if (installBaseGcMaxAge != value) {
      installBaseGcMaxAge = value;
      onOptionChanged();
    }
  }

  @Override
  public Duration getActionCacheGcIdleDelay() {
    return actionCacheGcIdleDelay;
  }

  @Override
  public void setActionCacheGcIdleDelay(Duration value) {
    if (actionCacheGcIdleDelay != value) {
      actionCacheGcIdleDelay = value;
      onOptionChanged();
    }
  }

  @Override
  public int getActionCacheGcThreshold() {
    return actionCacheGcThreshold;
  }

  @Override
  public void setActionCacheGcThreshold(int value) {
    if (actionCacheGcThreshold != value) {
      actionCacheGcThreshold = value;
      onOptionChanged();
    }
  }

  @Override
  public Duration getActionCacheGcMaxAge() {
    return actionCacheGcMaxAge;
  }

  @Override
  public void setActionCacheGcMaxAge(Duration value) {
    if (actionCacheGcMaxAge != value) {
      actionCacheGcMaxAge = value;
      onOptionChanged();
    }
  }

  @Override
  public boolean getEnableThreadDump() {
    return enableThreadDump;
  }

  public void setEnableThreadDump(boolean value) {
    if (enableThreadDump != value) {
      enableThreadDump = value;
      onOptionChanged();
    }
  }

  @Override
  public Duration getThreadDumpInterval() {
    return threadDumpInterval;
  }

  public void setThreadDumpInterval(Duration value) {
    if (threadDumpInterval != value) {
      threadDumpInterval = value;
      onOptionChanged();
    }
  }

  @Override
  public Duration getThreadDumpActionExecutionInactivityDuration() {
    return threadDumpActionExecutionInactivityDuration;
  }

  public void setThreadDumpActionExecutionInactivityDuration(Duration value) {
    if (threadDumpActionExecutionInactivityDuration != value) {
      threadDumpActionExecutionInactivityDuration = value;
      onOptionChanged();
    }
  }

  @Override
  public UUID getInvocationId() {
    return invocationId;
  }

  /**
   * A UUID parsed separately from the same text is a different object, so it passes the != check
   * and triggers onOptionChanged even though equals would call it the same.
   */
  public void setInvocationId(UUID value) {
    if (invocationId != value) {
      invocationId = value;
      onOptionChanged();
    }
  }

  @Override
  public String getBuildRequestId() {
    return buildRequestId;
  }

  public void setBuildRequestId(String value) {
    if (buildRequestId != value) {
      buildRequestId = value;
      onOptionChanged();
    }
  }

  @Override
  public List<Map.Entry<String, String>> getBuildMetadata() {
    return buildMetadata;
  }

  /**
   * Stores the caller's list of key-value entries as given; null is accepted and simply replaces
   * the stored reference.
   */
  public void setBuildMetadata(List<Map.Entry<String, String>> value) {
    if (buildMetadata != value) {
      buildMetadata = value;
      onOptionChanged();
    }
  }

  @Override
  public String getOomMessage() {
    return oomMessage;
  }

  public void setOomMessage(String value) {
    if (oomMessage != value) {
      oomMessage = value;
      onOptionChanged();
    }
  }

  @Override
  public TriState getEnableTracer() {
    return enableTracer;
  }

  /**
   * Compared by reference like the other object options; setting the value already stored leaves
   * the state and the callback untouched.
   */
  public void setEnableTracer(TriState value) {
    if (enableTracer != value) {
      enableTracer = value;
      onOptionChanged();
    }
  }

  @Override
  public List<ProfilerTask> getAdditionalProfileTasks() {
    return additionalProfileTasks;
  }

  public void setAdditionalProfileTasks(List<ProfilerTask> value) {
    if (additionalProfileTasks != value) {
      additionalProfileTasks = value;
      onOptionChanged();
    }
  }

  @Override
  public SlimProfileConfiguration getSlimProfile() {
    return slimProfile;
  }

  public void setSlimProfile(SlimProfileConfiguration value) {
    if (slimProfile != value) {
      slimProfile = value;
      onOptionChanged();
    }
  }

  @Override
  public boolean getIncludePrimaryOutput() {
    return includePrimaryOutput;
  }

  public void setIncludePrimaryOutput(boolean value) {
    if (includePrimaryOutput != value) {
      includePrimaryOutput = value;
      onOptionChanged();
    }
  }

  @Override
  public boolean getProfileIncludeTargetLabel() {
    return profileIncludeTargetLabel;
  }

  public void setProfileIncludeTargetLabel(boolean value) {
    if (profileIncludeTargetLabel != value) {
      profileIncludeTargetLabel = value;
      onOptionChanged();
    }
  }

  @Override
  public boolean getProfileIncludeTargetConfiguration() {
    return profileIncludeTargetConfiguration;
  }

  public void setProfileIncludeTargetConfiguration(boolean value) {
    if (profileIncludeTargetConfiguration != value) {
      profileIncludeTargetConfiguration = value;
      onOptionChanged();
    }
  }

  @Override
  public int getProfilesToRetain() {
    return profilesToRetain;
  }

  /**
   * A primitive int, so the check is numeric; negative or zero counts are stored as given, since
   * no range check is done here.
   */
  public void setProfilesToRetain(int value) {
    if (profilesToRetain != value) {
      profilesToRetain = value;
      onOptionChanged();
    }
  }

  @Override
  public PathFragment getProfilePath() {
    return profilePath;
  }

  public void setProfilePath(PathFragment value) {
    if (profilePath != value) {
      profilePath = value;
      onOptionChanged();
    }
  }

  @Override
  public String getSyralixCpuProfile() {
    return syralixCpuProfile;
  }

  public void setSyralixCpuProfile(String value) {
    if (syralixCpuProfile != value) {
      syralixCpuProfile = value;
      onOptionChanged();
    }
  }

  @Override
  public boolean getRecordFullProfilerData() {
    return recordFullProfilerData;
  }

  public void setRecordFullProfilerData(boolean value) {
    if (recordFullProfilerData != value) {
      recordFullProfilerData = value;
      onOptionChanged();
    }
  }

  @Override
  public boolean getCollectWorkerDataInProfiler() {
    return collectWorkerDataInProfiler;
  }

  public void setCollectWorkerDataInProfiler(boolean value) {
    if (collectWorkerDataInProfiler != value) {
      collectWorkerDataInProfiler = value;
      onOptionChanged();
    }
  }

  @Override
  public boolean getCollectLoadAverageInProfiler() {
    return collectLoadAverageInProfiler;
  }

  public void setCollectLoadAverageInProfiler(boolean value) {
    if (collectLoadAverageInProfiler != value) {
      collectLoadAverageInProfiler = value;
      onOptionChanged();
    }
  }

  @Override
  public boolean getCollectSystemNetworkUsage() {
    return collectSystemNetworkUsage;
  }

  public void setCollectSystemNetworkUsage(boolean value) {
    if (collectSystemNetworkUsage != value) {
      collectSystemNetworkUsage = value;
      onOptionChanged();
    }
  }

  @Override
  public boolean getCollectResourceEstimation() {
    return collectResourceEstimation;
  }

  public void setCollectResourceEstimation(boolean value) {
    if (collectResourceEstimation != value) {
      collectResourceEstimation = value;
      onOptionChanged();
    }
  }

  @Override
  public boolean getCollectPressureStallIndicators() {
    return collectPressureStallIndicators;
  }

  public void setCollectPressureStallIndicators(boolean value) {
    if (collectPressureStallIndicators != value) {
      collectPressureStallIndicators = value;
      onOptionChanged();
    }
  }

  @Override
  public boolean getCollectSkyframeCounts() {
    return collectSkyframeCounts;
  }

  public void setCollectSkyframeCounts(boolean value) {
    if (collectSkyframeCounts != value) {
      collectSkyframeCounts = value;
      onOptionChanged();
    }
  }

  @Override
  public Duration getForcedGcInterval() {
    return forcedGcInterval;
  }

  public void setForcedGcInterval(Duration value) {
    if (forcedGcInterval != value) {
      forcedGcInterval = value;
      onOptionChanged();
    }
  }

  @Override
  public PathFragment getMemoryProfilePath() {
    return memoryProfilePath;
  }

  public void setMemoryProfilePath(PathFragment value) {
    if (memoryProfilePath != value) {
      memoryProfilePath = value;
      onOptionChanged();
    }
  }

  @Override
  public MemoryProfiler.MemoryProfileStableHeapParameters getMemoryProfileStableHeapParameters() {
    return memoryProfileStableHeapParameters;
  }

  /**
   * The parameter object is stored by reference; any later change inside that object is not seen
   * by this setter.
   */
  public void setMemoryProfileStableHeapParameters(
      MemoryProfiler.MemoryProfileStableHeapParameters value) {
    if (memoryProfileStableHeapParameters != value) {
      memoryProfileStableHeapParameters = value;
      onOptionChanged();
    }
  }

  @Override
  public boolean getHeapDumpOnOom() {
    return heapDumpOnOom;
  }

  public void setHeapDumpOnOom(boolean value) {
    if (heapDumpOnOom != value) {
      heapDumpOnOom = value;
      onOptionChanged();
    }
  }

  @Override
  public long getStartupTime() {
    return startupTime;
  }

  /**
   * Stores the raw long as given; the unit is fixed by whoever calls this, as nothing here
   * converts it.
   */
  public void setStartupTime(long value) {
    if (startupTime != value) {
      startupTime = value;
      onOptionChanged();
    }
  }

  @Override
  public long getExtractDataTime() {
    return extractDataTime;
  }

  public void setExtractDataTime(long value) {
    if (extractDataTime != value) {
      extractDataTime = value;
      onOptionChanged();
    }
  }

  @Override
  public long getWaitTime() {
    return waitTime;
  }

  public void setWaitTime(long value) {
    if (waitTime != value) {
      waitTime = value;
      onOptionChanged();
    }
  }

  @Override
  public String getToolTag() {
    return toolTag;
  }

  public void setToolTag(String value) {
    if (toolTag != value) {
      toolTag = value;
      onOptionChanged();
    }
  }

  @Override
  public String getRestartReason() {
    return restartReason;
  }

  /**
   * Overrides a base-class setter; a null reason replaces a non-null one and counts as a change.
   */
  @Override
  public void setRestartReason(String value) {
    if (restartReason != value) {
      restartReason = value;
      onOptionChanged();
    }
  }

  @Override
  public String getBinaryPath() {
    return binaryPath;
  }

  /**
   * String comparison here is by identity, so an equal string built at run time still passes the
   * check and notifies.
   */
  @Override
  public void setBinaryPath(String value) {
    if (binaryPath != value) {
      binaryPath = value;
      onOptionChanged();
    }
  }

  @Override
  public boolean getAllowProjectFiles() {
    return allowProjectFiles;
  }

  public void setAllowProjectFiles(boolean value) {
    if (allowProjectFiles != value) {
      allowProjectFiles = value;
      onOptionChanged();
    }
  }

  @Override
  public CommandLineEvent.ToolCommandLineEvent getToolCommandLine() {
    return toolCommandLine;
  }

  public void setToolCommandLine(CommandLineEvent.ToolCommandLineEvent value) {
    if (toolCommandLine != value) {
      toolCommandLine = value;
      onOptionChanged();
    }
  }

  @Override
  public List<String> getDeprecationWarnings() {
    return deprecationWarnings;
  }

  /**
   * The getter returns this same list, so callers that add warnings to it change this object's
   * state without a callback.
   */
  public void setDeprecationWarnings(List<String> value) {
    if (deprecationWarnings != value) {
      deprecationWarnings = value;
      onOptionChanged();
    }
  }

  @Override
  public boolean getTrackIncrementalState() {
    return trackIncrementalState;
  }

  public void setTrackIncrementalState(boolean value) {
    if (trackIncrementalState != value) {
      trackIncrementalState = value;
      onOptionChanged();
    }
  }

  @Override
  public List<EnvVar> getRepositoryEnvironment() {
    return repositoryEnvironment;
  }

  /**
   * Holds the caller's list of EnvVar values directly; replacing it with an equal but distinct
   * list still calls onOptionChanged.
   */
  public void setRepositoryEnvironment(List<EnvVar> value) {
    if (repositoryEnvironment != value) {
      repositoryEnvironment = value;
      onOptionChanged();
    }
  }

  @Override
  public boolean getUseStrictRepoEnv() {
    return useStrictRepoEnv;
  }

  public void setUseStrictRepoEnv(boolean value) {
    if (useStrictRepoEnv != value) {
      useStrictRepoEnv = value;
      onOptionChanged();
    }
  }

  @Override
  public boolean getHeuristicallyDropNodes() {
    return heuristicallyDropNodes;
  }

  public void setHeuristicallyDropNodes(boolean value) {
    if (heuristicallyDropNodes != value) {
      heuristicallyDropNodes = value;
      onOptionChanged();
    }
  }

  @Override
  public double getHttpTimeoutScaling() {
    return httpTimeoutScaling;
  }

  /**
   * Setting 1.0 when 1.0 is stored does nothing; any other double is stored and followed by the
   * callback.
   */
  public void setHttpTimeoutScaling(double value) {
    if (httpTimeoutScaling != value) {
      httpTimeoutScaling = value;
      onOptionChanged();
    }
  }

  @Override
  public int getHttpConnectorAttempts() {
    return httpConnectorAttempts;
  }

  public void setHttpConnectorAttempts(int value) {
    if (httpConnectorAttempts != value) {
      httpConnectorAttempts = value;
      onOptionChanged();
    }
  }

  @Override
  public Duration getHttpConnectorRetryMaxTimeout() {
    return httpConnectorRetryMaxTimeout;
  }

  public void setHttpConnectorRetryMaxTimeout(Duration value) {
    if (httpConnectorRetryMaxTimeout != value) {
      httpConnectorRetryMaxTimeout = value;
      onOptionChanged();
    }
  }

  @Override
  public int getHttpMaxParallelDownloads() {
    return httpMaxParallelDownloads;
  }

  public void setHttpMaxParallelDownloads(int value) {
    if (httpMaxParallelDownloads != value) {
      httpMaxParallelDownloads = value;
      onOptionChanged();
    }
  }

  @Override
  public boolean getRedirectLocalInstrumentationOutputWrites() {
    return redirectLocalInstrumentationOutputWrites;
  }

  public void setRedirectLocalInstrumentationOutputWrites(boolean value) {
    if (redirectLocalInstrumentationOutputWrites != value) {
      redirectLocalInstrumentationOutputWrites = value;
      onOptionChanged();
    }
  }

  @Override
  public boolean getWriteCommandLog() {
    return writeCommandLog;
  }

  public void setWriteCommandLog(boolean value) {
    if (writeCommandLog != value) {
      writeCommandLog = value;
      onOptionChanged();
    }
  }

  @Override
  public boolean getExperimentalNonDeterministicMemoryOptimizations() {
    return experimentalNonDeterministicMemoryOptimizations;
  }

  /**
   * Last of the setters, with the same rule as the others: the field changes and onOptionChanged
   * runs only when the new boolean differs from the stored one.
   */
  public void setExperimentalNonDeterministicMemoryOptimizations(boolean value) {
    if (experimentalNonDeterministicMemoryOptimizations != value) {
      experimentalNonDeterministicMemoryOptimizations = value;
      onOptionChanged();
    }
  }
}
