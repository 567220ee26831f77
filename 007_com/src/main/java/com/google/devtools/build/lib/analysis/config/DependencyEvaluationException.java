package com.google.devtools.build.lib.analysis.config;

/** Evaluating a dependency, for example an aspect on it, failed. */
public class DependencyEvaluationException extends Exception {
  public DependencyEvaluationException(String message) {
    super(message);
  }
}
