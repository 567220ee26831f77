package com.google.devtools.build.lib.analysis.constraints;

/** Finds targets that are incompatible with the platform they are built for. */
public final class IncompatibleTargetChecker {
  private IncompatibleTargetChecker() {}

  /** A target is incompatible with its target platform. */
  public static class IncompatibleTargetException extends Exception {
    public IncompatibleTargetException(String message) {
      super(message);
    }
  }
}
