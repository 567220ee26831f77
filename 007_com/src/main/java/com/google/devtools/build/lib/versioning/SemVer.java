/*
 * Holds a three-part version and prints it with dots; create(1, 2, 3) prints as 1.2.3.
 */
package com.google.devtools.build.lib.versioning;

/** A version {@code major.minor.patch}. */
public abstract class SemVer {
  abstract int major();

  abstract int minor();

  abstract int patch();

  public static SemVer create(int major, int minor, int patch) {
    return new AutoValue_SemVer(major, minor, patch);
  }

  @Override
  public String toString() {
    return major() + "." + minor() + "." + patch();
  }
}
