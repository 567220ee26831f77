/*
 * Base for configured targets that keeps what every subclass has: the key the target is looked up
 * by, and the nested set of package groups it is visible to. Both are required non-null at
 * construction and returned unchanged by the getters.
 */
package com.google.devtools.build.lib.analysis.configuredtargets;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.actions.ActionLookupKey;
import com.google.devtools.build.lib.analysis.ConfiguredTarget;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.packages.PackageSpecification;

/** A configured target with its key and its visibility. */
public abstract class AbstractConfiguredTarget implements ConfiguredTarget {
  private final ActionLookupKey lookupKey;
  private final NestedSet<PackageSpecification.PackageGroupContents> visibility;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  AbstractConfiguredTarget(
      ActionLookupKey lookupKey, NestedSet<PackageSpecification.PackageGroupContents> visibility) {
    // A null key or visibility throws NullPointerException here, so subclasses need not check them
    // again.
    this.lookupKey = Preconditions.checkNotNull(lookupKey);
    this.visibility = Preconditions.checkNotNull(visibility);
  }

  @Override
  public ActionLookupKey getLookupKey() {
    return lookupKey;
  }

  /** The package groups the target is visible to. */
  public NestedSet<PackageSpecification.PackageGroupContents> getVisibility() {
    return visibility;
  }
}
