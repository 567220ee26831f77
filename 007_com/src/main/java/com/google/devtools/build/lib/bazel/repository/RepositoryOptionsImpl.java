/*
 * Holds the repository option values and implements RepositoryOptions with plain fields, getters
 * and setters. Equality, hashing and the string form all walk the option definitions of
 * RepositoryOptions and read values back through OptionDefinition.getValue, so they cover every
 * declared option instead of a hand-written list. Each setter stores its value and calls
 * onOptionChanged only when the new value differs from the stored one; object values are compared
 * by reference.
 */
package com.google.devtools.build.lib.bazel.repository;

import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.time.Duration;
import java.util.List;
import java.util.Map;

public final class RepositoryOptionsImpl extends RepositoryOptions {

  /**
   * Returns the abstract options class rather than this one, so equals and hashCode look up the
   * option definitions declared on RepositoryOptions.
   */
  @Override
  public final Class<? extends RepositoryOptions> getOptionsClass() {
    return RepositoryOptions.class;
  }

  @Override
  public final String toString() {
    // The map of option values is appended directly after the class name with no separator.
    return RepositoryOptions.class.getName() + Options.toMap(this);
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    // Only another RepositoryOptionsImpl can be equal; any other RepositoryOptions subclass is
    // rejected even with identical values.
    if (!(that instanceof RepositoryOptionsImpl)) {
      return false;
    }
    RepositoryOptionsImpl other = (RepositoryOptionsImpl) that;
    // Compares option by option with Objects.equals, so two nulls match and the first differing
    // option returns false.
    for (OptionDefinition optionDefn : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      if (!java.util.Objects.equals(optionDefn.getValue(this), optionDefn.getValue(other))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Seeds with the class hash and folds in each option value in definition order with the
    // multiplier 31. For example, with seed s and two options hashing to 2 and 5, the result is
    // 31*(31*s+2)+5. Null values contribute 0, and because equals walks the same definitions,
    // equal objects hash alike.
    int result = RepositoryOptionsImpl.class.hashCode();
    for (OptionDefinition optionDefn : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      Object value = optionDefn.getValue(this);
      result = 31 * result + java.util.Objects.hashCode(value);
    }
    return result;
  }

  // Option Declarations

  private PathFragment repositoryCache;
  /**
   * Fields hold Java defaults (null, false, 0, 0.0) until assigned.
   */
  private PathFragment repoContentsCache;
  private Duration repoContentsCacheGcMaxAge;
  private Duration repoContentsCacheGcIdleDelay;
  private List<String> registries;
  private List<String> watchedRegistries;
  /**
   * Each entry pairs a key string with its list of strings; the setter compares only the outer
   * list reference.
   */
  private List<Map.Entry<String, List<String>>> moduleMirrors;
  private List<String> allowedYankedVersions;
  private boolean useHardlinks;
  private boolean disableDownload;
  private int repositoryDownloaderRetries;
  private List<PathFragment> experimentalDistdir;
  private List<RepositoryOverride> repositoryOverrides;
  private List<RepositoryInjection> repositoryInjections;
  private List<ModuleNameAndPath> moduleOverrides;
  private List<ModuleNameAndPath> moduleInjections;
  private double experimentalScaleTimeouts;
  private List<PathFragment> downloaderConfigs;
  private boolean ignoreDevDependency;
  private CheckDirectDepsMode checkDirectDependencies;
  private boolean checkExternalRepositoryFiles;
  private BazelCompatibilityMode bazelCompatibilityMode;
  private RequireRepoExtensionMetadataMode requireRepoExtensionMetadata;
  private LockfileMode lockfileMode;
  private PathFragment vendorDirectory;


  // Accessors

  @Override
  public PathFragment getRepositoryCache() {
    return repositoryCache;
  }

  /**
   * The comparison is by reference, so a new PathFragment equal to the current one still counts as
   * a change and triggers onOptionChanged, while passing the very same instance does nothing.
   */
  public void setRepositoryCache(PathFragment repositoryCache) {
    if (this.repositoryCache != repositoryCache) {
      this.repositoryCache = repositoryCache;
      onOptionChanged();
    }
  }

  @Override
  public PathFragment getRepoContentsCache() {
    return repoContentsCache;
  }

  public void setRepoContentsCache(PathFragment repoContentsCache) {
    if (this.repoContentsCache != repoContentsCache) {
      this.repoContentsCache = repoContentsCache;
      onOptionChanged();
    }
  }

  @Override
  public Duration getRepoContentsCacheGcMaxAge() {
    return repoContentsCacheGcMaxAge;
  }

  public void setRepoContentsCacheGcMaxAge(Duration repoContentsCacheGcMaxAge) {
    if (this.repoContentsCacheGcMaxAge != repoContentsCacheGcMaxAge) {
      this.repoContentsCacheGcMaxAge = repoContentsCacheGcMaxAge;
      onOptionChanged();
    }
  }

  @Override
  public Duration getRepoContentsCacheGcIdleDelay() {
    return repoContentsCacheGcIdleDelay;
  }

  public void setRepoContentsCacheGcIdleDelay(Duration repoContentsCacheGcIdleDelay) {
    if (this.repoContentsCacheGcIdleDelay != repoContentsCacheGcIdleDelay) {
      this.repoContentsCacheGcIdleDelay = repoContentsCacheGcIdleDelay;
      onOptionChanged();
    }
  }

  @Override
  public List<String> getRegistries() {
    return registries;
  }

  /**
   * The list is stored as given, not copied, so later changes made through the caller's reference
   * show up here without onOptionChanged being called.
   */
  public void setRegistries(List<String> registries) {
    if (this.registries != registries) {
      this.registries = registries;
      onOptionChanged();
    }
  }

  @Override
  public List<String> getWatchedRegistries() {
    return watchedRegistries;
  }

  public void setWatchedRegistries(List<String> watchedRegistries) {
    if (this.watchedRegistries != watchedRegistries) {
      this.watchedRegistries = watchedRegistries;
      onOptionChanged();
    }
  }

  @Override
  public List<Map.Entry<String, List<String>>> getModuleMirrors() {
    return moduleMirrors;
  }

  public void setModuleMirrors(List<Map.Entry<String, List<String>>> moduleMirrors) {
    if (this.moduleMirrors != moduleMirrors) {
      this.moduleMirrors = moduleMirrors;
      onOptionChanged();
    }
  }

  @Override
  public List<String> getAllowedYankedVersions() {
    return allowedYankedVersions;
  }

  public void setAllowedYankedVersions(List<String> allowedYankedVersions) {
    if (this.allowedYankedVersions != allowedYankedVersions) {
      this.allowedYankedVersions = allowedYankedVersions;
      onOptionChanged();
    }
  }

  @Override
  public boolean getUseHardlinks() {
    return useHardlinks;
  }

  public void setUseHardlinks(boolean useHardlinks) {
    // Primitive comparison: only an actual flip of the flag triggers onOptionChanged.
    if (this.useHardlinks != useHardlinks) {
      this.useHardlinks = useHardlinks;
      onOptionChanged();
    }
  }

  @Override
  public boolean getDisableDownload() {
    return disableDownload;
  }

  public void setDisableDownload(boolean disableDownload) {
    if (this.disableDownload != disableDownload) {
      this.disableDownload = disableDownload;
      onOptionChanged();
    }
  }

  @Override
  public int getRepositoryDownloaderRetries() {
    return repositoryDownloaderRetries;
  }

  public void setRepositoryDownloaderRetries(int repositoryDownloaderRetries) {
    // Setting the current count again is a no-op; any other int, including negative values, is
    // stored as is.
    if (this.repositoryDownloaderRetries != repositoryDownloaderRetries) {
      this.repositoryDownloaderRetries = repositoryDownloaderRetries;
      onOptionChanged();
    }
  }

  @Override
  public List<PathFragment> getExperimentalDistdir() {
    return experimentalDistdir;
  }

  public void setExperimentalDistdir(List<PathFragment> experimentalDistdir) {
    if (this.experimentalDistdir != experimentalDistdir) {
      this.experimentalDistdir = experimentalDistdir;
      onOptionChanged();
    }
  }

  @Override
  public List<RepositoryOverride> getRepositoryOverrides() {
    return repositoryOverrides;
  }

  public void setRepositoryOverrides(List<RepositoryOverride> repositoryOverrides) {
    if (this.repositoryOverrides != repositoryOverrides) {
      this.repositoryOverrides = repositoryOverrides;
      onOptionChanged();
    }
  }

  @Override
  public List<RepositoryInjection> getRepositoryInjections() {
    return repositoryInjections;
  }

  public void setRepositoryInjections(List<RepositoryInjection> repositoryInjections) {
    if (this.repositoryInjections != repositoryInjections) {
      this.repositoryInjections = repositoryInjections;
      onOptionChanged();
    }
  }

  @Override
  public List<ModuleNameAndPath> getModuleOverrides() {
    return moduleOverrides;
  }

  public void setModuleOverrides(List<ModuleNameAndPath> moduleOverrides) {
    if (this.moduleOverrides != moduleOverrides) {
      this.moduleOverrides = moduleOverrides;
      onOptionChanged();
    }
  }

  @Override
  public List<ModuleNameAndPath> getModuleInjections() {
    return moduleInjections;
  }

  public void setModuleInjections(List<ModuleNameAndPath> moduleInjections) {
    if (this.moduleInjections != moduleInjections) {
      this.moduleInjections = moduleInjections;
      onOptionChanged();
    }
  }

  @Override
  public double getExperimentalScaleTimeouts() {
    return experimentalScaleTimeouts;
  }

  public void setExperimentalScaleTimeouts(double experimentalScaleTimeouts) {
    // Doubles compare by value with !=, so NaN never equals the stored value and setting NaN calls
    // onOptionChanged every time. Since 0.0 and -0.0 compare equal, switching between them is
    // ignored and the old sign is kept.
    if (this.experimentalScaleTimeouts != experimentalScaleTimeouts) {
      this.experimentalScaleTimeouts = experimentalScaleTimeouts;
      onOptionChanged();
    }
  }

  @Override
  public List<PathFragment> getDownloaderConfigs() {
    return downloaderConfigs;
  }

  public void setDownloaderConfigs(List<PathFragment> downloaderConfigs) {
    if (this.downloaderConfigs != downloaderConfigs) {
      this.downloaderConfigs = downloaderConfigs;
      onOptionChanged();
    }
  }

  @Override
  public boolean getIgnoreDevDependency() {
    return ignoreDevDependency;
  }

  public void setIgnoreDevDependency(boolean ignoreDevDependency) {
    if (this.ignoreDevDependency != ignoreDevDependency) {
      this.ignoreDevDependency = ignoreDevDependency;
      onOptionChanged();
    }
  }

  @Override
  public CheckDirectDepsMode getCheckDirectDependencies() {
    return checkDirectDependencies;
  }

  public void setCheckDirectDependencies(CheckDirectDepsMode checkDirectDependencies) {
    if (this.checkDirectDependencies != checkDirectDependencies) {
      this.checkDirectDependencies = checkDirectDependencies;
      onOptionChanged();
    }
  }

  @Override
  public boolean getCheckExternalRepositoryFiles() {
    return checkExternalRepositoryFiles;
  }

  public void setCheckExternalRepositoryFiles(boolean checkExternalRepositoryFiles) {
    if (this.checkExternalRepositoryFiles != checkExternalRepositoryFiles) {
      this.checkExternalRepositoryFiles = checkExternalRepositoryFiles;
      onOptionChanged();
    }
  }

  @Override
  public BazelCompatibilityMode getBazelCompatibilityMode() {
    return bazelCompatibilityMode;
  }

  public void setBazelCompatibilityMode(BazelCompatibilityMode bazelCompatibilityMode) {
    if (this.bazelCompatibilityMode != bazelCompatibilityMode) {
      this.bazelCompatibilityMode = bazelCompatibilityMode;
      onOptionChanged();
    }
  }

  @Override
  public RequireRepoExtensionMetadataMode getRequireRepoExtensionMetadata() {
    return requireRepoExtensionMetadata;
  }

  public void setRequireRepoExtensionMetadata(RequireRepoExtensionMetadataMode requireRepoExtensionMetadata) {
    if (this.requireRepoExtensionMetadata != requireRepoExtensionMetadata) {
      this.requireRepoExtensionMetadata = requireRepoExtensionMetadata;
      onOptionChanged();
    }
  }

  @Override
  public LockfileMode getLockfileMode() {
    return lockfileMode;
  }

  public void setLockfileMode(LockfileMode lockfileMode) {
    if (this.lockfileMode != lockfileMode) {
      this.lockfileMode = lockfileMode;
      onOptionChanged();
    }
  }

  @Override
  public PathFragment getVendorDirectory() {
    return vendorDirectory;
  }

  public void setVendorDirectory(PathFragment vendorDirectory) {
    // Setting null when a directory is stored counts as a change; setting null again when it is
    // already null does not.
    if (this.vendorDirectory != vendorDirectory) {
      this.vendorDirectory = vendorDirectory;
      onOptionChanged();
    }
  }

}
