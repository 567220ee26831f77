/*
 * Holds a constraint collection made of an optional parent collection and a map from each
 * constraint setting to its chosen value. Equality and hashing are value-based over both fields.
 */
package com.google.devtools.build.lib.analysis.platform;

import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

final class AutoValue_ConstraintCollection extends ConstraintCollection {

  private final @Nullable ConstraintCollection parent;

  private final ImmutableMap<ConstraintSettingInfo, ConstraintValueInfo> constraints;

  AutoValue_ConstraintCollection(
      @Nullable ConstraintCollection parent,
      ImmutableMap<ConstraintSettingInfo, ConstraintValueInfo> constraints) {
    this.parent = parent;
    // The map is required, so a null map fails here with a NullPointerException; parent alone may
    // be null.
    if (constraints == null) {
      throw new NullPointerException("Null constraints");
    }
    this.constraints = constraints;
  }

  @Override
  @Nullable ConstraintCollection parent() {
    return parent;
  }

  @Override
  ImmutableMap<ConstraintSettingInfo, ConstraintValueInfo> constraints() {
    return constraints;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The match accepts any ConstraintCollection and reads it through its accessors. Two
    // collections are equal only when both parents are null or equal, and the maps are equal.
    if (o instanceof ConstraintCollection) {
      ConstraintCollection that = (ConstraintCollection) o;
      return (this.parent == null ? that.parent() == null : this.parent.equals(that.parent()))
          && this.constraints.equals(that.constraints());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each field is folded in by multiplying by 1000003 and then XOR-ing in the field's hash, with
    // a null parent adding 0. For a null parent, h$ becomes 1000003 here, and the map hash is
    // mixed in after a second multiply.
    h$ *= 1000003;
    h$ ^= (parent == null) ? 0 : parent.hashCode();
    h$ *= 1000003;
    h$ ^= constraints.hashCode();
    return h$;
  }

}
