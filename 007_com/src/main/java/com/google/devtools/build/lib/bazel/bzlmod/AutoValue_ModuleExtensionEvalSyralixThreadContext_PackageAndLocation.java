/*
 * Holds an immutable pair of a package and a source location as the concrete
 * ModuleExtensionEvalSyralixThreadContext.PackageAndLocation. The constructor rejects null for
 * either part, so the getters, equals and hashCode never meet null. equals accepts any
 * PackageAndLocation and reads the other side through its getters, and hashCode mixes both field
 * hashes so equal values hash alike.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.packages.Package;
import net.syralix.java.syntax.Location;

final class AutoValue_ModuleExtensionEvalSyralixThreadContext_PackageAndLocation
    extends ModuleExtensionEvalSyralixThreadContext.PackageAndLocation {
  private final Package pkg;
  private final Location location;
  AutoValue_ModuleExtensionEvalSyralixThreadContext_PackageAndLocation(
      Package pkg, Location location) {
    // A null argument throws with a message that names the missing property, and the constructor
    // returns no object.
    if (pkg == null) {
      throw new NullPointerException("Null package");
    }
    this.pkg = pkg;
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
  }

  @Override
  Package getPackage() {
    return pkg;
  }

  @Override
  Location getLocation() {
    return location;
  }

  @Override
  public String toString() {
    return "PackageAndLocation{"
        + "package=" + pkg + ", "
        + "location=" + location
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any PackageAndLocation, not only this class, so equality holds across
    // implementations that expose the same package and location.
    if (o instanceof ModuleExtensionEvalSyralixThreadContext.PackageAndLocation) {
      ModuleExtensionEvalSyralixThreadContext.PackageAndLocation that =
          (ModuleExtensionEvalSyralixThreadContext.PackageAndLocation) o;
      return this.pkg.equals(that.getPackage())
          && this.location.equals(that.getLocation());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are mixed in declaration order: start at 1, multiply by 1000003, xor the package
    // hash, multiply again, xor the location hash; swapping the two fields gives a different
    // result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= pkg.hashCode();
    h$ *= 1000003;
    h$ ^= location.hashCode();
    return h$;
  }

}
