/*
 * An immutable value holding two views of a rule's config conditions, both keyed by label: their
 * configured targets and their matching providers. create builds the AutoValue implementation,
 * which rejects null maps.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.ConfiguredTargetAndData;

/** The config_setting targets a rule's selects name, as targets and as their matching results. */
public abstract class ConfigConditions {
  public abstract ImmutableMap<Label, ConfiguredTargetAndData> asConfiguredTargets();

  public abstract ImmutableMap<Label, ConfigMatchingProvider> asProviders();

  public static ConfigConditions create(
      ImmutableMap<Label, ConfiguredTargetAndData> asConfiguredTargets,
      ImmutableMap<Label, ConfigMatchingProvider> asProviders) {
    return new AutoValue_ConfigConditions(asConfiguredTargets, asProviders);
  }
}
