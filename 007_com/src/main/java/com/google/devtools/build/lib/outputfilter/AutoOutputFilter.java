package com.google.devtools.build.lib.outputfilter;

/** Which warnings the output filter shows without a filter given. */
public enum AutoOutputFilter {
  /** All warnings. */
  NONE,
  /** No warnings. */
  ALL,
  /** Warnings of the packages of the targets on the command line. */
  PACKAGES
}
