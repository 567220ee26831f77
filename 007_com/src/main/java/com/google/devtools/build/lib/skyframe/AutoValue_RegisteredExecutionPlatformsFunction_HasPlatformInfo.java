/*
 * Value class with no properties, so every HasPlatformInfo counts as equal to every other. equals
 * accepts any such instance and hashCode returns the constant 1, which keeps the two consistent.
 */
package com.google.devtools.build.lib.skyframe;

final class AutoValue_RegisteredExecutionPlatformsFunction_HasPlatformInfo
    extends RegisteredExecutionPlatformsFunction.HasPlatformInfo {

  AutoValue_RegisteredExecutionPlatformsFunction_HasPlatformInfo() {
  }

  @Override
  public String toString() {
    return "HasPlatformInfo{}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RegisteredExecutionPlatformsFunction.HasPlatformInfo) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    return h$;
  }

}
