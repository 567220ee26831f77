package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.devtools.build.skyframe.SkyFunctionName;

/** The value of a variable of the client's environment. */
public final class ClientEnvironmentFunction {
  private ClientEnvironmentFunction() {}

  /** The key of a variable of the client's environment; one instance per name. */
  public static final class Key extends AbstractSkyKey<String> {
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName NAME = SkyFunctionName.createHermetic("CLIENT_ENVIRONMENT_VARIABLE");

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
