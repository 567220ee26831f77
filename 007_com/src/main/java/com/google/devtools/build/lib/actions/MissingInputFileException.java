package com.google.devtools.build.lib.actions;

/** An input file that an action or a reader needs is missing. */
public class MissingInputFileException extends Exception {
  public MissingInputFileException(String message) {
    super(message);
  }
}
