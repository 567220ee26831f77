/*
 * Immutable key made of a non-null module name and an int compatibility level, equal only when
 * both parts match, so the pair can group or look up entries in hash-based collections.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.bazel.bzlmod.SelectionFunction.ModuleNameAndCompatibilityLevel;

final class AutoValue_SelectionFunction_ModuleNameAndCompatibilityLevel extends ModuleNameAndCompatibilityLevel {

  private final String moduleName;
  private final int compatibilityLevel;

  AutoValue_SelectionFunction_ModuleNameAndCompatibilityLevel(
      String moduleName,
      int compatibilityLevel) {
    // Throws before any field is set, so no instance ever holds a null name.
    if (moduleName == null) {
      throw new NullPointerException("Null moduleName");
    }
    this.moduleName = moduleName;
    this.compatibilityLevel = compatibilityLevel;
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
  public String toString() {
    return "ModuleNameAndCompatibilityLevel{"
        + "moduleName=" + moduleName + ", "
        + "compatibilityLevel=" + compatibilityLevel
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ModuleNameAndCompatibilityLevel) {
      ModuleNameAndCompatibilityLevel that = (ModuleNameAndCompatibilityLevel) o;
      // Names compare with String.equals, so case matters: "foo" and "Foo" at the same level are
      // different keys.
      return this.moduleName.equals(that.getModuleName())
          && this.compatibilityLevel == that.getCompatibilityLevel();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computes ((1000003 ^ nameHash) * 1000003) ^ compatibilityLevel with wrapping int arithmetic.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= moduleName.hashCode();
    h$ *= 1000003;
    h$ ^= compatibilityLevel;
    return h$;
  }

}
