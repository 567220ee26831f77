/*
 * Holds an environment group's label, its environment labels, its default ones and a sorted map
 * from each environment to those that fulfill it. Equality compares all four fields, while the
 * hash leaves out the map.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedMap;
import com.google.devtools.build.lib.cmdline.Label;
import java.util.Collection;
import java.util.Objects;

/**
 * An environment group's labels: its environments, the default ones, and for each environment the
 * environments that fulfill it.
 */
public final class EnvironmentLabels {
  private final Label label;
  private final ImmutableSet<Label> environments;
  private final ImmutableSet<Label> defaults;
  private final ImmutableSortedMap<Label, ImmutableSet<Label>> fulfillersMap;

  /**
   * Copies both collections into immutable sets. Duplicates are dropped and the first-seen order
   * is kept. The map is stored as given.
   */
  EnvironmentLabels(
      Label label,
      Collection<Label> environments,
      Collection<Label> defaults,
      ImmutableSortedMap<Label, ImmutableSet<Label>> fulfillersMap) {
    this.label = label;
    this.environments = ImmutableSet.copyOf(environments);
    this.defaults = ImmutableSet.copyOf(defaults);
    this.fulfillersMap = fulfillersMap;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof EnvironmentLabels that
        && label.equals(that.label)
        && environments.equals(that.environments)
        && defaults.equals(that.defaults)
        && fulfillersMap.equals(that.fulfillersMap);
  }

  @Override
  public int hashCode() {
    // Leaves out fulfillersMap. Equal objects still hash alike, because equals also checks the
    // three fields hashed here.
    return Objects.hash(label, environments, defaults);
  }
}
