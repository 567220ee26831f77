package com.google.devtools.build.lib.skyframe;

import com.google.auto.value.AutoValue;

/** Looks up the execution platforms registered for a configuration. */
public final class RegisteredExecutionPlatformsFunction {
  private RegisteredExecutionPlatformsFunction() {}

  /** Asks whether a registered platform target provides a platform; all such asks are equal. */
  @AutoValue
  abstract static class HasPlatformInfo {
    static HasPlatformInfo create() {
      return new AutoValue_RegisteredExecutionPlatformsFunction_HasPlatformInfo();
    }
  }
}
