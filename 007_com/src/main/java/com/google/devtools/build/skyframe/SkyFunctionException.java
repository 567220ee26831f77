package com.google.devtools.build.skyframe;

/** A failure of a {@link SkyFunction}. */
public abstract class SkyFunctionException extends Exception {
  /** Whether computing the same key again could succeed. */
  public enum Transience {
    /** Computing again may succeed. */
    TRANSIENT,
    /** Computing again gives the same failure. */
    PERSISTENT
  }
}
