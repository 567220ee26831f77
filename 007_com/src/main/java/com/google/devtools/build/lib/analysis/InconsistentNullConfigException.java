package com.google.devtools.build.lib.analysis;

/** A target that needs no configuration was asked for with one, or the other way round. */
public class InconsistentNullConfigException extends Exception {
  public InconsistentNullConfigException(String message) {
    super(message);
  }
}
