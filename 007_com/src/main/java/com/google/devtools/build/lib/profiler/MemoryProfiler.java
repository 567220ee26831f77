package com.google.devtools.build.lib.profiler;

import java.lang.management.MemoryUsage;

/** Profiles the memory of the server. */
public final class MemoryProfiler {
  private MemoryProfiler() {}

  /** The heap and non-heap memory use at one time. */
  public abstract static class HeapAndNonHeap {
    abstract MemoryUsage getHeap();
    abstract MemoryUsage getNonHeap();

    public static HeapAndNonHeap create(MemoryUsage heap, MemoryUsage nonHeap) {
      return new AutoValue_MemoryProfiler_HeapAndNonHeap(heap, nonHeap);
    }
  }
}
