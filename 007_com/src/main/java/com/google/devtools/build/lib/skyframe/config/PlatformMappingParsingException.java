package com.google.devtools.build.lib.skyframe.config;

/** The platform mappings file does not parse. */
public class PlatformMappingParsingException extends Exception {
  public PlatformMappingParsingException(String message) {
    super(message);
  }
}
