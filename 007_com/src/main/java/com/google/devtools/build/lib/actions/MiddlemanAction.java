package com.google.devtools.build.lib.actions;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;

/** An action that does no work: its output stands for its inputs, as one artifact. */
public final class MiddlemanAction extends AbstractAction {
  private final String description;
  private final MiddlemanType middlemanType;

  MiddlemanAction(
      ActionOwner owner,
      NestedSet<Artifact> inputs,
      ImmutableSet<Artifact> outputs,
      String description,
      MiddlemanType middlemanType) {
    super(owner, inputs, outputs);
    this.description = description;
    this.middlemanType = middlemanType;
  }
}
