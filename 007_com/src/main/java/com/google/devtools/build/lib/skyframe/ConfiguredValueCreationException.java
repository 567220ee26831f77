package com.google.devtools.build.lib.skyframe;

/** A configured target or aspect value could not be created. */
public class ConfiguredValueCreationException extends Exception {
  public ConfiguredValueCreationException(String message) {
    super(message);
  }
}
