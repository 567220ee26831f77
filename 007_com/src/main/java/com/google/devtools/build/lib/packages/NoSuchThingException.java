package com.google.devtools.build.lib.packages;

/** A package or target that was asked for does not exist. */
public class NoSuchThingException extends Exception {
  public NoSuchThingException(String message) {
    super(message);
  }
}
