/*
 * Stores the single AutoOutputFilter option of OutputFilteringModule.Options, with an overriding
 * getter and a setter that reports changes. equals, hashCode and toString read the value back
 * through the OptionDefinition list of getOptionsClass() and do not read the field directly.
 */
package com.google.devtools.build.lib.outputfilter;

import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.Objects;

public final class OutputFilteringModule_OptionsImpl extends OutputFilteringModule.Options {
  @Override
  public Class<? extends OutputFilteringModule.Options> getOptionsClass() {
    return OutputFilteringModule.Options.class;
  }

  @Override
  public String toString() {
    return OutputFilteringModule.Options.class.getName() + Options.toMap(this);
  }

  @Override
  public boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (!(that instanceof OutputFilteringModule_OptionsImpl)) {
      return false;
    }
    OutputFilteringModule_OptionsImpl other =
        (OutputFilteringModule_OptionsImpl) that;
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      // Objects.equals defers to the values' own equals and treats two nulls as equal, so any
      // mismatch returns false at once.
      if (!Objects.equals(def.getValue(this), def.getValue(other))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = OutputFilteringModule_OptionsImpl.class.hashCode();
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      // Objects.hashCode gives 0 for a null value, so an unset filter still adds a fixed term to
      // the hash.
      result = 31 * result + Objects.hashCode(def.getValue(this));
    }
    return result;
  }

  private AutoOutputFilter autoOutputFilter;

  @Override
  public AutoOutputFilter getAutoOutputFilter() {
    return autoOutputFilter;
  }

  public void setAutoOutputFilter(AutoOutputFilter autoOutputFilter) {
    // This is a reference comparison, not equals. A distinct object counts as a change and fires
    // onOptionChanged, while null written over null does not.
    boolean changed =
        this.autoOutputFilter != autoOutputFilter;
    this.autoOutputFilter = autoOutputFilter;
    if (changed) {
      onOptionChanged();
    }
  }
}
