package com.google.devtools.build.skyframe;

import com.google.common.base.Preconditions;
import javax.annotation.Nullable;

/** A node of the {@link InMemoryGraph}: once done, its value and its direct deps. */
public final class InMemoryNodeEntry {
  private final boolean keepEdges;
  @Nullable private SkyValue value;
  @Nullable private Object compressedDirectDeps;

  InMemoryNodeEntry(boolean keepEdges) {
    this.keepEdges = keepEdges;
  }

  /** Marks the node done with {@code value} (null for an error) and its direct deps. */
  public void setValue(@Nullable SkyValue value, GroupedDeps directDeps) {
    Preconditions.checkState(!isDone(), "already done");
    this.value = value;
    this.compressedDirectDeps = keepEdges ? directDeps.compress() : new Object[0];
  }

  public boolean isDone() {
    return compressedDirectDeps != null;
  }

  @Nullable
  public SkyValue getValue() {
    return value;
  }

  /** Whether the graph keeps this node's edges. */
  public boolean keepsEdges() {
    return keepEdges;
  }

  /** The direct deps: the only dep itself, or an {@code Object[]} of the deps. */
  public Object getCompressedDirectDepsForDoneEntry() {
    Preconditions.checkState(isDone(), "not done");
    return compressedDirectDeps;
  }
}
