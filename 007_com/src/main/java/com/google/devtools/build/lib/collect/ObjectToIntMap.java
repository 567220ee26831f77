package com.google.devtools.build.lib.collect;

import java.util.HashMap;

/** A map from objects to non-negative ints; callers synchronize access themselves. */
public final class ObjectToIntMap<K> {
  private final HashMap<K, Integer> map = new HashMap<>();

  /** The value of {@code key}, or -1 when it has none. */
  public int getUnsynchronized(K key) {
    Integer value = map.get(key);
    return value == null ? -1 : value;
  }

  /** Maps {@code key} to {@code value}. */
  public void putUnsynchronized(K key, int value) {
    map.put(key, value);
  }
}
