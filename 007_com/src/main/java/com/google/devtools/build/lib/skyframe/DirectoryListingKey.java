package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.vfs.RootedPath;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.devtools.build.skyframe.SkyFunctionName;

/** The key of a directory listing: the rooted path of the directory; one instance per path. */
public final class DirectoryListingKey extends AbstractSkyKey<RootedPath> {
  private static final Interner<DirectoryListingKey> INTERNER = Interners.newWeakInterner();
  private static final SkyFunctionName DIRECTORY_LISTING = SkyFunctionName.createHermetic("DIRECTORY_LISTING");

  private DirectoryListingKey(RootedPath arg) {
    super(arg);
  }

  /** The interned key of {@code path}. */
  public static DirectoryListingKey create(RootedPath path) {
    return intern(new DirectoryListingKey(path));
  }

  static DirectoryListingKey intern(DirectoryListingKey key) {
    return INTERNER.intern(key);
  }

  @Override
  public SkyFunctionName functionName() {
    return DIRECTORY_LISTING;
  }
}
