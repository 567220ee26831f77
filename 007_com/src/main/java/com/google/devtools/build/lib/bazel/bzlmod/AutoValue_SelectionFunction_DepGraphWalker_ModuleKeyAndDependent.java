/*
 * Immutable pair of a required module key and an optional dependent key, with equality, hashing
 * and a string form built from both fields; a null dependent is allowed.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.bazel.bzlmod.SelectionFunction.DepGraphWalker.ModuleKeyAndDependent;
import javax.annotation.Nullable;

final class AutoValue_SelectionFunction_DepGraphWalker_ModuleKeyAndDependent extends ModuleKeyAndDependent {

  private final ModuleKey moduleKey;
  private final @Nullable ModuleKey dependent;

  AutoValue_SelectionFunction_DepGraphWalker_ModuleKeyAndDependent(
      ModuleKey moduleKey,
      @Nullable ModuleKey dependent) {
    // Rejecting null up front lets equals and hashCode dereference moduleKey directly.
    if (moduleKey == null) {
      throw new NullPointerException("Null moduleKey");
    }
    this.moduleKey = moduleKey;
    this.dependent = dependent;
  }

  @Override
  ModuleKey getModuleKey() {
    return moduleKey;
  }

  @Nullable
  @Override
  ModuleKey getDependent() {
    return dependent;
  }

  @Override
  public String toString() {
    return "ModuleKeyAndDependent{"
        + "moduleKey=" + moduleKey + ", "
        + "dependent=" + dependent
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ModuleKeyAndDependent) {
      ModuleKeyAndDependent that = (ModuleKeyAndDependent) o;
      // Equal only when the module keys match and the dependents are either both null or equal by
      // their own equals.
      return this.moduleKey.equals(that.getModuleKey())
          && (this.dependent == null ? that.getDependent() == null : this.dependent.equals(that.getDependent()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003-then-XOR scheme as the other value types; a null dependent adds 0,
    // so equal instances always get equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= moduleKey.hashCode();
    h$ *= 1000003;
    h$ ^= (dependent == null) ? 0 : dependent.hashCode();
    return h$;
  }

}
