/*
 * Immutable value pairing an original header artifact with its grepped counterpart. Both must be
 * non-null, and equality, hashing and the string form are all derived from just those two
 * artifacts.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.actions.Artifact;

final class AutoValue_CppHelper_PregreppedHeader extends CppHelper.PregreppedHeader {

  private final Artifact originalHeader;

  private final Artifact greppedHeader;

  AutoValue_CppHelper_PregreppedHeader(
      Artifact originalHeader,
      Artifact greppedHeader) {
    // Each argument is checked before it is stored, so a null fails at once with a message naming
    // it, and neither accessor can return null.
    if (originalHeader == null) {
      throw new NullPointerException("Null originalHeader");
    }
    this.originalHeader = originalHeader;
    if (greppedHeader == null) {
      throw new NullPointerException("Null greppedHeader");
    }
    this.greppedHeader = greppedHeader;
  }

  @Override
  Artifact originalHeader() {
    return originalHeader;
  }

  @Override
  Artifact greppedHeader() {
    return greppedHeader;
  }

  @Override
  public String toString() {
    return "PregreppedHeader{"
        + "originalHeader=" + originalHeader + ", "
        + "greppedHeader=" + greppedHeader
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison goes through the abstract type's accessors, so any PregreppedHeader with equal
    // artifacts compares equal, not only this class.
    if (o instanceof CppHelper.PregreppedHeader) {
      CppHelper.PregreppedHeader that = (CppHelper.PregreppedHeader) o;
      return this.originalHeader.equals(that.originalHeader())
          && this.greppedHeader.equals(that.greppedHeader());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Starting from 1, each field multiplies the running value by 1000003 and then XORs in that
    // field's hash. That gives ((1 * 1000003) ^ a) * 1000003 ^ b, so swapping the two artifacts
    // generally changes the hash.
    h *= 1000003;
    h ^= originalHeader.hashCode();
    h *= 1000003;
    h ^= greppedHeader.hashCode();
    return h;
  }
}
