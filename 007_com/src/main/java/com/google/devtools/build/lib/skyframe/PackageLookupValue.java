package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import com.google.devtools.build.lib.packages.BuildFileName;
import com.google.devtools.build.lib.vfs.Root;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyValue;

/** Whether a package exists, and where its BUILD file is. */
public class PackageLookupValue implements SkyValue {
  /** The value of a package whose project files are invalid. */
  public static final PackageLookupValue INVALID_PROJECT_VALUE = new PackageLookupValue();

  /** The value of a package that exists: the root that holds it and its BUILD file name. */
  public static final class SuccessfulPackageLookupValue extends PackageLookupValue {
    private final Root root;
    private final BuildFileName buildFileName;

    private SuccessfulPackageLookupValue(Root root, BuildFileName buildFileName) {
      this.root = Preconditions.checkNotNull(root);
      this.buildFileName = Preconditions.checkNotNull(buildFileName);
    }

    public static SuccessfulPackageLookupValue create(Root root, BuildFileName buildFileName) {
      return new SuccessfulPackageLookupValue(root, buildFileName);
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof SuccessfulPackageLookupValue that
          && root.equals(that.root)
          && buildFileName == that.buildFileName;
    }

    @Override
    public int hashCode() {
      return 31 * root.hashCode() + buildFileName.hashCode();
    }
  }

  /** The value of a package whose name is invalid: the error message. */
  public static final class InvalidNamePackageLookupValue extends PackageLookupValue {
    private final String errorMsg;

    InvalidNamePackageLookupValue(String errorMsg) {
      this.errorMsg = Preconditions.checkNotNull(errorMsg);
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof InvalidNamePackageLookupValue that && errorMsg.equals(that.errorMsg);
    }

    @Override
    public int hashCode() {
      return errorMsg.hashCode();
    }
  }

  /** The key of a package's lookup; one instance per package. */
  public static final class Key extends AbstractSkyKey<PackageIdentifier> {
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName NAME = SkyFunctionName.createHermetic("PACKAGE_LOOKUP");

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
