/*
 * Holds the version command's one boolean option, reads it through the getter, and writes it
 * through a setter that calls onOptionChanged only on a real change. Equality, hash and string
 * form are computed from the option definitions of VersionCommand.VersionOptions.
 */
package com.google.devtools.build.lib.runtime.commands;

import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.Objects;

/** Implementation class for the options of {@link VersionCommand}. */
public final class VersionCommand_VersionOptionsImpl extends VersionCommand.VersionOptions {
  private boolean gnuFormat;

  @Override
  public final Class<? extends VersionCommand.VersionOptions> getOptionsClass() {
    return VersionCommand.VersionOptions.class;
  }

  @Override
  public final String toString() {
    // The output is the options class name with the map form from Options.toMap appended, and does
    // not name this implementation class.
    return VersionCommand.VersionOptions.class.getName() + Options.toMap(this);
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (!(that instanceof VersionCommand_VersionOptionsImpl)) {
      return false;
    }
    VersionCommand_VersionOptionsImpl other = (VersionCommand_VersionOptionsImpl) that;
    for (OptionDefinition optionDefinition : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      if (!Objects.equals(optionDefinition.getValue(this), optionDefinition.getValue(other))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Seeding with this class's hash ties the result to the concrete class before any option value
    // is mixed in.
    int result = VersionCommand_VersionOptionsImpl.class.hashCode();
    for (OptionDefinition optionDefinition : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      result = 31 * result + Objects.hashCode(optionDefinition.getValue(this));
    }
    return result;
  }

  /** {@link #gnuFormat} implementation */
  @Override
  public boolean getGnuFormat() {
    return gnuFormat;
  }

  /** Setter for {@link #gnuFormat}. */
  public void setGnuFormat(boolean gnuFormat) {
    // The field starts false, so setting false first does not notify while setting true does.
    if (this.gnuFormat != gnuFormat) {
      this.gnuFormat = gnuFormat;
      onOptionChanged();
    }
  }
}
