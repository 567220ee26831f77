package com.google.devtools.build.lib.analysis;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetBuilder;
import com.google.devtools.build.lib.collect.nestedset.Order;
import com.google.devtools.build.lib.packages.PackageSpecification;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.SerializationConstant;

/**
 * Interface for something that provides Bazel package group dependencies.
 */
public interface VisibilityProvider extends TransitiveInfoProvider {
  /**
   * Indicates that the rule should be visible to everything.
   */
  @SerializationConstant
  NestedSet<PackageSpecification.PackageGroupContents> PUBLIC_VISIBILITY =
      NestedSetBuilder.<PackageSpecification.PackageGroupContents>stableOrder()
          .add(PackageSpecification.PackageGroupContents.create(
              ImmutableList.of(PackageSpecification.everything())))
          .buildUnowned();

  /**
   * Indicates that the rule should not be visible to anything.
   */
  NestedSet<PackageSpecification.PackageGroupContents> PRIVATE_VISIBILITY =
      NestedSetBuilder.emptySet(Order.STABLE_ORDER);

  /**
   * Returns the package specifications that represent the rule's visibility (i.e. everything
   * outside the current package that is allowed to use this rule).
   */
  NestedSet<PackageSpecification.PackageGroupContents> getVisibility();

  /**
   * Returns true if this rule was created within a symbolic macro.
   */
  boolean isCreatedInSymbolicMacro();
}
