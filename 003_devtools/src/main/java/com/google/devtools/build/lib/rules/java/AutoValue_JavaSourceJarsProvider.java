/*
 * Holds source jars as a transitive nested set plus a flat immutable list, both required, and
 * gives them value semantics built from the two fields in that order.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;

final class AutoValue_JavaSourceJarsProvider extends JavaSourceJarsProvider {

  private final NestedSet<Artifact> transitiveSourceJars;

  private final ImmutableList<Artifact> sourceJars;

  AutoValue_JavaSourceJarsProvider(
      final NestedSet<Artifact> transitiveSourceJars,
      final ImmutableList<Artifact> sourceJars) {
    // A null argument throws before the object is built, and the transitive set is checked first.
    if (transitiveSourceJars == null) {
      throw new NullPointerException("Null transitiveSourceJars");
    }
    this.transitiveSourceJars = transitiveSourceJars;
    if (sourceJars == null) {
      throw new NullPointerException("Null sourceJars");
    }
    this.sourceJars = sourceJars;
  }

  @Override
  public NestedSet<Artifact> getTransitiveSourceJars() {
    return transitiveSourceJars;
  }

  @Override
  public ImmutableList<Artifact> getSourceJars() {
    return sourceJars;
  }

  @Override
  public String toString() {
    return "JavaSourceJarsProvider{"
        + "transitiveSourceJars=" + transitiveSourceJars + ", "
        + "sourceJars=" + sourceJars
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JavaSourceJarsProvider) {
      JavaSourceJarsProvider that = (JavaSourceJarsProvider) o;
      // Both parts must match through the other object's getters, and the list comparison is
      // ordered, so the same jars in another order are not equal.
      return (this.transitiveSourceJars.equals(that.getTransitiveSourceJars()))
          && (this.sourceJars.equals(that.getSourceJars()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Yields (1000003 ^ t) * 1000003 ^ s, where t and s are the hashes of the transitive set and
    // the list.
    int h = 1;
    h *= 1000003;
    h ^= this.transitiveSourceJars.hashCode();
    h *= 1000003;
    h ^= this.sourceJars.hashCode();
    return h;
  }

}
