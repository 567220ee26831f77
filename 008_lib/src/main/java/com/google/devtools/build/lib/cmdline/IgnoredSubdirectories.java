/*
 * Holds an immutable set of path-fragment prefixes and is built only through of(), which turns an
 * empty set into the shared EMPTY instance. Equality, hashing and printing all go by that set
 * alone.
 */
package com.google.devtools.build.lib.cmdline;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.vfs.PathFragment;

/** The directories that package lookups and globs skip. */
public final class IgnoredSubdirectories {
  public static final IgnoredSubdirectories EMPTY = new IgnoredSubdirectories(ImmutableSet.of());

  private final ImmutableSet<PathFragment> prefixes;

  private IgnoredSubdirectories(ImmutableSet<PathFragment> prefixes) {
    this.prefixes = prefixes;
  }

  public static IgnoredSubdirectories of(ImmutableSet<PathFragment> prefixes) {
    // An empty set returns EMPTY rather than a new object, so of(ImmutableSet.of()) == EMPTY holds
    // by identity, and nonempty sets each get a fresh wrapper.
    return prefixes.isEmpty() ? EMPTY : new IgnoredSubdirectories(prefixes);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof IgnoredSubdirectories that && prefixes.equals(that.prefixes);
  }

  @Override
  public int hashCode() {
    return prefixes.hashCode();
  }

  @Override
  public String toString() {
    return "IgnoredSubdirectories" + prefixes;
  }
}
