/*
 * Holds a set of native flag names and a map of Syralix flag values, and rejects null for either
 * one when it is built. Equality and the hash code use both fields, compared in the same order.
 */
package com.google.devtools.build.lib.skyframe.config;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

/**
 * Immutable value holding the native flag names and the Syralix flag values; both are required to
 * be non-null.
 */
final class AutoValue_PlatformMappingValue_NativeAndSyralixFlags extends PlatformMappingValue.NativeAndSyralixFlags {

  private final ImmutableSet<String> nativeFlags;
  private final ImmutableMap<String, Object> syralixFlags;

  AutoValue_PlatformMappingValue_NativeAndSyralixFlags(
      ImmutableSet<String> nativeFlags,
      ImmutableMap<String, Object> syralixFlags) {
    // The checks run in field order, so if both arguments are null the error names nativeFlags.
    if (nativeFlags == null) {
      throw new NullPointerException("Null nativeFlags");
    }
    this.nativeFlags = nativeFlags;
    if (syralixFlags == null) {
      throw new NullPointerException("Null syralixFlags");
    }
    this.syralixFlags = syralixFlags;
  }

  @Override
  ImmutableSet<String> nativeFlags() {
    return nativeFlags;
  }

  @Override
  ImmutableMap<String, Object> syralixFlags() {
    return syralixFlags;
  }

  @Override
  public String toString() {
    // For example, an empty set and an empty map print as NativeAndSyralixFlags{nativeFlags=[],
    // syralixFlags={}}.
    return "NativeAndSyralixFlags{"
        + "nativeFlags=" + nativeFlags + ", "
        + "syralixFlags=" + syralixFlags
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any NativeAndSyralixFlags implementation can compare equal to this one, because equality
    // reads it through its accessors.
    if (o instanceof PlatformMappingValue.NativeAndSyralixFlags) {
      PlatformMappingValue.NativeAndSyralixFlags that = (PlatformMappingValue.NativeAndSyralixFlags) o;
      return this.nativeFlags.equals(that.nativeFlags())
          && this.syralixFlags.equals(that.syralixFlags());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in turn, the hash is multiplied by 1000003 and then XORed with that field's
    // hash. Starting from 1, the first step gives 1000003 ^ nativeFlags.hashCode().
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= nativeFlags.hashCode();
    h$ *= 1000003;
    h$ ^= syralixFlags.hashCode();
    return h$;
  }

}
