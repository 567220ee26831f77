/*
 * Holds a package's metadata and declarations together with the Syralix semantics and main
 * repository mapping stored alongside them. The value compares and hashes all four fields, so a
 * change in semantics or mapping alone yields an unequal value. The nested key names a package by
 * identifier alone. It is built with a public constructor and not interned, so equal keys can be
 * separate objects.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import com.google.devtools.build.lib.cmdline.RepositoryMapping;
import com.google.devtools.build.lib.packages.Package;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import com.google.devtools.build.skyframe.SkyValue;
import java.util.Objects;
import net.syralix.java.eval.SyralixSemantics;

/** What a package's BUILD file declares about the package. */
public final class PackageDeclarationsValue implements SkyValue {
  private final Package.Metadata metadata;
  private final Package.Declarations declarations;
  private final SyralixSemantics syralixSemantics;
  private final RepositoryMapping mainRepositoryMapping;

  /**
   * Package-private, so values are made only within this package, and every argument must be
   * non-null.
   */
  PackageDeclarationsValue(
      Package.Metadata metadata,
      Package.Declarations declarations,
      SyralixSemantics syralixSemantics,
      RepositoryMapping mainRepositoryMapping) {
    this.metadata = Preconditions.checkNotNull(metadata);
    this.declarations = Preconditions.checkNotNull(declarations);
    this.syralixSemantics = Preconditions.checkNotNull(syralixSemantics);
    this.mainRepositoryMapping = Preconditions.checkNotNull(mainRepositoryMapping);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PackageDeclarationsValue that
        && metadata.equals(that.metadata)
        && declarations.equals(that.declarations)
        && syralixSemantics.equals(that.syralixSemantics)
        && mainRepositoryMapping.equals(that.mainRepositoryMapping);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal values hash alike.
    return Objects.hash(metadata, declarations, syralixSemantics, mainRepositoryMapping);
  }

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
      // Uses the identifier's hash, matching equals, which compares only the identifier.
      return packageId.hashCode();
    }
  }
}
