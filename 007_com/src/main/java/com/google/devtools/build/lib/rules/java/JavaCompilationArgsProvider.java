package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;

/** The jars that compiling and running against a Java target needs, direct and transitive. */
public record JavaCompilationArgsProvider(
    NestedSet<Artifact> runtimeJars,
    NestedSet<Artifact> directCompileTimeJars,
    NestedSet<Artifact> transitiveCompileTimeJars,
    NestedSet<Artifact> directFullCompileTimeJars,
    NestedSet<Artifact> transitiveFullCompileTimeJars,
    NestedSet<Artifact> compileTimeJavaDependencyArtifacts,
    NestedSet<Artifact> directHeaderCompilationJars) {}
