/*
 * Wraps the nested set of package group contents for a package group and returns it unchanged from
 * its getter. It defines no equality of its own, so instances compare by identity.
 */
package com.google.devtools.build.lib.analysis;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.packages.PackageSpecification;

/** The packages a package group holds, with those of the groups it includes. */
public final class PackageSpecificationProvider implements TransitiveInfoProvider {
  private final NestedSet<PackageSpecification.PackageGroupContents> packageSpecifications;

  public PackageSpecificationProvider(
      NestedSet<PackageSpecification.PackageGroupContents> packageSpecifications) {
    this.packageSpecifications = Preconditions.checkNotNull(packageSpecifications);
  }

  /**
   * Returns the same set object that was given to the constructor, which is never null.
   */
  public NestedSet<PackageSpecification.PackageGroupContents> getPackageSpecifications() {
    return packageSpecifications;
  }
}
