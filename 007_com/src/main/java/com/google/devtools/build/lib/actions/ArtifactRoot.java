package com.google.devtools.build.lib.actions;

import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.Root;
import java.util.Objects;

/**
 * A directory that artifacts live under: a source root, or an output directory given by its path
 * below the execution root.
 */
public final class ArtifactRoot implements Comparable<ArtifactRoot> {
  /** Where the root's files come from. */
  public enum RootType {
    MAIN_SOURCE,
    EXTERNAL_SOURCE,
    OUTPUT
  }

  private final Root root;
  private final PathFragment execPath;
  private final RootType rootType;

  private ArtifactRoot(Root root, PathFragment execPath, RootType rootType) {
    this.root = root;
    this.execPath = execPath;
    this.rootType = rootType;
  }

  /** The source root at {@code root}. */
  public static ArtifactRoot asSourceRoot(Root root) {
    return new ArtifactRoot(root, PathFragment.EMPTY_FRAGMENT, RootType.MAIN_SOURCE);
  }

  /** The output root {@code execPath} below {@code execRoot}. */
  public static ArtifactRoot asDerivedRoot(Root execRoot, PathFragment execPath) {
    return new ArtifactRoot(
        Root.fromPath(execRoot.asPath().getRelative(execPath)), execPath, RootType.OUTPUT);
  }

  static ArtifactRoot createForSerialization(
      Root rootForSerialization, PathFragment execPath, RootType rootType) {
    return new ArtifactRoot(rootForSerialization, execPath, rootType);
  }

  Root getRootForSerialization() {
    return root;
  }

  public PathFragment getExecPath() {
    return execPath;
  }

  public boolean isSourceRoot() {
    return rootType != RootType.OUTPUT;
  }

  @Override
  public int compareTo(ArtifactRoot o) {
    return root.compareTo(o.root);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ArtifactRoot that
        && root.equals(that.root)
        && execPath.equals(that.execPath)
        && rootType == that.rootType;
  }

  @Override
  public int hashCode() {
    return Objects.hash(root, execPath, rootType);
  }

  @Override
  public String toString() {
    return root + "[" + rootType + "]";
  }
}
