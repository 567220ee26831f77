package com.google.devtools.build.lib.skyframe.serialization;

/** Thrown where a value can't be written, or where the bytes read don't fit a value. */
public class SerializationException extends Exception {
  public SerializationException(String message) {
    super(message);
  }

  public SerializationException(String message, Throwable cause) {
    super(message, cause);
  }
}
