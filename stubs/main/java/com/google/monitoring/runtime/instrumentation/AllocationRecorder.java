/*
 * Stand-in for the allocation instrumenter library's recorder (an outside library of the product's
 * maker, not used here). The library rewrites bytecode through a Java agent so that every
 * allocation is recorded and handed to its samplers; no agent runs here, so it only keeps the
 * samplers added to it.
 */
package com.google.monitoring.runtime.instrumentation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the samplers added to it. */
public final class AllocationRecorder {
  private static final List<Sampler> samplers = new CopyOnWriteArrayList<>();

  private AllocationRecorder() {}

  public static void addSampler(Sampler sampler) {
    samplers.add(sampler);
  }
}
