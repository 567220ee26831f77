/*
 * Gives the user-defined fragment options value semantics. Equality, hashing and the string form
 * all come from the option values reflected from the class that getOptionsClass returns. equals
 * and hashCode walk the same definitions, so equal instances hash alike.
 */
package com.google.devtools.build.lib.analysis.config.output;

import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.Objects;

public final class ConfigurationForOutput_UserDefinedFragmentImpl
    extends ConfigurationForOutput.UserDefinedFragment {

  @Override
  public final Class<? extends ConfigurationForOutput.UserDefinedFragment> getOptionsClass() {
    // Returns the parent type, so reflection covers the options declared there.
    return ConfigurationForOutput.UserDefinedFragment.class;
  }

  @Override
  public final String toString() {
    return ConfigurationForOutput.UserDefinedFragment.class.getName() + Options.toMap(this);
  }

  @Override
  @SuppressWarnings("all")
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    // Only this exact implementation can match; other subclasses never compare equal.
    if (that instanceof ConfigurationForOutput_UserDefinedFragmentImpl) {
      ConfigurationForOutput_UserDefinedFragmentImpl other = (ConfigurationForOutput_UserDefinedFragmentImpl) that;
      for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
        if (!java.util.Objects.equals(def.getValue(this), def.getValue(other))) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Seeded with the class hash, so with zero options the result is just that hash.
    int result = ConfigurationForOutput_UserDefinedFragmentImpl.class.hashCode();
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      result = 31 * result + java.util.Objects.hashCode(def.getValue(this));
    }
    return result;
  }

}
