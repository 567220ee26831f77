package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.runtime.BlazeService;
import com.google.devtools.build.lib.skybridge.SkybridgeInterface;

import java.util.concurrent.CountDownLatch;

/**
 * Thin boundary over a native file-system-event facility; paths are passed as raw bytes, not as
 * strings.
 */
@SkybridgeInterface
public interface FsEventsNativeDepsService extends BlazeService {
  /**
   * Creates FsEvents on the given paths.
   *
   * @param pathStrings Paths on which to watch file system events.
   */
  void createFsEvents(byte[][] pathStrings, byte[][] pathExclusions, double latency);

  /**
   * Blocks or coordinates through the given latch; the latch handling is left to the
   * implementation.
   */
  void runFsEvents(CountDownLatch latch);

  void doCloseFsEvents();

  /**
   * Each call returns the events gathered so far, one byte array per entry.
   */
  byte[][] pollFsEvents();
}
