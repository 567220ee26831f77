package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import com.google.devtools.build.skyframe.SkyValue;

/** The package pieces that a package's non-finalizer macros made. */
public final class NonFinalizerPackagePiecesValue implements SkyValue {
  /** The key of a package's value. */
  public static final class Key implements SkyKey {
    private static final SkyFunctionName NAME = SkyFunctionName.createHermetic("NON_FINALIZER_PACKAGE_PIECES");

    private final PackageIdentifier pkgId;

    public Key(PackageIdentifier pkgId) {
      this.pkgId = Preconditions.checkNotNull(pkgId);
    }

    @Override
    public SkyFunctionName functionName() {
      return NAME;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof Key that && pkgId.equals(that.pkgId);
    }

    @Override
    public int hashCode() {
      return pkgId.hashCode();
    }
  }
}
