package com.google.devtools.build.lib.vfs;

import static com.google.common.base.Preconditions.checkArgument;

import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;

/**
 * A normalized path, absolute ({@code /a/b}) or relative ({@code a/b}): no empty or {@code .}
 * segments, and {@code ..} only at the start of a relative path.
 */
public final class PathFragment implements Comparable<PathFragment> {
  public static final PathFragment EMPTY_FRAGMENT = new PathFragment("", 0);

  private final String normalizedPath;
  /** The length of the root prefix: 1 for {@code /}, 0 for a relative path. */
  private final int driveStrLength;

  private PathFragment(String normalizedPath, int driveStrLength) {
    this.normalizedPath = normalizedPath;
    this.driveStrLength = driveStrLength;
  }

  /** Normalizes {@code path}. */
  public static PathFragment create(String path) {
    boolean absolute = path.startsWith("/");
    List<String> segments = new ArrayList<>();
    for (String segment : Splitter.on('/').omitEmptyStrings().split(path)) {
      if (segment.equals(".")) {
        continue;
      }
      if (segment.equals("..")) {
        if (!segments.isEmpty() && !segments.get(segments.size() - 1).equals("..")) {
          segments.remove(segments.size() - 1);
          continue;
        }
        if (absolute) {
          continue;
        }
      }
      segments.add(segment);
    }
    String joined = String.join("/", segments);
    return createAlreadyNormalized(absolute ? "/" + joined : joined, absolute ? 1 : 0);
  }

  /** Wraps a path that is already normalized. */
  public static PathFragment createAlreadyNormalized(String normalizedPath, int driveStrLength) {
    return normalizedPath.isEmpty() ? EMPTY_FRAGMENT : new PathFragment(normalizedPath, driveStrLength);
  }

  public String getPathString() {
    return normalizedPath;
  }

  public boolean isAbsolute() {
    return driveStrLength > 0;
  }

  public boolean isEmpty() {
    return normalizedPath.isEmpty();
  }

  /** The segments, without the root. */
  public ImmutableList<String> segments() {
    return ImmutableList.copyOf(
        Splitter.on('/').omitEmptyStrings().split(normalizedPath.substring(driveStrLength)));
  }

  public int segmentCount() {
    return segments().size();
  }

  /** The last segment, or the empty string for a root or empty path. */
  public String getBaseName() {
    int slash = normalizedPath.lastIndexOf('/');
    return normalizedPath.substring(Math.max(slash + 1, driveStrLength));
  }

  /** The path without its last segment, or null for a root or empty path. */
  @Nullable
  public PathFragment getParentDirectory() {
    if (normalizedPath.length() == driveStrLength) {
      return null;
    }
    int slash = normalizedPath.lastIndexOf('/');
    return slash < driveStrLength
        ? createAlreadyNormalized(normalizedPath.substring(0, driveStrLength), driveStrLength)
        : createAlreadyNormalized(normalizedPath.substring(0, slash), driveStrLength);
  }

  /** {@code other} if absolute, else {@code other} below this path. */
  public PathFragment getRelative(PathFragment other) {
    if (other.isAbsolute() || isEmpty()) {
      return other;
    }
    return other.isEmpty() ? this : create(normalizedPath + "/" + other.normalizedPath);
  }

  public boolean containsUplevelReferences() {
    return normalizedPath.equals("..") || normalizedPath.startsWith("../");
  }

  /** Whether {@code prefix}'s segments start this path, both absolute or both relative. */
  public boolean startsWith(PathFragment prefix) {
    if (isAbsolute() != prefix.isAbsolute()) {
      return false;
    }
    ImmutableList<String> segments = segments();
    ImmutableList<String> prefixSegments = prefix.segments();
    return prefixSegments.size() <= segments.size()
        && segments.subList(0, prefixSegments.size()).equals(prefixSegments);
  }

  /** The path below {@code base}. */
  public PathFragment relativeTo(PathFragment base) {
    checkArgument(startsWith(base), "%s is not beneath %s", this, base);
    ImmutableList<String> segments = segments();
    return create(String.join("/", segments.subList(base.segmentCount(), segments.size())));
  }

  @Override
  public int compareTo(PathFragment other) {
    return normalizedPath.compareTo(other.normalizedPath);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PathFragment that && normalizedPath.equals(that.normalizedPath);
  }

  @Override
  public int hashCode() {
    return normalizedPath.hashCode();
  }

  @Override
  public String toString() {
    return normalizedPath;
  }
}
