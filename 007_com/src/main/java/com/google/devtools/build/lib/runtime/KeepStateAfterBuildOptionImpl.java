/*
 * Backs keep_state_after_build with a plain field and implements the setter that the abstract
 * class declares. Equality and hashing are computed from the values that each option definition of
 * the declared class reads off the instance, and changes are reported through onOptionChanged.
 */
package com.google.devtools.build.lib.runtime;

/**
 * Option class for Bazel's KeepState option, describing whether inmemory state is maintained.
 */
public final class KeepStateAfterBuildOptionImpl extends KeepStateAfterBuildOption {
  /**
   * Starts at Java's false until assigned, independent of the annotation's declared default
   * string.
   */
  private boolean keepStateAfterBuild;
  @Override
  public final Class<? extends KeepStateAfterBuildOption> getOptionsClass() {
    return KeepStateAfterBuildOption.class;
  }
  
  @Override
  public final String toString() {
    return KeepStateAfterBuildOption.class.getName() + com.google.devtools.common.options.Options.toMap(this);
  }
  
  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    // Only this exact implementation class can compare equal; other subclasses fall through to
    // false.
    if (!(that instanceof KeepStateAfterBuildOptionImpl)) {
      return false;
    }
    KeepStateAfterBuildOptionImpl other = (KeepStateAfterBuildOptionImpl) that;
    for (com.google.devtools.common.options.OptionDefinition def :
        com.google.devtools.common.options.OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      if (!java.util.Objects.equals(def.getValue(this), def.getValue(other))) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final int hashCode() {
    // The seed is this class's hash; each definition folds in as 31 * result + value hash, where
    // false contributes 1237.
    int result = KeepStateAfterBuildOptionImpl.class.hashCode();
    for (com.google.devtools.common.options.OptionDefinition def :
        com.google.devtools.common.options.OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      result = 31 * result + java.util.Objects.hashCode(def.getValue(this));
    }
    return result;
  }
  
  @Override
  public boolean getKeepStateAfterBuild() {
    return this.keepStateAfterBuild;
  }
  
  @Override
  public void setKeepStateAfterBuild(boolean keepStateAfterBuild) {
    if (this.keepStateAfterBuild == keepStateAfterBuild) {
      return;
    }
    this.keepStateAfterBuild = keepStateAfterBuild;
    onOptionChanged();
  }
}
