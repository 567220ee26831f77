/*
 * Immutable value that describes a dependency coming from a rule attribute. It holds a required
 * Attribute and an optional AspectClass that owns it. A null owning aspect is stored and compared
 * as a real value, so equality and hashing treat "no owning aspect" as its own case.
 */
package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.packages.AspectClass;
import com.google.devtools.build.lib.packages.Attribute;

import javax.annotation.Nullable;

final class AutoValue_DependencyKind_AttributeDependencyKind extends DependencyKind.AttributeDependencyKind {

  private final Attribute attribute;

  /**
   * This field may be null, unlike attribute, which the constructor requires.
   */
  @Nullable
  private final AspectClass owningAspect;

  AutoValue_DependencyKind_AttributeDependencyKind(
      Attribute attribute,
      @Nullable AspectClass owningAspect) {
    if (attribute == null) {
      throw new NullPointerException("Null attribute");
    }
    this.attribute = attribute;
    this.owningAspect = owningAspect;
  }

  @Override
  public Attribute getAttribute() {
    return attribute;
  }

  @Nullable
  @Override
  public AspectClass getOwningAspect() {
    return owningAspect;
  }

  @Override
  public String toString() {
    return "AttributeDependencyKind{"
        + "attribute=" + attribute + ", "
        + "owningAspect=" + owningAspect
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DependencyKind.AttributeDependencyKind) {
      DependencyKind.AttributeDependencyKind that = (DependencyKind.AttributeDependencyKind) o;
      // When this side's owningAspect is null, the other side must also return null; otherwise the
      // two are compared with equals.
      return this.attribute.equals(that.getAttribute())
          && (this.owningAspect == null ? that.getOwningAspect() == null : this.owningAspect.equals(that.getOwningAspect()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= attribute.hashCode();
    h$ *= 1000003;
    // A null owningAspect adds 0 to the hash, which keeps it consistent with the null-aware
    // equals.
    h$ ^= (owningAspect == null) ? 0 : owningAspect.hashCode();
    return h$;
  }

}
