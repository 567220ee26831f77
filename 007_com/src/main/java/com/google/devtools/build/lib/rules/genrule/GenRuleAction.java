/*
 * A spawn action that runs a genrule's command lines and hands the rule's tools, inputs, outputs,
 * environment, optional runfiles supplier and progress message to the base class. Every instance
 * carries the mnemonic "Genrule".
 */
package com.google.devtools.build.lib.rules.genrule;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedMap;
import com.google.devtools.build.lib.actions.ActionEnvironment;
import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.CommandLines;
import com.google.devtools.build.lib.actions.RunfilesSupplier;
import com.google.devtools.build.lib.analysis.actions.SpawnAction;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import javax.annotation.Nullable;

/** The action of a genrule: runs its command with the rule's tools, inputs and outputs. */
public final class GenRuleAction extends SpawnAction {
  private static final String MNEMONIC = "Genrule";

  public GenRuleAction(
      ActionOwner owner,
      NestedSet<Artifact> tools,
      NestedSet<Artifact> inputs,
      ImmutableSet<Artifact> outputs,
      CommandLines commandLines,
      ActionEnvironment env,
      ImmutableMap<String, String> executionInfo,
      @Nullable RunfilesSupplier runfilesSupplier,
      @Nullable CharSequence progressMessage) {
    // The execution info is copied into a sorted map, so its keys come out sorted whatever order
    // the caller's map had. For example, keys b then a are stored as a, b. The first argument to
    // create is null.
    super(
        owner,
        tools,
        inputs,
        outputs,
        commandLines,
        null,
        progressMessage,
        SpawnAction.SpawnAttributes.create(
            null, env, ImmutableSortedMap.copyOf(executionInfo), MNEMONIC),
        runfilesSupplier);
  }
}
