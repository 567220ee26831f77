/*
 * Holds the single list option for the print-action command. It returns the list from the getter,
 * replaces it in the setter with a change notification, and derives equality, hashing and the
 * string form from the option definitions of PrintActionCommand.PrintActionOptions.
 */
package com.google.devtools.build.lib.runtime.commands;

import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.List;
import java.util.Objects;

/** Implementation class for the options of {@link PrintActionCommand}. */
public final class PrintActionCommand_PrintActionOptionsImpl extends PrintActionCommand.PrintActionOptions {
  /**
   * The list is stored and returned as the same reference the setter received, so changes made to
   * it by a caller show up here without onOptionChanged being called.
   */
  private List<String> printActionMnemonics;

  @Override
  public final Class<? extends PrintActionCommand.PrintActionOptions> getOptionsClass() {
    return PrintActionCommand.PrintActionOptions.class;
  }

  @Override
  public final String toString() {
    return PrintActionCommand.PrintActionOptions.class.getName() + Options.toMap(this);
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (!(that instanceof PrintActionCommand_PrintActionOptionsImpl)) {
      return false;
    }
    PrintActionCommand_PrintActionOptionsImpl other = (PrintActionCommand_PrintActionOptionsImpl) that;
    for (OptionDefinition optionDefinition : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      if (!Objects.equals(optionDefinition.getValue(this), optionDefinition.getValue(other))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = PrintActionCommand_PrintActionOptionsImpl.class.hashCode();
    for (OptionDefinition optionDefinition : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      // With one option the hash is 31 times the class hash plus the list's hash, or plus 0 when
      // the list is null.
      result = 31 * result + Objects.hashCode(optionDefinition.getValue(this));
    }
    return result;
  }

  /** {@link #printActionMnemonics} implementation */
  @Override
  public List<String> getPrintActionMnemonics() {
    return printActionMnemonics;
  }

  /** Setter for {@link #printActionMnemonics}. */
  public void setPrintActionMnemonics(List<String> printActionMnemonics) {
    // The check is by identity, so a different list with the same elements still counts as a
    // change and calls onOptionChanged.
    if (this.printActionMnemonics != printActionMnemonics) {
      this.printActionMnemonics = printActionMnemonics;
      onOptionChanged();
    }
  }
}
