package com.google.devtools.build.lib.analysis;

/** A visibility attribute names something that is not a package group. */
public class InvalidVisibilityDependencyException extends Exception {
  public InvalidVisibilityDependencyException(String message) {
    super(message);
  }
}
