/*
 * Holds a license as two immutable sets, its license types and the target labels excepted from it,
 * and compares by value, so licenses with the same types and exceptions are interchangeable in
 * sets and as map keys.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.cmdline.Label;
import java.util.Objects;

/** A target's license: its license types and the targets excepted from it. */
public final class License {
  /** The kinds of licenses. */
  public enum LicenseType {
    BY_EXCEPTION_ONLY,
    RESTRICTED,
    RECIPROCAL,
    NOTICE,
    PERMISSIVE,
    UNENCUMBERED,
    NONE
  }

  private final ImmutableSet<LicenseType> licenseTypes;
  private final ImmutableSet<Label> exceptions;

  /**
   * Both sets are stored as given; equals calls their own equals, so both must be non-null.
   */
  License(ImmutableSet<LicenseType> licenseTypes, ImmutableSet<Label> exceptions) {
    this.licenseTypes = licenseTypes;
    this.exceptions = exceptions;
  }

  @Override
  public boolean equals(Object o) {
    // Set equality ignores order, so the same types listed in any order compare equal.
    return o instanceof License that
        && licenseTypes.equals(that.licenseTypes)
        && exceptions.equals(that.exceptions);
  }

  @Override
  public int hashCode() {
    return Objects.hash(licenseTypes, exceptions);
  }
}
