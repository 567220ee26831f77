package com.google.devtools.build.lib.versioning;

/** Thrown where a version string doesn't parse. */
public class ParseException extends Exception {
  public ParseException(String message) {
    super(message);
  }
}
