/*
 * Stores keep_going in a plain field behind the abstract getter. Equality and hashing read values
 * through each option definition of the declared options class rather than from the field itself,
 * and the setter calls onOptionChanged only when the value really changes.
 */
package com.google.devtools.build.lib.runtime;

/**
 * Command-line options for "--keep_going" shared by multiple commands.
 */
public final class KeepGoingOptionImpl extends KeepGoingOption {
  private boolean keepGoing;
  @Override
  public final Class<? extends KeepGoingOption> getOptionsClass() {
    return KeepGoingOption.class;
  }
  
  @Override
  public final String toString() {
    return KeepGoingOption.class.getName() + com.google.devtools.common.options.Options.toMap(this);
  }
  
  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    // Requires this concrete class, so any other subclass of the declared options class never
    // compares equal.
    if (!(that instanceof KeepGoingOptionImpl)) {
      return false;
    }
    KeepGoingOptionImpl other = (KeepGoingOptionImpl) that;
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
    int result = KeepGoingOptionImpl.class.hashCode();
    for (com.google.devtools.common.options.OptionDefinition def :
        com.google.devtools.common.options.OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      // Seeded with this class's hash and mixed by 31 per definition; a true value adds Boolean
      // hash 1231, giving 31 * seed + 1231.
      result = 31 * result + java.util.Objects.hashCode(def.getValue(this));
    }
    return result;
  }
  
  @Override
  public boolean getKeepGoing() {
    return this.keepGoing;
  }
  
  public void setKeepGoing(boolean keepGoing) {
    if (this.keepGoing == keepGoing) {
      return;
    }
    this.keepGoing = keepGoing;
    onOptionChanged();
  }
}
