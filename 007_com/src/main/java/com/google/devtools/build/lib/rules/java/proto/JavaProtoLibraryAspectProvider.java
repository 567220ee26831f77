/*
 * Holds the jars made for one proto_library together with the compilation args used for non-strict
 * dependencies; both are stored without null checks.
 */
package com.google.devtools.build.lib.rules.java.proto;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.rules.java.JavaCompilationArgsProvider;

/** The jars that java_proto_library's aspect made for a proto_library. */
public final class JavaProtoLibraryAspectProvider {
  private final NestedSet<Artifact> jars;
  private final JavaCompilationArgsProvider nonStrictCompArgs;

  public JavaProtoLibraryAspectProvider(
      NestedSet<Artifact> jars, JavaCompilationArgsProvider nonStrictCompArgs) {
    this.jars = jars;
    this.nonStrictCompArgs = nonStrictCompArgs;
  }
}
