package com.google.devtools.build.lib.analysis;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetBuilder;
import com.google.devtools.build.lib.collect.nestedset.Order;
import com.google.devtools.build.lib.packages.PackageSpecification;
import com.google.devtools.build.lib.packages.PackageSpecification.PackageGroupContents;

/** A transitive info provider to localize visibility. */
public interface VisibilityProvider extends TransitiveInfoProvider {

  /** A static nested set representing public visibility. */
  NestedSet<PackageGroupContents> PUBLIC_VISIBILITY =
      NestedSetBuilder.create(
          Order.STABLE_ORDER,
          PackageGroupContents.create(ImmutableList.of(PackageSpecification.everything())));

  /** A static nested set representing private visibility. */
  NestedSet<PackageGroupContents> PRIVATE_VISIBILITY = NestedSetBuilder.emptySet(Order.STABLE_ORDER);

  /** Get the visibility set. */
  NestedSet<PackageGroupContents> getVisibility();

  /** Whether the target was created in a symbolic macro. */
  boolean isCreatedInSymbolicMacro();
}
