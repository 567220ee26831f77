package com.google.devtools.build.lib.profiler;

import com.google.common.base.Preconditions;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.LongAdder;

/**
 * The process-wide profiler: {@link #profile} times a named task until the returned handle is
 * closed and adds the elapsed time to that task's total.
 */
public final class Profiler {
  private static final Profiler INSTANCE = new Profiler();

  private final ConcurrentHashMap<String, LongAdder> nanosByDescription = new ConcurrentHashMap<>();

  private Profiler() {}

  /** Returns the process-wide profiler. */
  public static Profiler instance() {
    return INSTANCE;
  }

  /** Starts timing the task {@code description}; closing the handle records its duration. */
  public SilentCloseable profile(String description) {
    Preconditions.checkNotNull(description);
    long start = System.nanoTime();
    return () ->
        nanosByDescription
            .computeIfAbsent(description, d -> new LongAdder())
            .add(System.nanoTime() - start);
  }
}
