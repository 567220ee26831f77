package com.google.devtools.build.lib.vfs;

/** A file system, whose paths are {@link Path}s. */
public abstract class FileSystem {
  /** The path {@code path} on this file system; {@code path} must be absolute. */
  public Path getPath(PathFragment path) {
    return Path.create(path, this);
  }

  public Path getPath(String path) {
    return getPath(PathFragment.create(path));
  }
}
