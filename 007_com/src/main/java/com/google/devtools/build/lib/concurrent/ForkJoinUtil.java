package com.google.devtools.build.lib.concurrent;

import com.google.common.base.Throwables;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ForkJoinTask;

/** Runs work in fork-join pools, passing on the work's failures. */
public final class ForkJoinUtil {
  private ForkJoinUtil() {}

  /** Work done with a pool. */
  public interface PoolFunction<T> {
    T apply(ForkJoinPool pool) throws InterruptedException;
  }

  /**
   * Applies {@code function} to a new pool of one thread per processor named {@code name}, then
   * shuts the pool down.
   */
  public static <T> T withPool(String name, PoolFunction<T> function) throws InterruptedException {
    ForkJoinPool pool =
        NamedForkJoinPool.newNamedPool(name, Runtime.getRuntime().availableProcessors());
    boolean completedNormally = false;
    try {
      T result = function.apply(pool);
      completedNormally = true;
      return result;
    } finally {
      if (completedNormally
          ? ExecutorUtil.interruptibleShutdown(pool)
          : ExecutorUtil.uninterruptibleShutdownNow(pool)) {
        Thread.currentThread().interrupt();
      }
    }
  }

  /** Runs {@code task} in {@code pool} and waits for it; an unchecked failure is rethrown as is. */
  public static void run(ForkJoinPool pool, ForkJoinTask<?> task) throws InterruptedException {
    try {
      pool.submit(task).get();
    } catch (ExecutionException e) {
      Throwables.throwIfUnchecked(e.getCause());
      throw new IllegalStateException(e.getCause());
    }
  }
}
