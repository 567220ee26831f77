/*
 * A 128-bit fingerprint stored as two longs for cheap equality, hashing and hex printing.
 */
package com.google.devtools.build.lib.skyframe.serialization;

import static com.google.common.base.Preconditions.checkArgument;

import com.google.common.primitives.Longs;
import java.util.HexFormat;

/** A 128-bit fingerprint held in two longs. */
public final class PackedFingerprint {
  private final long hi;
  private final long lo;

  private PackedFingerprint(long hi, long lo) {
    this.hi = hi;
    this.lo = lo;
  }

  /** The fingerprint of the first 16 bytes of {@code digest}. */
  public static PackedFingerprint fromBytes(byte[] digest) {
    checkArgument(digest.length >= 16, "a fingerprint needs 16 bytes, got %s", digest.length);
    // The first eight bytes become the high long and bytes 8 to 15 the low long, both big-endian;
    // any bytes past 16 are ignored.
    return new PackedFingerprint(
        Longs.fromByteArray(digest), Longs.fromByteArray(java.util.Arrays.copyOfRange(digest, 8, 16)));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PackedFingerprint that && hi == that.hi && lo == that.lo;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(hi ^ lo);
  }

  @Override
  public String toString() {
    // Each long gives 16 zero-padded hex digits, so the text is always 32 characters.
    return HexFormat.of().toHexDigits(hi) + HexFormat.of().toHexDigits(lo);
  }
}
