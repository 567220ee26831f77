/*
 * Declares an action whose outputs are the keys of a sorted map of artifacts and whose inputs are
 * the map's values, so each output link depends on the artifact it points to. The whole map and
 * the include path are stored with the action.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedMap;
import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSetBuilder;
import com.google.devtools.build.lib.collect.nestedset.Order;
import com.google.devtools.build.lib.vfs.Path;

/** Creates the symlinks of an include directory: each output links to its target artifact. */
public final class CreateIncSymlinkAction extends AbstractAction {
  private final ImmutableSortedMap<Artifact, Artifact> symlinks;
  private final Path includePath;

  public CreateIncSymlinkAction(
      ActionOwner owner, ImmutableSortedMap<Artifact, Artifact> symlinks, Path includePath) {
    // The inputs follow the key order of the sorted map, so equal maps give the same input order.
    super(
        owner,
        NestedSetBuilder.wrap(Order.STABLE_ORDER, symlinks.values()),
        ImmutableSet.copyOf(symlinks.keySet()));
    this.symlinks = symlinks;
    this.includePath = includePath;
  }
}
