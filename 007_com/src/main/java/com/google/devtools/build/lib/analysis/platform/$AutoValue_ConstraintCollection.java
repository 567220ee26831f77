/*
 * Holds an optional parent collection and a required setting-to-value map, with equality and
 * hashing defined over both fields.
 */
package com.google.devtools.build.lib.analysis.platform;

import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

/**
 * A collection of constraint settings and values, optionally with a parent collection.
 */
abstract class $AutoValue_ConstraintCollection extends ConstraintCollection {
  private final @Nullable ConstraintCollection parent;
  private final ImmutableMap<ConstraintSettingInfo, ConstraintValueInfo> constraints;

  /**
   * Creates a new readonly instance containing the given {@link ConstraintValueInfo}s.
   */
  $AutoValue_ConstraintCollection(@Nullable ConstraintCollection parent, ImmutableMap<ConstraintSettingInfo, ConstraintValueInfo> constraints) {
    this.parent = parent;
    // Only the map is checked here; a null parent is accepted and means the collection has no
    // parent.
    if (constraints == null) {
      throw new NullPointerException("Null constraints");
    }
    this.constraints = constraints;
  }

  @Override
  @Nullable ConstraintCollection parent() { return parent; }

  @Override
  ImmutableMap<ConstraintSettingInfo, ConstraintValueInfo> constraints() { return constraints; }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ConstraintCollection and reads it through its accessors, so equality does not
    // depend on the concrete subclass.
    if (o instanceof ConstraintCollection) {
      ConstraintCollection that = (ConstraintCollection) o;
      // A null parent equals only another null parent.
      return (this.parent == null ? that.parent() == null : this.parent.equals(that.parent()))
          && this.constraints.equals(that.constraints());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Folds in the parent hash, or 0 when absent, then the map hash, so equal collections always
    // hash alike.
    h *= 1000003;
    h ^= (parent == null) ? 0 : parent.hashCode();
    h *= 1000003;
    h ^= constraints.hashCode();
    return h;
  }
}
