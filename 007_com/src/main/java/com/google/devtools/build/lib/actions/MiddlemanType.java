package com.google.devtools.build.lib.actions;

/** What a middleman action stands for. */
public enum MiddlemanType {
  /** Stands for the runfiles tree of a target. */
  RUNFILES_MIDDLEMAN
}
