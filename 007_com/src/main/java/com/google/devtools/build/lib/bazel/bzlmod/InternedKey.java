package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.skyframe.AbstractSkyKey;

/** A key of this package's functions; equal keys share one interned instance. */
abstract class InternedKey<T> extends AbstractSkyKey<T> {
  private static final Interner<InternedKey<?>> INTERNER = Interners.newWeakInterner();

  InternedKey(T arg) {
    super(arg);
  }

  @SuppressWarnings("unchecked")
  static <K extends InternedKey<?>> K intern(K key) {
    return (K) INTERNER.intern(key);
  }
}
