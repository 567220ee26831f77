package com.google.devtools.build.lib.profiler;

/** Whether the profile merges its small events to stay small. */
public enum SlimProfileConfiguration {
  /** Every event is kept. */
  OFF,
  /** Small events are merged. */
  ON
}
