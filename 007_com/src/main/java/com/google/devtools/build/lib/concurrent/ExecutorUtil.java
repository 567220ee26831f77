package com.google.devtools.build.lib.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Shuts executors down and waits for their threads. */
public final class ExecutorUtil {
  private ExecutorUtil() {}

  /**
   * Shuts {@code executor} down and waits for its tasks to end; on interrupt, stops the tasks and
   * still waits. Returns whether the wait was interrupted.
   */
  public static boolean interruptibleShutdown(ExecutorService executor) {
    executor.shutdown();
    try {
      awaitTermination(executor);
      return false;
    } catch (InterruptedException e) {
      uninterruptibleShutdownNow(executor);
      return true;
    }
  }

  /**
   * Stops {@code executor}'s tasks and waits for them to end, even when interrupted. Returns
   * whether the wait was interrupted.
   */
  public static boolean uninterruptibleShutdownNow(ExecutorService executor) {
    executor.shutdownNow();
    boolean interrupted = false;
    while (true) {
      try {
        awaitTermination(executor);
        return interrupted;
      } catch (InterruptedException e) {
        interrupted = true;
      }
    }
  }

  private static void awaitTermination(ExecutorService executor) throws InterruptedException {
    while (!executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS)) {}
  }
}
