package com.google.devtools.build.skyframe;

import com.google.common.collect.ImmutableList;

/** Holds what made a node that reevaluates partially run again. */
public final class PartialReevaluationMailbox {
  private PartialReevaluationMailbox() {}

  /** The dependencies that signaled the node, and whether anything else did. */
  public abstract static class Causes {
    public abstract ImmutableList<SkyKey> signaledDeps();

    public abstract boolean other();

    public static Causes create(ImmutableList<SkyKey> signaledDeps, boolean other) {
      return new AutoValue_PartialReevaluationMailbox_Causes(signaledDeps, other);
    }
  }
}
