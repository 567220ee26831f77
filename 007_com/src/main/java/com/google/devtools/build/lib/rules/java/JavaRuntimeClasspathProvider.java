/*
 * Wraps the nested set of artifacts that forms a Java target's run-time class path, kept as given
 * in a single final field.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;

/** The class path a Java target runs with. */
public final class JavaRuntimeClasspathProvider {
  private final NestedSet<Artifact> runtimeClasspath;

  public JavaRuntimeClasspathProvider(NestedSet<Artifact> runtimeClasspath) {
    this.runtimeClasspath = runtimeClasspath;
  }
}
