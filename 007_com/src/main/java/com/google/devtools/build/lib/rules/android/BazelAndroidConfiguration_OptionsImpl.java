/*
 * Concrete options class for BazelAndroidConfiguration.Options with one boolean option field.
 * Equality, hashing and toString work by walking the OptionDefinition list of the declared options
 * class. The setter calls onOptionChanged only when the value actually changes.
 */
package com.google.devtools.build.lib.rules.android;

import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.Objects;

@SuppressWarnings({"unused", "ImmutableEnumChecker", "ImmutableListChecker",
  "ImmutableTypeChecker"})
public final class BazelAndroidConfiguration_OptionsImpl extends
    BazelAndroidConfiguration.Options {

  @Override
  public final Class<? extends BazelAndroidConfiguration.Options> getOptionsClass() {
    return BazelAndroidConfiguration.Options.class;
  }

  @Override
  @SuppressWarnings("UnnecessaryDefaultInEnumSwitch")
  public final String toString() {
    return BazelAndroidConfiguration.Options.class.getName() + Options.toMap(this);
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    // Only another instance of this class can be equal; a null argument fails the instanceof test
    // and returns false.
    if (!(that instanceof BazelAndroidConfiguration_OptionsImpl)) {
      return false;
    }
    BazelAndroidConfiguration_OptionsImpl other = (BazelAndroidConfiguration_OptionsImpl) that;
    for (OptionDefinition optionDefinition : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      // Both objects are read through the same definitions, so a difference in any one option
      // makes them unequal.
      if (!Objects.equals(optionDefinition.getValue(this), optionDefinition.getValue(other))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Seeded with this class's hash, so for a single option v the result is seed*31 +
    // Objects.hashCode(v).
    int result = BazelAndroidConfiguration_OptionsImpl.class.hashCode();
    for (OptionDefinition optionDefinition : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      result = 31 * result + Objects.hashCode(optionDefinition.getValue(this));
    }
    return result;
  }

  private boolean mergeAndroidManifestPermissions;

  @Override
  public boolean getMergeAndroidManifestPermissions() {
    return mergeAndroidManifestPermissions;
  }

  @SuppressWarnings("unchecked")
  public void setMergeAndroidManifestPermissions(boolean mergeAndroidManifestPermissions) {
    // A primitive comparison, so setting the current value again does not call onOptionChanged.
    if (this.mergeAndroidManifestPermissions != mergeAndroidManifestPermissions) {
      this.mergeAndroidManifestPermissions = mergeAndroidManifestPermissions;
      onOptionChanged();
    }
  }
}
