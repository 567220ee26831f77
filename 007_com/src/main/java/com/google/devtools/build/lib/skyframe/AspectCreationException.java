package com.google.devtools.build.lib.skyframe;

/** An aspect could not be created for its base target. */
public class AspectCreationException extends Exception {
  public AspectCreationException(String message) {
    super(message);
  }
}
