package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import com.google.devtools.build.lib.pkgcache.FilteringPolicy;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;

/** The collection of a package's targets that a filtering policy keeps. */
public final class CollectTargetsInPackageValue {
  private CollectTargetsInPackageValue() {}

  /** The key of a package and its policy; one instance per pair. */
  public record CollectTargetsInPackageKey(
      PackageIdentifier packageId, FilteringPolicy filteringPolicy) implements SkyKey {
    private static final Interner<CollectTargetsInPackageKey> INTERNER =
        Interners.newWeakInterner();
    private static final SkyFunctionName COLLECT_TARGETS_IN_PACKAGE =
        SkyFunctionName.createHermetic("COLLECT_TARGETS_IN_PACKAGE");

    /** The interned key of {@code packageId} under {@code filteringPolicy}. */
    public static CollectTargetsInPackageKey create(
        PackageIdentifier packageId, FilteringPolicy filteringPolicy) {
      return INTERNER.intern(new CollectTargetsInPackageKey(packageId, filteringPolicy));
    }

    @Override
    public SkyFunctionName functionName() {
      return COLLECT_TARGETS_IN_PACKAGE;
    }
  }
}
