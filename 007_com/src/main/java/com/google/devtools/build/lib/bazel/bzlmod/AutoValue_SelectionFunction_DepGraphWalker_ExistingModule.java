/*
 * Immutable value holding a module key, an int compatibility level and an optional dependent key,
 * with equality, hashing and a string form built from all three fields. The constructor rejects a
 * null module key but accepts a null dependent. Two null dependents count as equal, so instances
 * can serve as hash-set members or map keys.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.bazel.bzlmod.SelectionFunction.DepGraphWalker.ExistingModule;
import javax.annotation.Nullable;

final class AutoValue_SelectionFunction_DepGraphWalker_ExistingModule extends ExistingModule {

  private final ModuleKey moduleKey;
  private final int compatibilityLevel;
  /**
   * Null is allowed here and is handled explicitly in equals, hashCode and toString, where it
   * prints as "null".
   */
  private final @Nullable ModuleKey dependent;

  AutoValue_SelectionFunction_DepGraphWalker_ExistingModule(
      ModuleKey moduleKey,
      int compatibilityLevel,
      @Nullable ModuleKey dependent) {
    // Failing here lets equals and hashCode call moduleKey methods without their own null checks.
    if (moduleKey == null) {
      throw new NullPointerException("Null moduleKey");
    }
    this.moduleKey = moduleKey;
    this.compatibilityLevel = compatibilityLevel;
    this.dependent = dependent;
  }

  @Override
  ModuleKey getModuleKey() {
    return moduleKey;
  }

  @Override
  int getCompatibilityLevel() {
    return compatibilityLevel;
  }

  @Nullable
  @Override
  ModuleKey getDependent() {
    return dependent;
  }

  @Override
  public String toString() {
    return "ExistingModule{"
        + "moduleKey=" + moduleKey + ", "
        + "compatibilityLevel=" + compatibilityLevel + ", "
        + "dependent=" + dependent
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the abstract type's getters, so any ExistingModule with matching values is
    // equal, not only this class.
    if (o instanceof ExistingModule) {
      ExistingModule that = (ExistingModule) o;
      return this.moduleKey.equals(that.getModuleKey())
          && this.compatibilityLevel == that.getCompatibilityLevel()
          && (this.dependent == null ? that.getDependent() == null : this.dependent.equals(that.getDependent()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field, with int overflow wrapping; a
    // null dependent contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= moduleKey.hashCode();
    h$ *= 1000003;
    h$ ^= compatibilityLevel;
    h$ *= 1000003;
    h$ ^= (dependent == null) ? 0 : dependent.hashCode();
    return h$;
  }

}
