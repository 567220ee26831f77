package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import com.google.devtools.build.lib.vfs.Root;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyValue;

/** The package that contains a directory. */
public abstract class ContainingPackageLookupValue implements SkyValue {
  /** The value of a directory inside a package: that package and the root that holds it. */
  public static final class ContainingPackage extends ContainingPackageLookupValue {
    private final PackageIdentifier containingPackage;
    private final Root containingPackageRoot;

    public ContainingPackage(PackageIdentifier containingPackage, Root containingPackageRoot) {
      this.containingPackage = Preconditions.checkNotNull(containingPackage);
      this.containingPackageRoot = Preconditions.checkNotNull(containingPackageRoot);
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof ContainingPackage that
          && containingPackage.equals(that.containingPackage)
          && containingPackageRoot.equals(that.containingPackageRoot);
    }

    @Override
    public int hashCode() {
      return 31 * containingPackage.hashCode() + containingPackageRoot.hashCode();
    }
  }

  /** The key of the package that contains a directory; one instance per directory. */
  public static final class Key extends AbstractSkyKey<PackageIdentifier> {
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName NAME = SkyFunctionName.createHermetic("CONTAINING_PACKAGE_LOOKUP");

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
