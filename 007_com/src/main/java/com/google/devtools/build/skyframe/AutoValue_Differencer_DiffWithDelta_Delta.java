/*
 * Carries one change for a key: an optional old value, a required new value and an optional new
 * max transitive source version. The constructor throws only when the new value is null; the other
 * two may be absent, and equals, hashCode and toString treat a null in them as an ordinary value
 * rather than an error.
 */
package com.google.devtools.build.skyframe;

import javax.annotation.Nullable;

final class AutoValue_Differencer_DiffWithDelta_Delta extends Differencer.DiffWithDelta.Delta {

  @Nullable
  private final SkyValue oldValue;
  private final SkyValue newValue;
  @Nullable
  private final Version newMaxTransitiveSourceVersion;

  AutoValue_Differencer_DiffWithDelta_Delta(
      @Nullable SkyValue oldValue,
      SkyValue newValue,
      @Nullable Version newMaxTransitiveSourceVersion) {
    this.oldValue = oldValue;
    if (newValue == null) {
      throw new NullPointerException("Null newValue");
    }
    this.newValue = newValue;
    this.newMaxTransitiveSourceVersion = newMaxTransitiveSourceVersion;
  }

  @Nullable
  @Override
  public SkyValue oldValue() {
    return oldValue;
  }

  @Override
  public SkyValue newValue() {
    return newValue;
  }

  @Nullable
  @Override
  public Version newMaxTransitiveSourceVersion() {
    return newMaxTransitiveSourceVersion;
  }

  @Override
  public String toString() {
    return "Delta{"
        + "oldValue=" + oldValue + ", "
        + "newValue=" + newValue + ", "
        + "newMaxTransitiveSourceVersion=" + newMaxTransitiveSourceVersion
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Differencer.DiffWithDelta.Delta) {
      Differencer.DiffWithDelta.Delta that = (Differencer.DiffWithDelta.Delta) o;
      // A null on one side matches only a null on the other, so a delta with no old value never
      // equals one that has an old value.
      return (this.oldValue == null
              ? that.oldValue() == null
              : this.oldValue.equals(that.oldValue()))
          && this.newValue.equals(that.newValue())
          && (this.newMaxTransitiveSourceVersion == null
              ? that.newMaxTransitiveSourceVersion() == null
              : this.newMaxTransitiveSourceVersion.equals(that.newMaxTransitiveSourceVersion()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null optional field contributes 0 to the hash; for example, with oldValue null the XOR
    // leaves 1000003 unchanged before the next multiply.
    h$ ^= (this.oldValue == null) ? 0 : this.oldValue.hashCode();
    h$ *= 1000003;
    h$ ^= this.newValue.hashCode();
    h$ *= 1000003;
    h$ ^= (this.newMaxTransitiveSourceVersion == null)
        ? 0
        : this.newMaxTransitiveSourceVersion.hashCode();
    return h$;
  }

}
