package com.google.devtools.build.skyframe;

/** The key of a node in the evaluation graph: the function that computes it and its argument. */
public interface SkyKey {
  SkyFunctionName functionName();

  /** The argument the function computes the value from; the key itself by default. */
  default Object argument() {
    return this;
  }
}
