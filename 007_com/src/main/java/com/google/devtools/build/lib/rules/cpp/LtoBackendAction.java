/*
 * A spawn action for one LTO backend step that also keeps the mandatory inputs, an optional
 * bitcode file set and an optional imports artifact. The mandatory inputs are passed to the spawn
 * action as its inputs, and the same set is also held in a field.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.CommandLines;
import com.google.devtools.build.lib.analysis.actions.SpawnAction;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetBuilder;
import com.google.devtools.build.lib.collect.nestedset.Order;
import javax.annotation.Nullable;

/** Runs one backend of a link-time optimized build on the bitcode files it imports. */
public final class LtoBackendAction extends SpawnAction {
  private final NestedSet<Artifact> mandatoryInputs;
  @Nullable private final BitcodeFiles bitcodeFiles;
  @Nullable private final Artifact imports;

  public LtoBackendAction(
      ActionOwner owner,
      NestedSet<Artifact> mandatoryInputs,
      Object rawOutputs,
      CommandLines commandLines,
      SpawnAction.SpawnAttributes attributes,
      @Nullable BitcodeFiles bitcodeFiles,
      @Nullable Artifact imports) {
    // Passes an empty stable-order set where GenRuleAction passes its tools, and null for the
    // progress message and the runfiles supplier. The raw outputs pass through untyped.
    super(
        owner,
        NestedSetBuilder.emptySet(Order.STABLE_ORDER),
        mandatoryInputs,
        rawOutputs,
        commandLines,
        null,
        null,
        attributes,
        null);
    this.mandatoryInputs = mandatoryInputs;
    this.bitcodeFiles = bitcodeFiles;
    this.imports = imports;
  }
}
