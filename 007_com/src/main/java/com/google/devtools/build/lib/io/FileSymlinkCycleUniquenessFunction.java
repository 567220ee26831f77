package com.google.devtools.build.lib.io;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.vfs.RootedPath;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.devtools.build.skyframe.SkyFunctionName;

/** Names the graph node of a symlink cycle, so each cycle is reported once. */
public final class FileSymlinkCycleUniquenessFunction {
  static final SkyFunctionName NAME =
      SkyFunctionName.createHermetic("FILE_SYMLINK_CYCLE_UNIQUENESS");

  private FileSymlinkCycleUniquenessFunction() {}

  /** The key of one chain of paths. */
  public static final class Key extends ChainKey {
    private Key(ImmutableList<RootedPath> arg) {
      super(arg, NAME);
    }

    public static Key create(ImmutableList<RootedPath> arg) {
      return new Key(arg);
    }
  }

  /** A key whose argument is a chain of paths. */
  abstract static class ChainKey extends AbstractSkyKey.WithCachedHashCode<ImmutableList<RootedPath>> {
    private final SkyFunctionName functionName;

    ChainKey(ImmutableList<RootedPath> chain, SkyFunctionName functionName) {
      super(chain);
      this.functionName = functionName;
    }

    @Override
    public SkyFunctionName functionName() {
      return functionName;
    }
  }
}
