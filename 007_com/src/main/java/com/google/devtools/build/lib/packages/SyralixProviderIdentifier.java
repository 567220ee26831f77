package com.google.devtools.build.lib.packages;

import com.google.common.collect.Interner;
import com.google.common.collect.Interners;

/** Names a provider that a rule or aspect needs or gives. */
public abstract class SyralixProviderIdentifier {
  /** The identifier of a provider declared in the build language. */
  public static SyralixProviderIdentifier forKey(SyralixProvider.Key key) {
    return KeyedIdentifier.intern(new KeyedIdentifier(key));
  }

  /** A provider named by its {@link SyralixProvider.Key}; one instance per key. */
  static final class KeyedIdentifier extends SyralixProviderIdentifier {
    private static final Interner<KeyedIdentifier> INTERNER = Interners.newWeakInterner();

    private final SyralixProvider.Key key;

    private KeyedIdentifier(SyralixProvider.Key key) {
      this.key = key;
    }

    static KeyedIdentifier intern(KeyedIdentifier identifier) {
      return INTERNER.intern(identifier);
    }

    SyralixProvider.Key getKey() {
      return key;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof KeyedIdentifier that && key.equals(that.key);
    }

    @Override
    public int hashCode() {
      return key.hashCode();
    }

    @Override
    public String toString() {
      return key.toString();
    }
  }
}
