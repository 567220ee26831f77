package com.google.devtools.common.options;

/** An unknown option or a value that doesn't fit its option. */
public class OptionsParsingException extends Exception {
  public OptionsParsingException(String message) {
    super(message);
  }

  public OptionsParsingException(String message, Throwable cause) {
    super(message, cause);
  }
}
