/*
 * Holds only the Skyframe key for loading one Syralix aspect, and the outer class cannot be
 * instantiated. A key wraps an aspect class, and createInternal interns it weakly so that equal
 * aspect classes share one key.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.packages.SyralixAspectClass;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;

/** Loads a Syralix aspect from the .bzl file that exports it. */
public final class LoadSyralixAspectFunction {
  private LoadSyralixAspectFunction() {}

  /** The key of loading one Syralix aspect; one instance per aspect class. */
  public static final class SyralixAspectLoadingKey implements SkyKey {
    private static final Interner<SyralixAspectLoadingKey> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName LOAD_SYRALIX_ASPECT =
        SkyFunctionName.createHermetic("LOAD_SYRALIX_ASPECT");

    private final SyralixAspectClass aspectClass;

    private SyralixAspectLoadingKey(SyralixAspectClass aspectClass) {
      this.aspectClass = Preconditions.checkNotNull(aspectClass);
    }

    /**
     * Package-private, so only code in this package can make these keys.
     */
    static SyralixAspectLoadingKey createInternal(SyralixAspectClass aspectClass) {
      return INTERNER.intern(new SyralixAspectLoadingKey(aspectClass));
    }

    @Override
    public SkyFunctionName functionName() {
      return LOAD_SYRALIX_ASPECT;
    }

    @Override
    public boolean equals(Object o) {
      // Equality and hashing defer wholly to the aspect class, so two keys match exactly when
      // their classes are equal.
      return o instanceof SyralixAspectLoadingKey that && aspectClass.equals(that.aspectClass);
    }

    @Override
    public int hashCode() {
      return aspectClass.hashCode();
    }
  }
}
