/*
 * Stores the two info-command options, a boolean flag and an output-type value. It supplies
 * getters, change-notifying setters, and equality, hashing and string forms computed by walking
 * the option definitions of InfoCommand.Options.
 */
package com.google.devtools.build.lib.runtime.commands;

import com.google.devtools.build.lib.runtime.commands.info.InfoItemHandler;
import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.Objects;

/** Implementation class for the options of {@link InfoCommand}. */
public final class InfoCommand_OptionsImpl extends InfoCommand.Options {
  private boolean showMakeEnvironment;
  private InfoItemHandler.InfoItemOutputType infoOutputType;

  @Override
  public final Class<? extends InfoCommand.Options> getOptionsClass() {
    return InfoCommand.Options.class;
  }

  @Override
  public final String toString() {
    return InfoCommand.Options.class.getName() + Options.toMap(this);
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (!(that instanceof InfoCommand_OptionsImpl)) {
      return false;
    }
    InfoCommand_OptionsImpl other = (InfoCommand_OptionsImpl) that;
    // Equality is decided option by option from the values each OptionDefinition reads from the
    // two objects, and the first mismatch ends the loop with false.
    for (OptionDefinition optionDefinition : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      if (!Objects.equals(optionDefinition.getValue(this), optionDefinition.getValue(other))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = InfoCommand_OptionsImpl.class.hashCode();
    for (OptionDefinition optionDefinition : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      // Because equals and hashCode walk the same definitions, equal instances produce equal
      // hashes; a null output type adds 0 at its step.
      result = 31 * result + Objects.hashCode(optionDefinition.getValue(this));
    }
    return result;
  }

  /** {@link #showMakeEnvironment} implementation */
  @Override
  public boolean getShowMakeEnvironment() {
    return showMakeEnvironment;
  }

  /** Setter for {@link #showMakeEnvironment}. */
  public void setShowMakeEnvironment(boolean showMakeEnvironment) {
    if (this.showMakeEnvironment != showMakeEnvironment) {
      this.showMakeEnvironment = showMakeEnvironment;
      onOptionChanged();
    }
  }

  /** {@link #infoOutputType} implementation */
  @Override
  public InfoItemHandler.InfoItemOutputType getInfoOutputType() {
    return infoOutputType;
  }

  /** Setter for {@link #infoOutputType}. */
  public void setInfoOutputType(InfoItemHandler.InfoItemOutputType infoOutputType) {
    // Compares by reference, then calls onOptionChanged only when a different value is stored.
    if (this.infoOutputType != infoOutputType) {
      this.infoOutputType = infoOutputType;
      onOptionChanged();
    }
  }
}
