/*
 * Immutable value of a module name, a compatibility level and a target allowed version, all
 * required and all used in equals, hashCode and toString. Two groups with the same name and level
 * but different target versions are unequal. A null name or version fails in the constructor with
 * a NullPointerException naming that field.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.bazel.bzlmod.SelectionFunction.SelectionGroup;

final class AutoValue_SelectionFunction_SelectionGroup extends SelectionGroup {

  private final String moduleName;
  private final int compatibilityLevel;
  private final Version targetAllowedVersion;

  AutoValue_SelectionFunction_SelectionGroup(
      String moduleName,
      int compatibilityLevel,
      Version targetAllowedVersion) {
    // Checks run in field order, so when both name and version are null the exception names
    // moduleName.
    if (moduleName == null) {
      throw new NullPointerException("Null moduleName");
    }
    this.moduleName = moduleName;
    this.compatibilityLevel = compatibilityLevel;
    // The version is required because equals and hashCode call its methods without null checks.
    if (targetAllowedVersion == null) {
      throw new NullPointerException("Null targetAllowedVersion");
    }
    this.targetAllowedVersion = targetAllowedVersion;
  }

  @Override
  String getModuleName() {
    return moduleName;
  }

  @Override
  int getCompatibilityLevel() {
    return compatibilityLevel;
  }

  @Override
  Version getTargetAllowedVersion() {
    return targetAllowedVersion;
  }

  @Override
  public String toString() {
    return "SelectionGroup{"
        + "moduleName=" + moduleName + ", "
        + "compatibilityLevel=" + compatibilityLevel + ", "
        + "targetAllowedVersion=" + targetAllowedVersion
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SelectionGroup) {
      SelectionGroup that = (SelectionGroup) o;
      // All three must match; versions compare with Version.equals, not by reference.
      return this.moduleName.equals(that.getModuleName())
          && this.compatibilityLevel == that.getCompatibilityLevel()
          && this.targetAllowedVersion.equals(that.getTargetAllowedVersion());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the three fields in declaration order, multiplying by 1000003 before each XOR, with
    // overflow wrapping.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= moduleName.hashCode();
    h$ *= 1000003;
    h$ ^= compatibilityLevel;
    h$ *= 1000003;
    h$ ^= targetAllowedVersion.hashCode();
    return h$;
  }

}
