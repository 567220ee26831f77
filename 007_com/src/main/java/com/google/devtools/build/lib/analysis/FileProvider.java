/*
 * Wraps the nested set of a target's default outputs and bases equality and hashing on the set's
 * flattened element list.
 */
package com.google.devtools.build.lib.analysis;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;

/** The files a target builds by default. */
public final class FileProvider implements TransitiveInfoProvider {
  private final NestedSet<Artifact> filesToBuild;

  public FileProvider(NestedSet<Artifact> filesToBuild) {
    this.filesToBuild = Preconditions.checkNotNull(filesToBuild);
  }

  @Override
  public boolean equals(Object o) {
    // List equality depends on order, so the same artifacts in a different order make two
    // providers unequal.
    return o instanceof FileProvider that && filesToBuild.toList().equals(that.filesToBuild.toList());
  }

  @Override
  public int hashCode() {
    return filesToBuild.toList().hashCode();
  }
}
