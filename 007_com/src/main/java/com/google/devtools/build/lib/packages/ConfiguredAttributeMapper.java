package com.google.devtools.build.lib.packages;

/** Reads a rule's attributes with their configurable values resolved. */
public final class ConfiguredAttributeMapper {
  private ConfiguredAttributeMapper() {}

  /** An attribute's configurable value does not resolve. */
  public static class ValidationException extends Exception {
    public ValidationException(String message) {
      super(message);
    }
  }
}
