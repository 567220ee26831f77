package com.google.devtools.build.lib.analysis.config;

/**
 * The prefix that {@code --run_under} puts before a test or binary: a target or a command, each
 * with its options. Two are equal when they are of one kind and were given alike.
 */
public abstract class RunUnder {
  /** The option's value as given. */
  @Override
  public abstract String toString();

  @Override
  public boolean equals(Object other) {
    return other != null && other.getClass() == getClass() && other.toString().equals(toString());
  }

  @Override
  public int hashCode() {
    return toString().hashCode();
  }
}
