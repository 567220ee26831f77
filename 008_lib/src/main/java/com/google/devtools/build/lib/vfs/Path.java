/*
 * Pairs an absolute, normalized path string with the file system it belongs to. create requires an
 * absolute fragment, while createAlreadyNormalized takes the string as given. Parent and relative
 * lookups go through PathFragment and come back through create on the same file system.
 */
package com.google.devtools.build.lib.vfs;

import static com.google.common.base.Preconditions.checkArgument;

import javax.annotation.Nullable;

/** An absolute path on a {@link FileSystem}. */
public final class Path implements Comparable<Path> {
  private final String path;
  private final FileSystem fileSystem;

  private Path(String path, FileSystem fileSystem) {
    this.path = path;
    this.fileSystem = fileSystem;
  }

  static Path create(PathFragment path, FileSystem fileSystem) {
    checkArgument(path.isAbsolute(), "%s is not absolute", path);
    return new Path(path.getPathString(), fileSystem);
  }

  /** Wraps a path string that is already normalized and absolute. */
  public static Path createAlreadyNormalized(String path, FileSystem fileSystem) {
    return new Path(path, fileSystem);
  }

  public String getPathString() {
    return path;
  }

  public PathFragment asFragment() {
    // The drive length of 1 marks the one-character root "/", so the fragment reads as absolute
    // and its segments skip the leading slash.
    return PathFragment.createAlreadyNormalized(path, 1);
  }

  @Nullable
  public Path getParentDirectory() {
    PathFragment parent = asFragment().getParentDirectory();
    // The root "/" has no parent, so its fragment parent is null and so is the result; "/a" gives
    // "/".
    return parent == null ? null : create(parent, fileSystem);
  }

  public Path getRelative(PathFragment other) {
    // An absolute other replaces this path entirely: "/x".getRelative("/y") is "/y", while
    // "/x".getRelative("y") is "/x/y".
    return create(asFragment().getRelative(other), fileSystem);
  }

  public Path getRelative(String other) {
    return getRelative(PathFragment.create(other));
  }

  @Override
  public int compareTo(Path other) {
    return path.compareTo(other.path);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Path that && path.equals(that.path) && fileSystem.equals(that.fileSystem);
  }

  @Override
  public int hashCode() {
    // Hashing the string alone agrees with equals, because equal paths also have equal strings;
    // equals additionally requires the same file system.
    return path.hashCode();
  }

  @Override
  public String toString() {
    return path;
  }
}
