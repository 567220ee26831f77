/*
 * Holds only the Skyframe key of a directory tree's digest, and the outer class cannot be
 * instantiated. A key is the tree's rooted path, the rooted path its excludes are relative to, and
 * the exclude list. Create returns one shared instance per equal triple through a weak interner.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.vfs.RootedPath;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import java.util.Objects;

/** The digest of a directory tree. */
public final class DirectoryTreeDigestValue {
  private DirectoryTreeDigestValue() {}

  /** The key of a tree: its directory, the base its excludes are relative to, the excludes. */
  public static final class Key implements SkyKey {
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName DIRECTORY_TREE_DIGEST =
        SkyFunctionName.createHermetic("DIRECTORY_TREE_DIGEST");

    private final RootedPath rootedPath;
    private final RootedPath globBase;
    private final ImmutableList<String> excludes;

    private Key(RootedPath rootedPath, RootedPath globBase, ImmutableList<String> excludes) {
      this.rootedPath = Preconditions.checkNotNull(rootedPath);
      this.globBase = Preconditions.checkNotNull(globBase);
      this.excludes = Preconditions.checkNotNull(excludes);
    }

    /** The interned key of the tree at {@code rootedPath} less {@code excludes}. */
    public static Key create(
        RootedPath rootedPath, RootedPath globBase, ImmutableList<String> excludes) {
      return INTERNER.intern(new Key(rootedPath, globBase, excludes));
    }

    @Override
    public SkyFunctionName functionName() {
      return DIRECTORY_TREE_DIGEST;
    }

    @Override
    public boolean equals(Object o) {
      // Excludes compare as an ordered list, so the same patterns in another order, such as a, b
      // against b, a, make a different key.
      return o instanceof Key that
          && rootedPath.equals(that.rootedPath)
          && globBase.equals(that.globBase)
          && excludes.equals(that.excludes);
    }

    @Override
    public int hashCode() {
      // Hashes the same three fields that equals compares, so equal keys hash alike.
      return Objects.hash(rootedPath, globBase, excludes);
    }
  }
}
