package com.google.devtools.build.lib.versioning;

/**
 * Value class for a major.minor.patch triple; two instances are equal exactly when all three
 * numbers match.
 */
final class AutoValue_SemVer extends SemVer {

  private final int major;

  private final int minor;

  private final int patch;

  AutoValue_SemVer(
      int major,
      int minor,
      int patch) {
    this.major = major;
    this.minor = minor;
    this.patch = patch;
  }

  @Override
  int major() {
    return major;
  }

  @Override
  int minor() {
    return minor;
  }

  @Override
  int patch() {
    return patch;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the SemVer accessors, so any SemVer subclass with the same three numbers
    // counts as equal.
    if (o instanceof SemVer) {
      SemVer that = (SemVer) o;
      return this.major == that.major()
          && this.minor == that.minor()
          && this.patch == that.patch();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in order, so swapping minor and patch usually changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= major;
    h$ *= 1000003;
    h$ ^= minor;
    h$ *= 1000003;
    h$ ^= patch;
    return h$;
  }

}
