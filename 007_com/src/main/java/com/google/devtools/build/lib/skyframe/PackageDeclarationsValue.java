package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import com.google.devtools.build.skyframe.SkyValue;

/** What a package's BUILD file declares about the package. */
public final class PackageDeclarationsValue implements SkyValue {
  /** The key of a package's value. */
  public static final class Key implements SkyKey {
    private static final SkyFunctionName NAME = SkyFunctionName.createHermetic("PACKAGE_DECLARATIONS");

    private final PackageIdentifier packageId;

    public Key(PackageIdentifier packageId) {
      this.packageId = Preconditions.checkNotNull(packageId);
    }

    @Override
    public SkyFunctionName functionName() {
      return NAME;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof Key that && packageId.equals(that.packageId);
    }

    @Override
    public int hashCode() {
      return packageId.hashCode();
    }
  }
}
