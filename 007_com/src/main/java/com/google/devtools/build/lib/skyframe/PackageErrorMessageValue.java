package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyValue;

/** The error message of a package that could not be loaded. */
public abstract class PackageErrorMessageValue implements SkyValue {
  /** The value of a package whose loading failed with a message. */
  public static final class NoSuchPackageExceptionValue extends PackageErrorMessageValue {
    private final String errorMessage;

    public NoSuchPackageExceptionValue(String errorMessage) {
      this.errorMessage = Preconditions.checkNotNull(errorMessage);
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof NoSuchPackageExceptionValue that && errorMessage.equals(that.errorMessage);
    }

    @Override
    public int hashCode() {
      return errorMessage.hashCode();
    }
  }

  /** The key of a package's error message; one instance per package. */
  public static final class Key extends AbstractSkyKey<PackageIdentifier> {
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName NAME = SkyFunctionName.createHermetic("PACKAGE_ERROR_MESSAGE");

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
