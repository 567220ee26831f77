package com.google.devtools.build.lib.rules;

import com.google.common.collect.ImmutableClassToInstanceMap;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.actions.ActionLookupKey;
import com.google.devtools.build.lib.analysis.ConfiguredTarget;

/**
 * The configured target of an alias: it stands for the target it points to, with the providers it
 * overrides and the config conditions its selects used.
 */
public final class AliasConfiguredTarget implements ConfiguredTarget {
  private final ActionLookupKey actionLookupKey;
  private final ConfiguredTarget actual;
  private final ImmutableClassToInstanceMap<?> overrides;
  private final ImmutableMap<?, ?> configConditions;

  public AliasConfiguredTarget(
      ActionLookupKey actionLookupKey,
      ConfiguredTarget actual,
      ImmutableClassToInstanceMap<?> overrides,
      ImmutableMap<?, ?> configConditions) {
    this.actionLookupKey = actionLookupKey;
    this.actual = actual;
    this.overrides = overrides;
    this.configConditions = configConditions;
  }

  @Override
  public ActionLookupKey getLookupKey() {
    return actionLookupKey;
  }
}
