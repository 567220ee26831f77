/*
 * Immutable pair of string sets named on and off, each required to be non-null, with equality and
 * hashing over both sets.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.collect.ImmutableSet;

final class AutoValue_FeatureSet extends FeatureSet {

  private final ImmutableSet<String> on;

  private final ImmutableSet<String> off;

  AutoValue_FeatureSet(
      ImmutableSet<String> on,
      ImmutableSet<String> off) {
    if (on == null) {
      throw new NullPointerException("Null on");
    }
    this.on = on;
    if (off == null) {
      throw new NullPointerException("Null off");
    }
    this.off = off;
  }

  @Override
  public ImmutableSet<String> on() {
    return on;
  }

  @Override
  public ImmutableSet<String> off() {
    return off;
  }

  @Override
  public String toString() {
    return "FeatureSet{"
        + "on=" + on + ", "
        + "off=" + off
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FeatureSet) {
      FeatureSet that = (FeatureSet) o;
      // ImmutableSet equality ignores iteration order, so sets built in different orders compare
      // equal. Nothing here stops the same string from appearing in both on and off.
      return this.on.equals(that.on())
          && this.off.equals(that.off());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= on.hashCode();
    h$ *= 1000003;
    h$ ^= off.hashCode();
    return h$;
  }

}
