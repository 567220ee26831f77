package com.google.devtools.build.lib.profiler.memory;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.LongAdder;

/** Tracks the allocations the allocation recorder samples: the bytes allocated per type. */
public final class AllocationTracker {
  private final ConcurrentHashMap<String, LongAdder> bytesByType = new ConcurrentHashMap<>();

  /** Records one sampled allocation of {@code size} bytes of the type {@code desc} describes. */
  public void sampleAllocation(int count, String desc, Object newObj, long size) {
    bytesByType.computeIfAbsent(desc, d -> new LongAdder()).add(size);
  }
}
