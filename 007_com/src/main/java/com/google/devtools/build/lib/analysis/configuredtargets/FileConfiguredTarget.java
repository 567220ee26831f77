/*
 * Configured target backed by exactly one artifact, held as a one-element nested set; the
 * constructor checks the size and getArtifact unwraps the element.
 */
package com.google.devtools.build.lib.analysis.configuredtargets;

import com.google.common.base.Preconditions;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.actions.ActionLookupKey;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.packages.PackageSpecification;

/** A configured target that is one file. */
public abstract class FileConfiguredTarget extends AbstractConfiguredTarget {
  private final NestedSet<Artifact> singleFile;

  FileConfiguredTarget(
      ActionLookupKey lookupKey,
      NestedSet<PackageSpecification.PackageGroupContents> visibility,
      NestedSet<Artifact> singleFile) {
    super(lookupKey, visibility);
    // Flattens the set in order to count it; an empty set or one with two files throws
    // IllegalArgumentException naming the set.
    Preconditions.checkArgument(singleFile.toList().size() == 1, "not one file: %s", singleFile);
    this.singleFile = singleFile;
  }

  /** The file. */
  public Artifact getArtifact() {
    // Cannot fail, because the constructor already required exactly one element.
    return Iterables.getOnlyElement(singleFile.toList());
  }
}
