/*
 * Wraps a sorted, immutable set of fragment classes so it can be compared as a value: equality and
 * hashing both delegate to the set. The only way to build one is of, which orders the classes with
 * BuildConfiguration.lexicalFragmentSorter.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSortedSet;
import java.util.Collection;

/** A set of fragment classes, ordered by name. */
public final class FragmentClassSet {
  private final ImmutableSortedSet<Class<? extends Fragment>> fragments;

  private FragmentClassSet(ImmutableSortedSet<Class<? extends Fragment>> fragments) {
    this.fragments = Preconditions.checkNotNull(fragments);
  }

  /** The set of {@code fragments}. */
  public static FragmentClassSet of(Collection<Class<? extends Fragment>> fragments) {
    // copyOf drops entries that the comparator treats as equal and throws on a null element.
    return new FragmentClassSet(
        ImmutableSortedSet.copyOf(BuildConfiguration.lexicalFragmentSorter, fragments));
  }

  public ImmutableSortedSet<Class<? extends Fragment>> fragments() {
    return fragments;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof FragmentClassSet that && fragments.equals(that.fragments);
  }

  @Override
  public int hashCode() {
    return fragments.hashCode();
  }
}
