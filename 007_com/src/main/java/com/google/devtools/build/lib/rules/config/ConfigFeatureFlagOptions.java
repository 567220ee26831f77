/*
 * Declares two boolean options for config feature flags through annotated abstract getters, plus a
 * setter that lets code change the presence option after parsing.
 */
package com.google.devtools.build.lib.rules.config;

import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;

/** Options of config feature flag. */
@OptionsClass
public abstract class ConfigFeatureFlagOptions extends OptionsBase {
  /**
   * Defaults to false when the flag is absent.
   */
  @Option(
      name = "enforce_transitive_configs_for_config_feature_flag",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Enforce transitive configs for config feature flag.")
  public abstract boolean getEnforceTransitiveConfigsForConfigFeatureFlag();

  /**
   * Defaults to false, but setAllFeatureFlagValuesArePresent below writes the same option, so a
   * read here can differ from what the command line gave.
   */
  @Option(
      name = "all_feature_flag_values_are_present",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "All feature flag values are present.")
  public abstract boolean getAllFeatureFlagValuesArePresent();

  public abstract void setAllFeatureFlagValuesArePresent(boolean value);
}
