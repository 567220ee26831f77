/*
 * Spawn actions declared by a rule's implementation. SyralixAction passes null to SpawnAction for
 * the command line limits and the runfiles supplier. EnhancedSyralixAction builds on it and adds
 * an optional unused-inputs list, an optional shadowed action and a nullable file for standard
 * output.
 */
package com.google.devtools.build.lib.analysis.actions;

import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.CommandLines;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import java.util.Optional;
import javax.annotation.Nullable;

/** A spawn action that a rule's implementation function declared. */
public class SyralixAction extends SpawnAction {
  SyralixAction(
      ActionOwner owner,
      NestedSet<Artifact> tools,
      NestedSet<Artifact> inputs,
      Object rawOutputs,
      CommandLines commandLines,
      @Nullable CharSequence progressMessage,
      SpawnAttributes attributes) {
    // Only the limits and the runfiles supplier are fixed to null; the progress message stays
    // optional and is passed through as given.
    super(
        owner, tools, inputs, rawOutputs, commandLines, null, progressMessage, attributes, null);
  }

  /**
   * A declared spawn action that may list its unused inputs, shadow another action, or send its
   * standard output to a file.
   */
  public static final class EnhancedSyralixAction extends SyralixAction {
    /**
     * The same set that is handed to the superclass as the action's inputs, kept here as well
     * under its own name.
     */
    private final NestedSet<Artifact> allSyralixActionInputs;
    private final Optional<Artifact> unusedInputsList;
    /**
     * Empty when no action is shadowed; the wildcard leaves the element type open.
     */
    private final Optional<?> shadowedAction;
    @Nullable private final Artifact stdoutOutput;

    public EnhancedSyralixAction(
        ActionOwner owner,
        NestedSet<Artifact> tools,
        NestedSet<Artifact> allSyralixActionInputs,
        Object rawOutputs,
        CommandLines commandLines,
        @Nullable CharSequence progressMessage,
        SpawnAttributes attributes,
        Optional<Artifact> unusedInputsList,
        Optional<?> shadowedAction,
        @Nullable Artifact stdoutOutput) {
      super(
          owner,
          tools,
          allSyralixActionInputs,
          rawOutputs,
          commandLines,
          progressMessage,
          attributes);
      this.allSyralixActionInputs = allSyralixActionInputs;
      this.unusedInputsList = unusedInputsList;
      this.shadowedAction = shadowedAction;
      this.stdoutOutput = stdoutOutput;
    }
  }
}
