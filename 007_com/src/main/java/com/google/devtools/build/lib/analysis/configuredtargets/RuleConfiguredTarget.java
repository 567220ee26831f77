/*
 * Result of analyzing a rule. The parent keeps the key and visibility, and this class adds five
 * required parts: the provider map, the config conditions keyed by label, the keys of implicit
 * dependencies, the rule class id and the list of actions. Each part is checked non-null at
 * construction and returned as given; getActions fulfills RuleConfiguredObjectValue.
 */
package com.google.devtools.build.lib.analysis.configuredtargets;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.actions.ActionAnalysisMetadata;
import com.google.devtools.build.lib.actions.ActionLookupKey;
import com.google.devtools.build.lib.analysis.RuleConfiguredObjectValue;
import com.google.devtools.build.lib.analysis.TransitiveInfoProviderMap;
import com.google.devtools.build.lib.analysis.config.ConfigMatchingProvider;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.packages.PackageSpecification;
import com.google.devtools.build.lib.packages.RuleClassId;
import com.google.devtools.build.lib.skyframe.ConfiguredTargetKey;

/**
 * An analyzed rule: its providers, the config settings its selects matched, its implicit
 * dependencies, its rule class and the actions it registered.
 */
public final class RuleConfiguredTarget extends AbstractConfiguredTarget
    implements RuleConfiguredObjectValue {
  private final TransitiveInfoProviderMap providers;
  /**
   * Maps a config setting's label to its matching provider; an empty map is accepted.
   */
  private final ImmutableMap<Label, ConfigMatchingProvider> configConditions;
  /**
   * Holds keys of the dependencies, not the configured targets themselves.
   */
  private final ImmutableList<ConfiguredTargetKey> implicitDeps;
  private final RuleClassId ruleClassId;
  /**
   * Returned by getActions, the method RuleConfiguredObjectValue declares.
   */
  private final ImmutableList<ActionAnalysisMetadata> actions;

  public RuleConfiguredTarget(
      ActionLookupKey lookupKey,
      NestedSet<PackageSpecification.PackageGroupContents> visibility,
      TransitiveInfoProviderMap providers,
      ImmutableMap<Label, ConfigMatchingProvider> configConditions,
      ImmutableList<ConfiguredTargetKey> implicitDeps,
      RuleClassId ruleClassId,
      ImmutableList<ActionAnalysisMetadata> actions) {
    super(lookupKey, visibility);
    // Each check throws NullPointerException on null; the immutable collections are stored as
    // passed, without a copy.
    this.providers = Preconditions.checkNotNull(providers);
    this.configConditions = Preconditions.checkNotNull(configConditions);
    this.implicitDeps = Preconditions.checkNotNull(implicitDeps);
    this.ruleClassId = Preconditions.checkNotNull(ruleClassId);
    this.actions = Preconditions.checkNotNull(actions);
  }

  public TransitiveInfoProviderMap getProviders() {
    return providers;
  }

  public ImmutableMap<Label, ConfigMatchingProvider> getConfigConditions() {
    return configConditions;
  }

  public ImmutableList<ConfiguredTargetKey> getImplicitDeps() {
    return implicitDeps;
  }

  public RuleClassId getRuleClassId() {
    return ruleClassId;
  }

  @Override
  public ImmutableList<ActionAnalysisMetadata> getActions() {
    return actions;
  }
}
