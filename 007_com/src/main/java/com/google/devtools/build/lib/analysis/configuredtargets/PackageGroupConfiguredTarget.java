/*
 * Package-group target that always passes an empty visibility set to its parent and keeps the
 * non-null provider given for the group.
 */
package com.google.devtools.build.lib.analysis.configuredtargets;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.actions.ActionLookupKey;
import com.google.devtools.build.lib.analysis.PackageSpecificationProvider;
import com.google.devtools.build.lib.collect.nestedset.NestedSetBuilder;
import com.google.devtools.build.lib.collect.nestedset.Order;

/** A package group as a configured target; it is visible to everything. */
public final class PackageGroupConfiguredTarget extends AbstractConfiguredTarget {
  private final PackageSpecificationProvider packageSpecificationProvider;

  public PackageGroupConfiguredTarget(
      ActionLookupKey lookupKey, PackageSpecificationProvider packageSpecificationProvider) {
    // Callers cannot supply visibility for this class; an empty stable-order set is always passed.
    super(lookupKey, NestedSetBuilder.emptySet(Order.STABLE_ORDER));
    this.packageSpecificationProvider = Preconditions.checkNotNull(packageSpecificationProvider);
  }

  public PackageSpecificationProvider getPackageSpecificationProvider() {
    return packageSpecificationProvider;
  }
}
