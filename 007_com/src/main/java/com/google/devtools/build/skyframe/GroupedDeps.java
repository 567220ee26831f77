package com.google.devtools.build.skyframe;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The direct deps of a node, in the groups in which the node requested them. */
public final class GroupedDeps {
  private final List<ImmutableList<SkyKey>> groups = new ArrayList<>();

  /** Adds the deps requested together as one group. */
  public void appendGroup(Collection<? extends SkyKey> group) {
    groups.add(ImmutableList.copyOf(group));
  }

  /** All deps of all groups, in order. */
  public Iterable<SkyKey> getAllElementsAsIterable() {
    return Iterables.concat(groups);
  }

  /** The deps in compressed form: the only dep itself, or an {@code Object[]} of all deps. */
  Object compress() {
    Object[] all = Iterables.toArray(getAllElementsAsIterable(), Object.class);
    return all.length == 1 ? all[0] : all;
  }
}
