package com.google.devtools.build.skyframe;

import java.util.concurrent.ConcurrentHashMap;
import javax.annotation.Nullable;

/** The evaluation graph held in memory: one {@link InMemoryNodeEntry} per key. */
public final class InMemoryGraph {
  private final ConcurrentHashMap<SkyKey, InMemoryNodeEntry> nodes = new ConcurrentHashMap<>();
  private final boolean keepEdges;

  /** A graph whose nodes keep their edges when {@code keepEdges}. */
  public InMemoryGraph(boolean keepEdges) {
    this.keepEdges = keepEdges;
  }

  /** The node of {@code key}, created when absent. */
  public InMemoryNodeEntry createIfAbsent(SkyKey key) {
    return nodes.computeIfAbsent(key, k -> new InMemoryNodeEntry(keepEdges));
  }

  @Nullable
  public InMemoryNodeEntry getIfPresent(SkyKey key) {
    return nodes.get(key);
  }

  /** The number of nodes. */
  public int valuesSize() {
    return nodes.size();
  }
}
