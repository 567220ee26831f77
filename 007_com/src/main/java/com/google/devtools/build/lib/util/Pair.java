/*
 * Pairs two nullable values in public final fields; equality, hashing and text output all treat
 * null as an ordinary value.
 */
package com.google.devtools.build.lib.util;

import java.util.Objects;
import javax.annotation.Nullable;

/** An immutable pair of values, equal when both values are equal. */
public final class Pair<A, B> {
  @Nullable public final A first;
  @Nullable public final B second;

  private Pair(@Nullable A first, @Nullable B second) {
    this.first = first;
    this.second = second;
  }

  public static <A, B> Pair<A, B> of(@Nullable A first, @Nullable B second) {
    return new Pair<>(first, second);
  }

  @Override
  public boolean equals(Object o) {
    // Objects.equals lets null components compare, so Pair.of(null, 1) equals another
    // Pair.of(null, 1).
    return o instanceof Pair<?, ?> that
        && Objects.equals(first, that.first)
        && Objects.equals(second, that.second);
  }

  @Override
  public int hashCode() {
    return Objects.hash(first, second);
  }

  @Override
  public String toString() {
    // Nulls print as null: Pair.of(1, null) gives (1, null).
    return "(" + first + ", " + second + ")";
  }
}
