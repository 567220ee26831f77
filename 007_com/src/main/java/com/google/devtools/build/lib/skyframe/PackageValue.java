/*
 * Wraps one loaded package as a graph value; the constructor rejects a null package with a
 * NullPointerException.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.packages.Package;
import com.google.devtools.build.skyframe.SkyValue;

/** A loaded package. */
public final class PackageValue implements SkyValue {
  private final Package pkg;

  public PackageValue(Package pkg) {
    this.pkg = Preconditions.checkNotNull(pkg);
  }
}
