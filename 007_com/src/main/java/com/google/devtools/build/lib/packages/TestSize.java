package com.google.devtools.build.lib.packages;

/** The size of a test: how many resources it may use, from small to enormous. */
public enum TestSize {
  SMALL,
  MEDIUM,
  LARGE,
  ENORMOUS
}
