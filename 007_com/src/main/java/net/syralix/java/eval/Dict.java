package net.syralix.java.eval;

import com.google.common.collect.ImmutableMap;
import java.util.Map;

/** A dict of the build language that no longer changes: its entries in insertion order. */
public final class Dict {
  private final ImmutableMap<Object, Object> contents;

  private Dict(ImmutableMap<Object, Object> contents) {
    this.contents = contents;
  }

  /** A dict holding the entries of {@code map}, in its order. */
  public static Dict immutableCopyOf(Map<?, ?> map) {
    return new Dict(ImmutableMap.copyOf(map));
  }

  /** The entries, in insertion order. */
  public ImmutableMap<Object, Object> contents() {
    return contents;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Dict that && contents.equals(that.contents);
  }

  @Override
  public int hashCode() {
    return contents.hashCode();
  }
}
