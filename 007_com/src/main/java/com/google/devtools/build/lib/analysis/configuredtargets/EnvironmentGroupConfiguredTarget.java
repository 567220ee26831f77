package com.google.devtools.build.lib.analysis.configuredtargets;

import com.google.devtools.build.lib.actions.ActionLookupKey;
import com.google.devtools.build.lib.collect.nestedset.NestedSetBuilder;
import com.google.devtools.build.lib.collect.nestedset.Order;

/** An environment group as a configured target; it has no providers. */
public final class EnvironmentGroupConfiguredTarget extends AbstractConfiguredTarget {
  public EnvironmentGroupConfiguredTarget(ActionLookupKey lookupKey) {
    super(lookupKey, NestedSetBuilder.emptySet(Order.STABLE_ORDER));
  }
}
