/*
 * Holds a repository's ignored package path prefixes as an immutable set value. The constructor is
 * private and of maps an empty set to EMPTY_LIST, so every empty value is that one shared
 * instance.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.skyframe.SkyValue;

/** The package path prefixes that a repository ignores. */
public final class IgnoredPackagePrefixesValue implements SkyValue {
  public static final IgnoredPackagePrefixesValue EMPTY_LIST = new IgnoredPackagePrefixesValue(ImmutableSet.of());

  private final ImmutableSet<PathFragment> patterns;

  private IgnoredPackagePrefixesValue(ImmutableSet<PathFragment> patterns) {
    this.patterns = Preconditions.checkNotNull(patterns);
  }

  /** The value of {@code patterns}; {@link #EMPTY_LIST} when there are none. */
  public static IgnoredPackagePrefixesValue of(ImmutableSet<PathFragment> patterns) {
    return patterns.isEmpty() ? EMPTY_LIST : new IgnoredPackagePrefixesValue(patterns);
  }

  @Override
  public boolean equals(Object o) {
    // Compares set contents, so values built from the same prefixes in any order are equal.
    return o instanceof IgnoredPackagePrefixesValue that && patterns.equals(that.patterns);
  }

  @Override
  public int hashCode() {
    return patterns.hashCode();
  }
}
