package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.devtools.build.skyframe.SkyFunctionName;

/** Whether a package has errors. */
public final class PackageErrorFunction {
  private PackageErrorFunction() {}

  /** The key of whether a package has errors; one instance per package. */
  public static final class Key extends AbstractSkyKey<PackageIdentifier> {
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName NAME = SkyFunctionName.createHermetic("PACKAGE_ERROR");

    private Key(PackageIdentifier arg) {
      super(arg);
    }

    /** The interned key of {@code arg}. */
    public static Key key(PackageIdentifier arg) {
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
