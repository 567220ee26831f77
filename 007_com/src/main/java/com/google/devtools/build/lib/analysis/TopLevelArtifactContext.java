/*
 * Holds the four settings that decide what is built for top-level targets. Only the output group
 * set must be non-null, and all four fields take part in both equality and hashing, so contexts
 * built from the same settings are interchangeable.
 */
package com.google.devtools.build.lib.analysis;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSortedSet;
import java.util.Objects;

/** What to build of top-level targets: the output groups, and how tests and runs are done. */
public final class TopLevelArtifactContext {
  private final boolean runTestsExclusively;
  /**
   * A sorted set, so iterating the groups gives the same order however they were supplied.
   */
  private final ImmutableSortedSet<String> outputGroups;
  private final boolean failOnUnknownOutputGroups;
  private final boolean forRunCommand;

  public TopLevelArtifactContext(
      boolean runTestsExclusively,
      ImmutableSortedSet<String> outputGroups,
      boolean failOnUnknownOutputGroups,
      boolean forRunCommand) {
    this.runTestsExclusively = runTestsExclusively;
    this.outputGroups = Preconditions.checkNotNull(outputGroups);
    this.failOnUnknownOutputGroups = failOnUnknownOutputGroups;
    this.forRunCommand = forRunCommand;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof TopLevelArtifactContext that
        && runTestsExclusively == that.runTestsExclusively
        && outputGroups.equals(that.outputGroups)
        && failOnUnknownOutputGroups == that.failOnUnknownOutputGroups
        && forRunCommand == that.forRunCommand;
  }

  @Override
  public int hashCode() {
    return Objects.hash(runTestsExclusively, outputGroups, failOnUnknownOutputGroups, forRunCommand);
  }
}
