package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import com.google.devtools.build.lib.packages.Globber;
import com.google.devtools.build.lib.vfs.Root;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import java.util.Objects;

/** The results of all globs of a package, evaluated together. */
public final class GlobsValue {
  private GlobsValue() {}

  /** One glob of a package: its pattern and what it returns. */
  public record GlobRequest(String pattern, Globber.Operation globOperation) {}

  /** The key of a package's globs; one instance per package, root and requests. */
  public static final class Key implements SkyKey {
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName GLOBS = SkyFunctionName.createHermetic("GLOBS");

    private final PackageIdentifier packageIdentifier;
    private final Root packageRoot;
    private final ImmutableSet<GlobRequest> globRequests;

    private Key(
        PackageIdentifier packageIdentifier, Root packageRoot, ImmutableSet<GlobRequest> globRequests) {
      this.packageIdentifier = Preconditions.checkNotNull(packageIdentifier);
      this.packageRoot = Preconditions.checkNotNull(packageRoot);
      this.globRequests = Preconditions.checkNotNull(globRequests);
    }

    /** The interned key of the globs {@code globRequests} of a package. */
    public static Key create(
        PackageIdentifier packageIdentifier, Root packageRoot, ImmutableSet<GlobRequest> globRequests) {
      return intern(new Key(packageIdentifier, packageRoot, globRequests));
    }

    static Key intern(Key key) {
      return INTERNER.intern(key);
    }

    @Override
    public SkyFunctionName functionName() {
      return GLOBS;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof Key that
          && packageIdentifier.equals(that.packageIdentifier)
          && packageRoot.equals(that.packageRoot)
          && globRequests.equals(that.globRequests);
    }

    @Override
    public int hashCode() {
      return Objects.hash(packageIdentifier, packageRoot, globRequests);
    }
  }
}
