/*
 * Holds environments as a multimap from group labels to environment labels, with equality and hash
 * taken from that map. The nested EnvironmentWithGroup pairs one environment label with its group
 * object.
 */
package com.google.devtools.build.lib.analysis.constraints;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMultimap;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.packages.EnvironmentGroup;
import com.google.devtools.build.lib.packages.EnvironmentLabels;

/** Environments, each under the labels of the environment group it belongs to. */
public final class EnvironmentCollection {
  /**
   * A multimap, so one group key can hold several environment labels.
   */
  private final ImmutableMultimap<EnvironmentLabels, Label> map;

  public EnvironmentCollection(ImmutableMultimap<EnvironmentLabels, Label> map) {
    this.map = Preconditions.checkNotNull(map);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof EnvironmentCollection that && map.equals(that.map);
  }

  @Override
  public int hashCode() {
    return map.hashCode();
  }

  /** An environment and the group it belongs to. */
  abstract static class EnvironmentWithGroup {
    abstract Label environment();

    abstract EnvironmentGroup group();

    /**
     * Builds the instance through the generated implementation class.
     */
    static EnvironmentWithGroup create(Label environment, EnvironmentGroup group) {
      return new AutoValue_EnvironmentCollection_EnvironmentWithGroup(environment, group);
    }
  }
}
