package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.devtools.build.skyframe.SkyFunctionName;

/** The subdirectories a repository ignores. */
public final class IgnoredSubdirectoriesValue {
  private IgnoredSubdirectoriesValue() {}

  /** The key of the subdirectories a repository ignores; one instance per repository. */
  public static final class Key extends AbstractSkyKey<RepositoryName> {
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName NAME = SkyFunctionName.createHermetic("IGNORED_SUBDIRECTORIES");

    private Key(RepositoryName arg) {
      super(arg);
    }

    /** The interned key of {@code arg}. */
    public static Key key(RepositoryName arg) {
      return intern(new Key(arg));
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
