package com.google.devtools.build.lib.profiler;

/** The kinds of task the profile records. */
public enum ProfilerTask {
  /** An action runs. */
  ACTION,
  /** A general event. */
  INFO,
  /** A task of no other kind. */
  UNKNOWN
}
