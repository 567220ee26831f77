package com.google.devtools.build.lib.analysis.config.transitions;

/** A configuration transition. */
public interface ConfigurationTransition {

  /** Returns whether the current transition is the host transition. */
  default boolean isHostTransition() {
    // Implementations other than the host transition inherit this false answer.
    return false;
  }
}
