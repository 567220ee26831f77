/*
 * Holds the shutdown command's single int option, with a getter and a setter that calls
 * onOptionChanged only when the number actually changes. Equality, hashing and toString are built
 * from the option definitions of ShutdownCommand.Options.
 */
package com.google.devtools.build.lib.runtime.commands;

import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.Objects;

/** Implementation class for the options of {@link ShutdownCommand}. */
public final class ShutdownCommand_OptionsImpl extends ShutdownCommand.Options {
  private int heapSizeLimit;

  @Override
  public final Class<? extends ShutdownCommand.Options> getOptionsClass() {
    return ShutdownCommand.Options.class;
  }

  @Override
  public final String toString() {
    return ShutdownCommand.Options.class.getName() + Options.toMap(this);
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (!(that instanceof ShutdownCommand_OptionsImpl)) {
      return false;
    }
    ShutdownCommand_OptionsImpl other = (ShutdownCommand_OptionsImpl) that;
    // The instanceof test above also returns false for null, so only two instances of this class
    // reach this comparison.
    for (OptionDefinition optionDefinition : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      if (!Objects.equals(optionDefinition.getValue(this), optionDefinition.getValue(other))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = ShutdownCommand_OptionsImpl.class.hashCode();
    for (OptionDefinition optionDefinition : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      // A null value would add 0; the running result may exceed the int range and wraps around.
      result = 31 * result + Objects.hashCode(optionDefinition.getValue(this));
    }
    return result;
  }

  /** {@link #heapSizeLimit} implementation */
  @Override
  public int getHeapSizeLimit() {
    return heapSizeLimit;
  }

  /** Setter for {@link #heapSizeLimit}. */
  public void setHeapSizeLimit(int heapSizeLimit) {
    // Plain int comparison: setting 0 on a fresh object, whose field starts at 0, does not notify.
    if (this.heapSizeLimit != heapSizeLimit) {
      this.heapSizeLimit = heapSizeLimit;
      onOptionChanged();
    }
  }
}
