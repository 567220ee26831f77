/*
 * Pairs a packed fingerprint with an arbitrary distinguisher object as an immutable value, so the
 * same fingerprint under different distinguishers yields different keys. Both parts must be
 * non-null, and equals and hashCode use both.
 */
package com.google.devtools.build.lib.skyframe.serialization;

final class AutoValue_FingerprintValueCache_FingerprintWithDistinguisher extends FingerprintValueCache.FingerprintWithDistinguisher {

  private final PackedFingerprint fingerprint;
  /**
   * Typed as Object, so key equality depends on whatever equals and hashCode the supplied object
   * defines; an object without its own equals matches only itself.
   */
  private final Object distinguisher;

  AutoValue_FingerprintValueCache_FingerprintWithDistinguisher(
      PackedFingerprint fingerprint,
      Object distinguisher) {
    if (fingerprint == null) {
      throw new NullPointerException("Null fingerprint");
    }
    this.fingerprint = fingerprint;
    if (distinguisher == null) {
      throw new NullPointerException("Null distinguisher");
    }
    this.distinguisher = distinguisher;
  }

  @Override
  PackedFingerprint fingerprint() {
    return fingerprint;
  }

  @Override
  Object distinguisher() {
    return distinguisher;
  }

  @Override
  public String toString() {
    return "FingerprintWithDistinguisher{"
        + "fingerprint=" + fingerprint + ", "
        + "distinguisher=" + distinguisher
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FingerprintValueCache.FingerprintWithDistinguisher) {
      FingerprintValueCache.FingerprintWithDistinguisher that = (FingerprintValueCache.FingerprintWithDistinguisher) o;
      return this.fingerprint.equals(that.fingerprint())
          && this.distinguisher.equals(that.distinguisher());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1: multiply by 1000003, XOR the fingerprint hash, multiply again, then XOR the
    // distinguisher hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.fingerprint.hashCode();
    h$ *= 1000003;
    h$ ^= this.distinguisher.hashCode();
    return h$;
  }

}
