/*
 * Holds the two feature-flag option values as booleans. It uses the same definition-driven equals,
 * hashCode and toString scheme as AppleCommandLineOptionsImpl, keyed on the
 * ConfigFeatureFlagOptions definitions. Setters call onOptionChanged only when the value actually
 * flips.
 */
package com.google.devtools.build.lib.rules.config;

import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

public final class ConfigFeatureFlagOptionsImpl extends ConfigFeatureFlagOptions {

  @Override
  public final Class<? extends ConfigFeatureFlagOptions> getOptionsClass() {
    return ConfigFeatureFlagOptions.class;
  }

  @Override
  public final String toString() {
    return ConfigFeatureFlagOptions.class.getName() + Options.toMap(this);
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    // The class is final, so this check admits only instances of exactly this class.
    if (!(that instanceof ConfigFeatureFlagOptionsImpl)) {
      return false;
    }

    ConfigFeatureFlagOptionsImpl other = (ConfigFeatureFlagOptionsImpl) that;
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      if (!java.util.Objects.equals(def.getValue(this), def.getValue(other))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines the class hash with each option value's hash in definition order, multiplying the
    // running result by 31 at each step, so that objects equal under equals always hash alike.
    int result = ConfigFeatureFlagOptionsImpl.class.hashCode();
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      result = 31 * result + java.util.Objects.hashCode(def.getValue(this));
    }
    return result;
  }

  private boolean enforceTransitiveConfigsForConfigFeatureFlag;
  private boolean allFeatureFlagValuesArePresent;

  @Override
  public boolean getEnforceTransitiveConfigsForConfigFeatureFlag() {
    return enforceTransitiveConfigsForConfigFeatureFlag;
  }

  public void setEnforceTransitiveConfigsForConfigFeatureFlag(boolean enforceTransitiveConfigsForConfigFeatureFlag) {
    if (!java.util.Objects.equals(this.enforceTransitiveConfigsForConfigFeatureFlag, enforceTransitiveConfigsForConfigFeatureFlag)) {
      this.enforceTransitiveConfigsForConfigFeatureFlag = enforceTransitiveConfigsForConfigFeatureFlag;
      onOptionChanged();
    }
  }

  @Override
  public boolean getAllFeatureFlagValuesArePresent() {
    return allFeatureFlagValuesArePresent;
  }

  /**
   * Unlike the other setter, this one overrides a parent method, so callers holding a
   * ConfigFeatureFlagOptions reference can reach it; it still skips onOptionChanged when the value
   * is already set.
   */
  @Override
  public void setAllFeatureFlagValuesArePresent(boolean allFeatureFlagValuesArePresent) {
    if (!java.util.Objects.equals(this.allFeatureFlagValuesArePresent, allFeatureFlagValuesArePresent)) {
      this.allFeatureFlagValuesArePresent = allFeatureFlagValuesArePresent;
      onOptionChanged();
    }
  }
}
