package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.vfs.RootedPath;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.devtools.build.skyframe.SkyFunctionName;

/** The key of a file's value: the rooted path of the file; one instance per path. */
public final class FileKey extends AbstractSkyKey<RootedPath> {
  private static final Interner<FileKey> INTERNER = Interners.newWeakInterner();
  private static final SkyFunctionName FILE = SkyFunctionName.createHermetic("FILE");

  private FileKey(RootedPath arg) {
    super(arg);
  }

  /** The interned key of {@code path}. */
  public static FileKey create(RootedPath path) {
    return intern(new FileKey(path));
  }

  static FileKey intern(FileKey key) {
    return INTERNER.intern(key);
  }

  @Override
  public SkyFunctionName functionName() {
    return FILE;
  }
}
