/*
 * Generated-file target: the single file and the visibility go to the parent, and this class keeps
 * a required reference to the rule target that generates the file.
 */
package com.google.devtools.build.lib.analysis.configuredtargets;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.actions.ActionLookupKey;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.packages.PackageSpecification;

/** A file a rule generates, as a configured target. */
public final class OutputFileConfiguredTarget extends FileConfiguredTarget {
  private final RuleConfiguredTarget generatingRule;

  public OutputFileConfiguredTarget(
      ActionLookupKey lookupKey,
      NestedSet<PackageSpecification.PackageGroupContents> visibility,
      NestedSet<Artifact> singleFile,
      RuleConfiguredTarget generatingRule) {
    super(lookupKey, visibility, singleFile);
    // A null generating rule throws NullPointerException.
    this.generatingRule = Preconditions.checkNotNull(generatingRule);
  }

  public RuleConfiguredTarget getGeneratingRule() {
    return generatingRule;
  }
}
