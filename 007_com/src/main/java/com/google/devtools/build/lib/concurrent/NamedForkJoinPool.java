package com.google.devtools.build.lib.concurrent;

import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ForkJoinWorkerThread;
import java.util.concurrent.atomic.AtomicInteger;

/** Creates fork-join pools whose threads are named after the pool. */
public final class NamedForkJoinPool {
  private NamedForkJoinPool() {}

  /** A pool of {@code parallelism} threads named {@code name-0}, {@code name-1}, …. */
  public static ForkJoinPool newNamedPool(String name, int parallelism) {
    AtomicInteger next = new AtomicInteger();
    return new ForkJoinPool(
        parallelism,
        pool -> {
          ForkJoinWorkerThread thread =
              ForkJoinPool.defaultForkJoinWorkerThreadFactory.newThread(pool);
          thread.setName(name + "-" + next.getAndIncrement());
          return thread;
        },
        null,
        false);
  }
}
