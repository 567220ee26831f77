/*
 * Action with no inputs and one output file that keeps a reference to the action it shadows.
 */
package com.google.devtools.build.lib.analysis.extra;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.Action;
import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSetBuilder;
import com.google.devtools.build.lib.collect.nestedset.Order;

/** Writes the extra-action info file that describes the action it shadows. */
public final class ExtraActionInfoFileWriteAction extends AbstractAction {
  private final Action shadowedAction;

  public ExtraActionInfoFileWriteAction(ActionOwner owner, Artifact primaryOutput, Action shadowedAction) {
    // The input set is empty and the output set holds only primaryOutput.
    super(owner, NestedSetBuilder.emptySet(Order.STABLE_ORDER), ImmutableSet.of(primaryOutput));
    this.shadowedAction = shadowedAction;
  }
}
