package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.vfs.RootedPath;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.devtools.build.skyframe.SkyFunctionName;

/** The entries of a directory as the file system lists them. */
public final class DirectoryListingStateValue {
  private DirectoryListingStateValue() {}

  /** The key of a directory's entries as the file system lists them; one instance per directory. */
  public static final class Key extends AbstractSkyKey<RootedPath> {
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName NAME = SkyFunctionName.createHermetic("DIRECTORY_LISTING_STATE");

    private Key(RootedPath arg) {
      super(arg);
    }

    /** The interned key of {@code arg}. */
    public static Key key(RootedPath arg) {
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
