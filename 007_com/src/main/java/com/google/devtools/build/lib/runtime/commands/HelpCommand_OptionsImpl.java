/*
 * Holds the three option values for the help command in plain fields and implements the options
 * contract on them. Getters read the fields, and setters write them and call the inherited
 * onOptionChanged hook only on a real change. equals, hashCode and toString work from the option
 * definitions of HelpCommand.Options rather than from the fields directly.
 */
package com.google.devtools.build.lib.runtime.commands;

import com.google.devtools.common.options.HelpVerbosity;
import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.Objects;

/** Implementation class for the options of {@link HelpCommand}. */
public final class HelpCommand_OptionsImpl extends HelpCommand.Options {
  private HelpVerbosity helpVerbosity;
  /**
   * Void admits no value but null, so this field and showShortFormOptions below stay null whatever
   * their setters are given.
   */
  private Void showLongFormOptions;
  private Void showShortFormOptions;

  @Override
  public final Class<? extends HelpCommand.Options> getOptionsClass() {
    return HelpCommand.Options.class;
  }

  @Override
  public final String toString() {
    return HelpCommand.Options.class.getName() + Options.toMap(this);
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (!(that instanceof HelpCommand_OptionsImpl)) {
      return false;
    }
    HelpCommand_OptionsImpl other = (HelpCommand_OptionsImpl) that;
    // Two instances are equal only when every option declared on HelpCommand.Options yields equal
    // values from both. Values are compared with Objects.equals, so two nulls match; a null or
    // differently typed argument has already returned false above.
    for (OptionDefinition optionDefinition : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      if (!Objects.equals(optionDefinition.getValue(this), optionDefinition.getValue(other))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = HelpCommand_OptionsImpl.class.hashCode();
    for (OptionDefinition optionDefinition : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      // Folds each option's hash in the order the definitions come back, starting from the class
      // hash; a null value contributes 0, so with values a and b the result is
      // 31*(31*h(class)+h(a))+h(b).
      result = 31 * result + Objects.hashCode(optionDefinition.getValue(this));
    }
    return result;
  }

  /** {@link #helpVerbosity} implementation */
  @Override
  public HelpVerbosity getHelpVerbosity() {
    return helpVerbosity;
  }

  /** Setter for {@link #helpVerbosity}. */
  public void setHelpVerbosity(HelpVerbosity helpVerbosity) {
    // Setting the value already held does nothing, so re-applying the same verbosity raises no
    // change notification.
    if (this.helpVerbosity != helpVerbosity) {
      this.helpVerbosity = helpVerbosity;
      onOptionChanged();
    }
  }

  /** {@link #showLongFormOptions} implementation */
  @Override
  public Void getShowLongFormOptions() {
    return showLongFormOptions;
  }

  /** Setter for {@link #showLongFormOptions}. */
  public void setShowLongFormOptions(Void showLongFormOptions) {
    if (this.showLongFormOptions != showLongFormOptions) {
      this.showLongFormOptions = showLongFormOptions;
      onOptionChanged();
    }
  }

  /** {@link #showShortFormOptions} implementation */
  @Override
  public Void getShowShortFormOptions() {
    return showShortFormOptions;
  }

  /** Setter for {@link #showShortFormOptions}. */
  public void setShowShortFormOptions(Void showShortFormOptions) {
    if (this.showShortFormOptions != showShortFormOptions) {
      this.showShortFormOptions = showShortFormOptions;
      onOptionChanged();
    }
  }
}
