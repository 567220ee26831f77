package com.google.devtools.build.lib.rules.apple;

/** The Apple platforms that targets build for. */
public final class ApplePlatform {
  private ApplePlatform() {}

  /** The kind of Apple platform; a multi-architecture binary is built for one. */
  public enum PlatformType {
    IOS,
    VISIONOS,
    WATCHOS,
    TVOS,
    MACOS
  }
}
