package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.RootedPath;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;

/** The packages found below a directory. */
public final class RecursivePkgValue {
  private RecursivePkgValue() {}

  /** The key of the packages below a directory; one instance per directory and exclusions. */
  public static final class Key extends RecursivePkgKey implements SkyKey {
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName RECURSIVE_PKG =
        SkyFunctionName.createHermetic("RECURSIVE_PKG");

    private Key(
        RepositoryName repositoryName, RootedPath rootedPath, ImmutableSet<PathFragment> excluded) {
      super(repositoryName, rootedPath, excluded);
    }

    /** The interned key of the directory {@code rootedPath} less {@code excluded}. */
    public static Key key(
        RepositoryName repositoryName, RootedPath rootedPath, ImmutableSet<PathFragment> excluded) {
      return intern(new Key(repositoryName, rootedPath, excluded));
    }

    static Key intern(Key key) {
      return INTERNER.intern(key);
    }

    @Override
    public SkyFunctionName functionName() {
      return RECURSIVE_PKG;
    }
  }
}
