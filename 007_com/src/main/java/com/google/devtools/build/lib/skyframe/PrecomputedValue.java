package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyValue;

/** A value that is set before evaluation starts. */
public final class PrecomputedValue implements SkyValue {
  private final Object value;

  public PrecomputedValue(Object value) {
    this.value = Preconditions.checkNotNull(value);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PrecomputedValue that && value.equals(that.value);
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  /** The key of a precomputed value that is not shared with other servers. */
  public static final class UnshareableKey extends AbstractSkyKey<String> {
    private static final Interner<UnshareableKey> INTERNER = Interners.newWeakInterner();

    private UnshareableKey(String arg) {
      super(arg);
    }

    /** The interned key of {@code arg}. */
    public static UnshareableKey key(String arg) {
      return intern(new UnshareableKey(arg));
    }

    static UnshareableKey intern(UnshareableKey key) {
      return INTERNER.intern(key);
    }

    @Override
    public SkyFunctionName functionName() {
      return Key.NAME;
    }
  }

  /** The key of a precomputed value; one instance per name. */
  public static final class Key extends AbstractSkyKey<String> {
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName NAME = SkyFunctionName.createHermetic("PRECOMPUTED");

    private Key(String arg) {
      super(arg);
    }

    /** The interned key of {@code arg}. */
    public static Key key(String arg) {
      return intern(new Key(arg));
    }

    static Key intern(Key key) {
      return INTERNER.intern(key);
    }

    @Override
    public SkyFunctionName functionName() {
      return NAME;
    }
  }
}
