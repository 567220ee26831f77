package com.google.devtools.build.lib.rules.genrule;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;

/** The source files of a genrule, handed to the rules that depend on it. */
public final class GenRuleSourcesProvider {
  private final NestedSet<Artifact> genruleFiles;

  public GenRuleSourcesProvider(NestedSet<Artifact> genruleFiles) {
    this.genruleFiles = Preconditions.checkNotNull(genruleFiles);
  }

}
