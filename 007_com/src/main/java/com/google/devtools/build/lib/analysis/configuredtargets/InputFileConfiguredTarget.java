/*
 * Source-file target that adds two facts to the file and visibility its parents keep: the
 * transitive visibility requirement imposed by this package, and whether the file was created in a
 * symbolic macro. Both are fixed at construction and only read afterwards.
 */
package com.google.devtools.build.lib.analysis.configuredtargets;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.actions.ActionLookupKey;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.analysis.TransitiveVisibilityProvider;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.packages.PackageSpecification;

/** A source file as a configured target. */
public final class InputFileConfiguredTarget extends FileConfiguredTarget {
  private final TransitiveVisibilityProvider.Requirement transitiveVisibilityImposedByThisPackage;
  private final boolean isCreatedInSymbolicMacro;

  public InputFileConfiguredTarget(
      ActionLookupKey lookupKey,
      NestedSet<PackageSpecification.PackageGroupContents> visibility,
      TransitiveVisibilityProvider.Requirement transitiveVisibilityImposedByThisPackage,
      NestedSet<Artifact> singleFile,
      boolean isCreatedInSymbolicMacro) {
    super(lookupKey, visibility, singleFile);
    // A null requirement throws NullPointerException; the boolean needs no such check.
    this.transitiveVisibilityImposedByThisPackage =
        Preconditions.checkNotNull(transitiveVisibilityImposedByThisPackage);
    this.isCreatedInSymbolicMacro = isCreatedInSymbolicMacro;
  }

  public TransitiveVisibilityProvider.Requirement getTransitiveVisibilityImposedByThisPackage() {
    return transitiveVisibilityImposedByThisPackage;
  }

  public boolean isCreatedInSymbolicMacro() {
    return isCreatedInSymbolicMacro;
  }
}
