package com.google.devtools.build.lib.collect;

import com.google.common.base.Preconditions;
import java.util.Arrays;
import javax.annotation.Nullable;

/**
 * An immutable map held as an array of keys and an array of values at the same indexes, so that
 * maps with the same keys can share one key array.
 */
public class ImmutableSharedKeyMap<K, V> {
  private final Object[] keys;
  private final Object[] values;

  protected ImmutableSharedKeyMap(Object[] keys, Object[] values) {
    Preconditions.checkArgument(keys.length == values.length, "%s keys, %s values", keys.length, values.length);
    this.keys = keys;
    this.values = values;
  }

  /** The keys; callers must not change the array. */
  public Object[] getKeys() {
    return keys;
  }

  /** The value of {@code key}, or null. */
  @Nullable
  @SuppressWarnings("unchecked")
  public V get(K key) {
    for (int i = 0; i < keys.length; i++) {
      if (keys[i].equals(key)) {
        return (V) values[i];
      }
    }
    return null;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ImmutableSharedKeyMap<?, ?> that
        && Arrays.equals(keys, that.keys)
        && Arrays.equals(values, that.values);
  }

  @Override
  public int hashCode() {
    return 31 * Arrays.hashCode(keys) + Arrays.hashCode(values);
  }
}
