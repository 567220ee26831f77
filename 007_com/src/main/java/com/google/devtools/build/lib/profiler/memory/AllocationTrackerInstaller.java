/*
 * One static call hooks a tracker into allocation recording.
 */
package com.google.devtools.build.lib.profiler.memory;

import com.google.monitoring.runtime.instrumentation.AllocationRecorder;

/** Installs an {@link AllocationTracker} as a sampler of the {@link AllocationRecorder}. */
class AllocationTrackerInstaller {

  static void installAllocationTracker(AllocationTracker tracker) {
    // The method reference becomes the sampler, so each sampled allocation reaches the tracker.
    AllocationRecorder.addSampler(tracker::sampleAllocation);
  }
}
