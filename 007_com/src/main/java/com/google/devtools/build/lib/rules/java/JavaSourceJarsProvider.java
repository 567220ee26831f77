/*
 * AutoValue pair of a target's direct source jars, as a list, and the source jars of its whole
 * transitive closure, as a nested set.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;

/** A Java target's own source jars and those of its transitive closure. */
@AutoValue
public abstract class JavaSourceJarsProvider {
  public abstract NestedSet<Artifact> getTransitiveSourceJars();

  public abstract ImmutableList<Artifact> getSourceJars();

  /**
   * Arguments follow the accessors' declaration order, which the generated constructor expects.
   */
  public static JavaSourceJarsProvider create(
      NestedSet<Artifact> transitiveSourceJars, ImmutableList<Artifact> sourceJars) {
    return new AutoValue_JavaSourceJarsProvider(transitiveSourceJars, sourceJars);
  }
}
