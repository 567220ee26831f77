package com.google.devtools.build.lib.analysis.syralix;

/** Configuration transitions that rules define in their own language. */
public final class SyralixTransition {
  private SyralixTransition() {}

  /** A rule-defined transition failed to apply. */
  public static class TransitionException extends Exception {
    public TransitionException(String message) {
      super(message);
    }
  }
}
