package com.google.devtools.build.lib.skyframe.serialization;

import com.google.auto.value.AutoValue;

/** Caches the fingerprints of serialized values. */
public final class FingerprintValueCache {
  private FingerprintValueCache() {}

  /** A fingerprint and the object that tells apart values with the same fingerprint. */
  @AutoValue
  public abstract static class FingerprintWithDistinguisher {
    abstract PackedFingerprint fingerprint();

    abstract Object distinguisher();

    static FingerprintWithDistinguisher of(PackedFingerprint fingerprint, Object distinguisher) {
      return new AutoValue_FingerprintValueCache_FingerprintWithDistinguisher(
          fingerprint, distinguisher);
    }
  }
}
