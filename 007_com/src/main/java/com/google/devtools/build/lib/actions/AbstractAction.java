package com.google.devtools.build.lib.actions;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import javax.annotation.Nullable;

/** An action with its owner, its inputs, its outputs and the environment it runs in. */
public abstract class AbstractAction implements Action {
  @Nullable private final ActionOwner owner;
  private final NestedSet<Artifact> inputs;
  private final ImmutableSet<Artifact> outputs;

  /** The outputs in compact form: the one output alone, else the set of outputs. */
  private final Object rawOutputs;

  @Nullable private final ActionEnvironment env;

  protected AbstractAction(
      @Nullable ActionOwner owner, NestedSet<Artifact> inputs, ImmutableSet<Artifact> outputs) {
    this(owner, inputs, outputs, null);
  }

  protected AbstractAction(
      @Nullable ActionOwner owner,
      NestedSet<Artifact> inputs,
      ImmutableSet<Artifact> outputs,
      @Nullable ActionEnvironment env) {
    this.owner = owner;
    this.inputs = inputs;
    this.outputs = outputs;
    this.rawOutputs = outputs.size() == 1 ? Iterables.getOnlyElement(outputs) : outputs;
    this.env = env;
  }

  /** Takes the outputs in the compact form that {@code rawOutputs} holds. */
  @SuppressWarnings("unchecked")
  protected AbstractAction(
      @Nullable ActionOwner owner,
      NestedSet<Artifact> inputs,
      Object rawOutputs,
      @Nullable ActionEnvironment env) {
    this(
        owner,
        inputs,
        rawOutputs instanceof Artifact
            ? ImmutableSet.of((Artifact) rawOutputs)
            : (ImmutableSet<Artifact>) rawOutputs,
        env);
  }

  @Nullable
  public final ActionOwner getOwner() {
    return owner;
  }

  @Override
  public final NestedSet<Artifact> getInputs() {
    return inputs;
  }

  public final Artifact getPrimaryOutput() {
    return outputs.iterator().next();
  }
}
