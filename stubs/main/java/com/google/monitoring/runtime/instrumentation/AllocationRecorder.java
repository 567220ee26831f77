/*
 * Stand-in for the allocation instrumenter library's recorder (an outside library of the product's
 * maker, not used here). The library rewrites bytecode through a Java agent so that every
 * allocation is recorded; no agent runs here, so allocations reach the samplers only where code
 * records them.
 */
package com.google.monitoring.runtime.instrumentation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each recorded allocation to the samplers added to it. */
public final class AllocationRecorder {
  private static final List<Sampler> samplers = new CopyOnWriteArrayList<>();

  private AllocationRecorder() {}

  public static void addSampler(Sampler sampler) {
    samplers.add(sampler);
  }

  /** Records an allocation of {@code size} bytes: each sampler gets it. */
  public static void recordAllocation(int count, String desc, Object newObj, long size) {
    for (Sampler sampler : samplers) {
      sampler.sampleAllocation(count, desc, newObj, size);
    }
  }
}
