package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.lib.packages.Package;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyValue;

/** The repo rule that makes a repository, as a rule of the package that holds it. */
public record BzlmodRepoRuleValue(Package pkg, String ruleName) implements SkyValue {

  /** The key of a repository's repo rule: the repository's canonical name. */
  public static final class Key extends AbstractSkyKey<RepositoryName> {
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName NAME = SkyFunctionName.createHermetic("BZLMOD_REPO_RULE");

    private Key(RepositoryName name) {
      super(name);
    }

    static Key intern(Key key) {
      return INTERNER.intern(key);
    }

    @Override
    public SkyFunctionName functionName() {
      return NAME;
    }
  }
}
