package com.google.devtools.build.lib.analysis.config.transitions;

/** Makes the configuration transition for the data of one rule or attribute. */
public interface TransitionFactory<T> {
  ConfigurationTransition create(T data);

  /** The data a factory makes a transition for. */
  interface Data {}

  /** The transition could not be made. */
  class TransitionCreationException extends Exception {
    public TransitionCreationException(String message) {
      super(message);
    }
  }
}
