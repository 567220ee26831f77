package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.lib.packages.Package;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyValue;

/** The repo rule that makes a repository, as a rule of the package that holds it. */
public record BzlmodRepoRuleValue(Package pkg, String ruleName) implements SkyValue {

  /** The key of a repository's repo rule: the repository's canonical name. */
  public static final class Key extends InternedKey<RepositoryName> {
    private static final SkyFunctionName NAME = SkyFunctionName.createHermetic("BZLMOD_REPO_RULE");

    private Key(RepositoryName name) {
      super(name);
    }

    @Override
    public SkyFunctionName functionName() {
      return NAME;
    }
  }
}
