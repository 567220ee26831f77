package com.google.devtools.build.lib.io;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.vfs.RootedPath;
import com.google.devtools.build.skyframe.SkyFunctionName;

/** Names the graph node of a symlink chain that expands without end, so each is reported once. */
public final class FileSymlinkInfiniteExpansionUniquenessFunction {
  static final SkyFunctionName NAME =
      SkyFunctionName.createHermetic("FILE_SYMLINK_INFINITE_EXPANSION_UNIQUENESS");

  private FileSymlinkInfiniteExpansionUniquenessFunction() {}

  /** The key of one chain of paths. */
  public static final class Key extends FileSymlinkCycleUniquenessFunction.ChainKey {
    private Key(ImmutableList<RootedPath> arg) {
      super(arg, NAME);
    }

    public static Key create(ImmutableList<RootedPath> arg) {
      return new Key(arg);
    }
  }
}
