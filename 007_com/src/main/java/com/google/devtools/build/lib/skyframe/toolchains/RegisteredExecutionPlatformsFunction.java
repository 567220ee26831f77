package com.google.devtools.build.lib.skyframe.toolchains;

import com.google.devtools.build.lib.analysis.platform.PlatformInfo;
import java.util.function.Predicate;

/** Looks up the execution platforms registered for a configuration. */
public final class RegisteredExecutionPlatformsFunction {
  private RegisteredExecutionPlatformsFunction() {}

  /** Tells whether a registered platform target's value is a platform. */
  static final Predicate<Object> HAS_PLATFORM_INFO = PlatformInfo.class::isInstance;
}
