package com.google.devtools.build.lib.runtime;

/**
 * Provides client-specific contribution to the memory pressure listener.
 */
public interface MemoryPressureStatCollector {
  /**
   * Adds the stats and resets.
   */
  void addStatsAndReset(MemoryPressure.MemoryPressureStats.Builder event);
}
