/*
 * Splits a path into a Root and a fragment under it. toRootedPath requires the fragment to be
 * absolute exactly when the root is the absolute root, so a directory root always pairs with a
 * relative fragment. Paths sort by the root's text first, then by the fragment.
 */
package com.google.devtools.build.lib.vfs;

import static com.google.common.base.Preconditions.checkArgument;

/** A path given as a {@link Root} and a path relative to it. */
public final class RootedPath implements Comparable<RootedPath> {
  private final Root root;
  private final PathFragment rootRelativePath;

  private RootedPath(Root root, PathFragment rootRelativePath) {
    this.root = root;
    this.rootRelativePath = rootRelativePath;
  }

  /** {@code rootRelativePath} under {@code root}; absolute only for the absolute root. */
  public static RootedPath toRootedPath(Root root, PathFragment rootRelativePath) {
    // For example, the absolute root with "a/b", or a directory root with "/a/b", fails here with
    // IllegalArgumentException.
    checkArgument(
        root.isAbsolute() == rootRelativePath.isAbsolute(),
        "%s doesn't fit root %s",
        rootRelativePath,
        root);
    return new RootedPath(root, rootRelativePath);
  }

  public Root getRoot() {
    return root;
  }

  public PathFragment getRootRelativePath() {
    return rootRelativePath;
  }

  @Override
  public int compareTo(RootedPath other) {
    int byRoot = root.compareTo(other.root);
    return byRoot != 0 ? byRoot : rootRelativePath.compareTo(other.rootRelativePath);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof RootedPath that
        && root.equals(that.root)
        && rootRelativePath.equals(that.rootRelativePath);
  }

  @Override
  public int hashCode() {
    return 31 * root.hashCode() + rootRelativePath.hashCode();
  }

  @Override
  public String toString() {
    // A directory root "/ws" with "pkg/BUILD" prints as [/ws]/[pkg/BUILD].
    return "[" + root + "]/[" + rootRelativePath + "]";
  }
}
