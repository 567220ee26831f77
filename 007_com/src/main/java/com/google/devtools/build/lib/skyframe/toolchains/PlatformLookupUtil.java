package com.google.devtools.build.lib.skyframe.toolchains;

/** Looks up the platforms that labels name. */
public final class PlatformLookupUtil {
  private PlatformLookupUtil() {}

  /** A label names a target that is not a platform. */
  public static class InvalidPlatformException extends Exception {
    public InvalidPlatformException(String message) {
      super(message);
    }
  }
}
