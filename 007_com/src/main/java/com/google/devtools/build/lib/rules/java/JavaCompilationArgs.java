/*
 * An AutoValue triple of nested sets: runtime jars, compile-time jars and instrumentation
 * metadata. Instances are made through create, and the generated class supplies value equality and
 * rejects a null set.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.auto.value.AutoValue;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;

/** The jars a Java target hands on: for running, for compiling against, and coverage metadata. */
@AutoValue
public abstract class JavaCompilationArgs {
  public abstract NestedSet<Artifact> getRuntimeJars();

  public abstract NestedSet<Artifact> getCompileTimeJars();

  public abstract NestedSet<Artifact> getInstrumentationMetadata();

  public static JavaCompilationArgs create(
      NestedSet<Artifact> runtimeJars,
      NestedSet<Artifact> compileTimeJars,
      NestedSet<Artifact> instrumentationMetadata) {
    // The arguments go in the same order as the getters.
    return new AutoValue_JavaCompilationArgs(
        runtimeJars, compileTimeJars, instrumentationMetadata);
  }
}
