package com.google.devtools.build.lib.vfs;

import static com.google.common.base.Preconditions.checkArgument;

import java.util.Objects;
import javax.annotation.Nullable;

/** A directory that relative paths resolve against, or the absolute root. */
public final class Root implements Comparable<Root> {
  /** The directory, or null for the absolute root. */
  @Nullable private final Path path;

  private Root(@Nullable Path path) {
    this.path = path;
  }

  public static Root fromPath(Path path) {
    return new Root(path);
  }

  /** The root under which absolute paths stand as they are. */
  public static Root absoluteRoot() {
    return new Root(null);
  }

  public boolean isAbsolute() {
    return path == null;
  }

  /** The directory; the absolute root has none. */
  public Path asPath() {
    checkArgument(path != null, "the absolute root has no path");
    return path;
  }

  @Override
  public int compareTo(Root other) {
    return toString().compareTo(other.toString());
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Root that && Objects.equals(path, that.path);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(path);
  }

  @Override
  public String toString() {
    return path == null ? "<absolute root>" : path.toString();
  }
}
