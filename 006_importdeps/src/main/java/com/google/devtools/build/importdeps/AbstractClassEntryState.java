package com.google.devtools.build.importdeps;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;
import java.util.Optional;

/** The state a class entry is in once import checking has tried to resolve it. */
public abstract class AbstractClassEntryState {

  AbstractClassEntryState() {}

  /**
   * A class entry that could not be fully resolved: the class info found, if any, and the path of
   * class names along which resolution failed.
   */
  @AutoValue
  public abstract static class IncompleteState extends AbstractClassEntryState {

    /** Creates the state; an absent class info is {@link Optional#empty()}. */
    public static IncompleteState create(
        Optional<ClassInfo> classInfo, ImmutableList<String> resolutionFailurePath) {
      return new AutoValue_AbstractClassEntryState_IncompleteState(
          classInfo, resolutionFailurePath);
    }

    public abstract Optional<ClassInfo> classInfo();

    public abstract ImmutableList<String> getResolutionFailurePath();
  }
}
