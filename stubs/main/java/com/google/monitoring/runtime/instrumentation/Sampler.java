/*
 * Stand-in for the allocation instrumenter library's sampler type (an outside library of the
 * product's maker, not used here): what AllocationTrackerInstaller hands to AllocationRecorder.
 */
package com.google.monitoring.runtime.instrumentation;

/** Receives each allocation the recorder records. */
@FunctionalInterface
public interface Sampler {
  void sampleAllocation(int count, String desc, Object newObj, long size);
}
