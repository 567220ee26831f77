package com.google.devtools.build.lib.runtime;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Optimization flags that fully reside within Blaze. Note that if a memory optimization requires
 * a command line flag, that flag needs to be defined somewhere and piped into Blaze. Other
 * optimizations can go straight into here.
 */
public final class MemoryOptimizations {
  private MemoryOptimizations() {}

  /**
   * Mutable process-wide switches; AtomicBoolean makes a change from one thread visible to others.
   * Both start enabled.
   */
  public static final AtomicBoolean allowNonDeterministicEfficacy = new AtomicBoolean(true);
  public static final AtomicBoolean allowNonDeterministicSerialization = new AtomicBoolean(true);
}
