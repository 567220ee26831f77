/*
 * Holds an immutable pair of an optional ClassInfo and a list of strings describing a resolution
 * failure path, and gives it value semantics. The constructor rejects null for either field, while
 * an empty Optional or empty list is accepted. Equality, hashing and the string form all use both
 * fields.
 */
package com.google.devtools.build.importdeps;

import com.google.common.collect.ImmutableList;

import java.util.Optional;

final class AutoValue_AbstractClassEntryState_IncompleteState extends AbstractClassEntryState.IncompleteState {

  private final Optional<ClassInfo> classInfo;
  private final ImmutableList<String> getResolutionFailurePath;

  AutoValue_AbstractClassEntryState_IncompleteState(
      Optional<ClassInfo> classInfo,
      ImmutableList<String> getResolutionFailurePath) {
    // Checks run in field order, so when both arguments are null only classInfo is reported.
    if (classInfo == null) {
      throw new NullPointerException("Null classInfo");
    }
    this.classInfo = classInfo;
    if (getResolutionFailurePath == null) {
      throw new NullPointerException("Null getResolutionFailurePath");
    }
    this.getResolutionFailurePath = getResolutionFailurePath;
  }

  @Override
  public Optional<ClassInfo> classInfo() {
    return classInfo;
  }

  @Override
  public ImmutableList<String> getResolutionFailurePath() {
    return getResolutionFailurePath;
  }

  @Override
  public String toString() {
    return "IncompleteState{"
        + "classInfo=" + classInfo + ", "
        + "getResolutionFailurePath=" + getResolutionFailurePath
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison goes through the accessors, so any IncompleteState with equal field values counts
    // as equal, not only instances of this class.
    if (o instanceof AbstractClassEntryState.IncompleteState) {
      AbstractClassEntryState.IncompleteState that = (AbstractClassEntryState.IncompleteState) o;
      return this.classInfo.equals(that.classInfo())
          && this.getResolutionFailurePath.equals(that.getResolutionFailurePath());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field's hash, so swapping the two
    // field values generally changes the result. Int overflow wraps silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= classInfo.hashCode();
    h$ *= 1000003;
    h$ ^= getResolutionFailurePath.hashCode();
    return h$;
  }

}
