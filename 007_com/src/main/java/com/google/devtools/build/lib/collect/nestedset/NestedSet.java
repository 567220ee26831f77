/*
 * Keeps a set as its order, its own elements and references to other sets, and flattens it only
 * when asked. toList walks the graph of transitive sets, skips any set it has already visited by
 * identity, and uses a LinkedHashSet so each element is kept where it is first met.
 * NestedSetBuilder fills the package-private constructor, and the codec reads the three fields
 * back through it.
 */
package com.google.devtools.build.lib.collect.nestedset;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An immutable set made of direct elements and other nested sets, which shares its transitive
 * sets instead of copying them. {@link #toList} lists each element once, in the set's {@link
 * Order}.
 */
public final class NestedSet<E> {
  private final Order order;
  private final ImmutableList<E> directs;
  private final ImmutableList<NestedSet<E>> transitives;

  NestedSet(Order order, ImmutableList<E> directs, ImmutableList<NestedSet<E>> transitives) {
    this.order = order;
    this.directs = directs;
    this.transitives = transitives;
  }

  /** The empty set of {@code order}. */
  public static <E> NestedSet<E> emptySet(Order order) {
    return new NestedSet<>(order, ImmutableList.of(), ImmutableList.of());
  }

  public Order getOrder() {
    return order;
  }

  public boolean isEmpty() {
    // Checks the transitive sets too, since the constructor does not require them to be non-empty.
    return directs.isEmpty() && transitives.stream().allMatch(NestedSet::isEmpty);
  }

  ImmutableList<E> getDirects() {
    return directs;
  }

  ImmutableList<NestedSet<E>> getTransitives() {
    return transitives;
  }

  /** The elements, each once, in this set's order. */
  public ImmutableList<E> toList() {
    LinkedHashSet<E> result = new LinkedHashSet<>();
    // Identity, not equals, decides whether a shared transitive set was already walked, so a set
    // reached twice is read only once.
    Set<NestedSet<E>> visited = Collections.newSetFromMap(new IdentityHashMap<>());
    switch (order) {
      case STABLE_ORDER, COMPILE_ORDER -> postorder(this, false, result, visited);
      case NAIVE_LINK_ORDER -> preorder(this, result, visited);
      // Walks transitives and directs in reverse, then reverses the result. For example, directs
      // [a] over a transitive with [b] collects [b, a], giving [a, b]. A repeated element ends up
      // at its latest position.
      case LINK_ORDER -> {
        postorder(this, true, result, visited);
        return ImmutableList.copyOf(Lists.reverse(ImmutableList.copyOf(result)));
      }
    }
    return ImmutableList.copyOf(result);
  }

  private static <E> void postorder(
      NestedSet<E> set, boolean reversed, Set<E> result, Set<NestedSet<E>> visited) {
    if (!visited.add(set)) {
      return;
    }
    for (NestedSet<E> transitive : reversed ? set.transitives.reverse() : set.transitives) {
      postorder(transitive, reversed, result, visited);
    }
    result.addAll(reversed ? set.directs.reverse() : set.directs);
  }

  private static <E> void preorder(NestedSet<E> set, Set<E> result, Set<NestedSet<E>> visited) {
    if (!visited.add(set)) {
      return;
    }
    result.addAll(set.directs);
    for (NestedSet<E> transitive : set.transitives) {
      preorder(transitive, result, visited);
    }
  }

  @Override
  public String toString() {
    return toList().toString();
  }
}
