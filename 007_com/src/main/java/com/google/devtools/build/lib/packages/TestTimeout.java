package com.google.devtools.build.lib.packages;

/** How long a test may run, from short to eternal. */
public enum TestTimeout {
  SHORT,
  MODERATE,
  LONG,
  ETERNAL
}
