/*
 * Carries a repository's mapping together with the name and version of the module it belongs to,
 * and the repository's name as that module sees it. All four fields must be non-null, and equality
 * compares each of them.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.cmdline.RepositoryMapping;
import com.google.devtools.build.skyframe.SkyValue;
import java.util.Objects;
import java.util.Optional;

/**
 * The repository mapping of a repository, with the module it belongs to, if any, and the name of
 * the repository as the module sees it.
 */
public final class RepositoryMappingValue implements SkyValue {
  private final RepositoryMapping repositoryMapping;
  /**
   * An empty Optional, not null, marks a repository with no module.
   */
  private final Optional<String> associatedModuleName;
  private final Optional<String> associatedModuleVersion;
  private final String moduleRepoName;

  public RepositoryMappingValue(
      RepositoryMapping repositoryMapping,
      Optional<String> associatedModuleName,
      Optional<String> associatedModuleVersion,
      String moduleRepoName) {
    this.repositoryMapping = Preconditions.checkNotNull(repositoryMapping);
    this.associatedModuleName = Preconditions.checkNotNull(associatedModuleName);
    this.associatedModuleVersion = Preconditions.checkNotNull(associatedModuleVersion);
    this.moduleRepoName = Preconditions.checkNotNull(moduleRepoName);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof RepositoryMappingValue that
        && repositoryMapping.equals(that.repositoryMapping)
        && associatedModuleName.equals(that.associatedModuleName)
        && associatedModuleVersion.equals(that.associatedModuleVersion)
        && moduleRepoName.equals(that.moduleRepoName);
  }

  @Override
  public int hashCode() {
    // The version is left out of the hash, so values differing only in version hash alike yet stay
    // unequal; equal values still hash equally.
    return Objects.hash(repositoryMapping, associatedModuleName, moduleRepoName);
  }
}
