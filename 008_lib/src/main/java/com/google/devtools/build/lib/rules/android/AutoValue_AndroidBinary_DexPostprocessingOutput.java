/*
 * Holds a required classes-dex zip artifact and an optional proguard map artifact as an immutable
 * value. toString, equals and hashCode are all computed from the values of these two fields.
 */
package com.google.devtools.build.lib.rules.android;

import com.google.devtools.build.lib.actions.Artifact;

import javax.annotation.Nullable;

final class AutoValue_AndroidBinary_DexPostprocessingOutput extends AndroidBinary.DexPostprocessingOutput {

  private final Artifact classesDexZip;
  private final Artifact proguardMap;

  /**
   * A null classesDexZip is rejected at once with NullPointerException, while proguardMap may be
   * null.
   */
  AutoValue_AndroidBinary_DexPostprocessingOutput(
      Artifact classesDexZip,
      @Nullable Artifact proguardMap) {
    if (classesDexZip == null) {
      throw new NullPointerException("Null classesDexZip");
    }
    this.classesDexZip = classesDexZip;
    this.proguardMap = proguardMap;
  }

  @Override
  Artifact classesDexZip() {
    return classesDexZip;
  }

  @Nullable
  @Override
  Artifact proguardMap() {
    return proguardMap;
  }

  @Override
  public String toString() {
    return "DexPostprocessingOutput{"
        + "classesDexZip=" + classesDexZip + ", "
        + "proguardMap=" + proguardMap
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any DexPostprocessingOutput through its accessors, not only this class. A null
    // proguardMap equals only another null.
    if (o instanceof AndroidBinary.DexPostprocessingOutput) {
      AndroidBinary.DexPostprocessingOutput that = (AndroidBinary.DexPostprocessingOutput) o;
      return (this.classesDexZip.equals(that.classesDexZip()))
           && (this.proguardMap == null ? that.proguardMap() == null : this.proguardMap.equals(that.proguardMap()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the field hashes with the multiplier 1000003, and a null map contributes 0. For
    // example, a zip hash of 5 with no map gives ((1*1000003)^5)*1000003.
    int h = 1;
    h *= 1000003;
    h ^= this.classesDexZip.hashCode();
    h *= 1000003;
    h ^= (proguardMap == null) ? 0 : this.proguardMap.hashCode();
    return h;
  }

}
