/*
 * Declares an action, under the given owner, with no inputs and the primary output as its only
 * output. It also keeps the instrumented files the baseline is to describe.
 */
package com.google.devtools.build.lib.analysis.test;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetBuilder;
import com.google.devtools.build.lib.collect.nestedset.Order;

/** Writes the baseline coverage file of a target: its instrumented files, none of them run. */
public final class BaselineCoverageAction extends AbstractAction {
  private final NestedSet<Artifact> instrumentedFiles;

  public BaselineCoverageAction(
      ActionOwner owner, NestedSet<Artifact> instrumentedFiles, Artifact primaryOutput) {
    // The empty input set is built in stable order; the instrumented files are not passed to the
    // superclass as inputs.
    super(owner, NestedSetBuilder.emptySet(Order.STABLE_ORDER), ImmutableSet.of(primaryOutput));
    this.instrumentedFiles = instrumentedFiles;
  }
}
