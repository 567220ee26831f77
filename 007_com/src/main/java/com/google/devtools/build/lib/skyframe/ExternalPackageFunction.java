package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.vfs.RootedPath;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.devtools.build.skyframe.SkyFunctionName;

/** The external package read from a repository file. */
public final class ExternalPackageFunction {
  private ExternalPackageFunction() {}

  /** The key of the external package read from a repository file; one instance per file. */
  public static final class Key extends AbstractSkyKey<RootedPath> {
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName NAME = SkyFunctionName.createHermetic("EXTERNAL_PACKAGE");

    private Key(RootedPath arg) {
      super(arg);
    }

    /** The interned key of {@code arg}. */
    public static Key create(RootedPath arg) {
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
