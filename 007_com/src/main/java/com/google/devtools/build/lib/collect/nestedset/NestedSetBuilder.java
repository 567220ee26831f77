/*
 * Collects direct elements and transitive sets into two list builders and hands both to the
 * NestedSet constructor on build. The factory methods fix the order up front, and addTransitive
 * checks that each added set's order fits.
 */
package com.google.devtools.build.lib.collect.nestedset;

import static com.google.common.base.Preconditions.checkArgument;

import com.google.common.collect.ImmutableList;
import java.util.Arrays;

/** Builds a {@link NestedSet} from direct elements and transitive sets. */
public final class NestedSetBuilder<E> {
  private final Order order;
  private final ImmutableList.Builder<E> directs = ImmutableList.builder();
  private final ImmutableList.Builder<NestedSet<E>> transitives = ImmutableList.builder();

  public NestedSetBuilder(Order order) {
    this.order = order;
  }

  public static <E> NestedSetBuilder<E> stableOrder() {
    return new NestedSetBuilder<>(Order.STABLE_ORDER);
  }

  public static <E> NestedSetBuilder<E> compileOrder() {
    return new NestedSetBuilder<>(Order.COMPILE_ORDER);
  }

  public static <E> NestedSet<E> emptySet(Order order) {
    return NestedSet.emptySet(order);
  }

  @SafeVarargs
  public static <E> NestedSet<E> create(Order order, E... elements) {
    return wrap(order, Arrays.asList(elements));
  }

  /**
   * The elements become direct elements in iteration order. Duplicates stay in the list and are
   * dropped only by toList.
   */
  public static <E> NestedSet<E> wrap(Order order, Iterable<? extends E> elements) {
    return new NestedSetBuilder<E>(order).addAll(elements).build();
  }

  public NestedSetBuilder<E> add(E element) {
    directs.add(element);
    return this;
  }

  public NestedSetBuilder<E> addAll(Iterable<? extends E> elements) {
    directs.addAll(elements);
    return this;
  }

  /** Adds {@code set}, whose order must be this order or {@link Order#STABLE_ORDER}. */
  public NestedSetBuilder<E> addTransitive(NestedSet<? extends E> set) {
    // An empty set of any order is accepted. For example, adding a LINK_ORDER set to a
    // COMPILE_ORDER builder fails unless that set is empty.
    checkArgument(
        set.getOrder() == order || set.getOrder() == Order.STABLE_ORDER || set.isEmpty(),
        "Can't add a %s set to a %s set",
        set.getOrder(),
        order);
    @SuppressWarnings("unchecked")
    NestedSet<E> elements = (NestedSet<E>) set;
    // Empty sets are left out, so they add no node for toList or isEmpty to walk.
    if (!set.isEmpty()) {
      transitives.add(elements);
    }
    return this;
  }

  public NestedSet<E> build() {
    return new NestedSet<>(order, directs.build(), transitives.build());
  }

  /** Builds a set that no analyzed target owns, such as a constant. */
  public NestedSet<E> buildUnowned() {
    return build();
  }
}
