/*
 * AutoValue type holding only a Java runtime's base input files; its generated constructor,
 * reached through create, throws on a null set.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.auto.value.AutoValue;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;

/** The base inputs of a Java runtime. */
@AutoValue
public abstract class JavaRuntimeProvider {
  public abstract NestedSet<Artifact> javaBaseInputs();

  public static JavaRuntimeProvider create(NestedSet<Artifact> javaBaseInputs) {
    return new AutoValue_JavaRuntimeProvider(javaBaseInputs);
  }
}
