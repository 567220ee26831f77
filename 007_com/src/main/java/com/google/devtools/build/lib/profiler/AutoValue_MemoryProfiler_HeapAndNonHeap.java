/*
 * Pairs the heap and non-heap MemoryUsage readings as one immutable value, with equality and
 * hashing built from both readings.
 */
package com.google.devtools.build.lib.profiler;

import java.lang.management.MemoryUsage;

final class AutoValue_MemoryProfiler_HeapAndNonHeap extends MemoryProfiler.HeapAndNonHeap {

  private final MemoryUsage heap;

  private final MemoryUsage nonHeap;

  AutoValue_MemoryProfiler_HeapAndNonHeap(
      MemoryUsage heap,
      MemoryUsage nonHeap) {
    // Both readings are required; heap is checked and stored before nonHeap is checked, and a null
    // in either throws so no instance is returned.
    if (heap == null) {
      throw new NullPointerException("Null heap");
    }
    this.heap = heap;
    if (nonHeap == null) {
      throw new NullPointerException("Null nonHeap");
    }
    this.nonHeap = nonHeap;
  }

  @Override
  MemoryUsage getHeap() {
    return heap;
  }

  @Override
  MemoryUsage getNonHeap() {
    return nonHeap;
  }

  @Override
  public String toString() {
    return "HeapAndNonHeap{"
        + "heap=" + heap + ", "
        + "nonHeap=" + nonHeap
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MemoryProfiler.HeapAndNonHeap) {
      MemoryProfiler.HeapAndNonHeap that = (MemoryProfiler.HeapAndNonHeap) o;
      return this.heap.equals(that.getHeap())
          && this.nonHeap.equals(that.getNonHeap());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Heap is mixed in before nonHeap, so swapping the two readings generally changes the hash.
    h$ ^= heap.hashCode();
    h$ *= 1000003;
    h$ ^= nonHeap.hashCode();
    return h$;
  }

}
