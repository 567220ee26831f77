/*
 * Spawn action whose inputs are the union of the shadowed action's inputs and its own extra
 * inputs, built in stable order and passed to the SpawnAction constructor. The shadowed action,
 * the extra inputs and the dummy-output flag are also kept as fields.
 */
package com.google.devtools.build.lib.analysis.extra;

import com.google.devtools.build.lib.actions.Action;
import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.CommandLines;
import com.google.devtools.build.lib.analysis.actions.SpawnAction;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetBuilder;
import com.google.devtools.build.lib.collect.nestedset.Order;
import javax.annotation.Nullable;

/** An extra action: runs beside the action it shadows, on that action's inputs and its own. */
public final class ExtraAction extends SpawnAction {
  private final NestedSet<Artifact> extraActionInputs;
  private final Action shadowedAction;
  private final boolean createDummyOutput;

  public ExtraAction(
      ActionOwner owner,
      NestedSet<Artifact> extraActionInputs,
      Object rawOutputs,
      Action shadowedAction,
      boolean createDummyOutput,
      CommandLines commandLines,
      @Nullable CharSequence progressMessage,
      SpawnAction.SpawnAttributes attributes) {
    // The first set passed is empty; the second merges both sources, so with shadowed inputs
    // {a.cc} and extra inputs {tool} the action's inputs hold both a.cc and tool.
    super(
        owner,
        NestedSetBuilder.emptySet(Order.STABLE_ORDER),
        NestedSetBuilder.<Artifact>stableOrder()
            .addTransitive(shadowedAction.getInputs())
            .addTransitive(extraActionInputs)
            .build(),
        rawOutputs,
        commandLines,
        null,
        progressMessage,
        attributes,
        null);
    // Kept apart from the merged input set, so the extra inputs stay distinguishable from the
    // shadowed action's.
    this.extraActionInputs = extraActionInputs;
    this.shadowedAction = shadowedAction;
    this.createDummyOutput = createDummyOutput;
  }
}
