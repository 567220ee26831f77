/*
 * Static accessors for memory accounting with no state of their own. Used bytes come from the
 * native tracking allocator, and the post-GC hook only checks its argument.
 */
package com.google.devtools.build.lib.skymetal;

import java.lang.management.MemoryMXBean;
import java.util.Objects;

/**
 * Provides memory accounting compatible with reporting both JVM and Skymetal-specific usage.
 */
public final class SkymetalMemory {

  /**
   * Returns the number of bytes reported by Skymetal's tracking allocator.
   */
  public static long getUsedBytes() {
    // Reaches native code, so the first call links the allocator symbol.
    return TrackingAllocator.getAllocatedBytes();
  }


  /**
   * Hook for reclaiming memory after a garbage collection; currently it only validates its
   * argument.
   */
  public static void reclaimAfterGc(MemoryMXBean memoryBean) {
    Objects.requireNonNull(memoryBean, "memoryBean");
  }

  private SkymetalMemory() {};
}
