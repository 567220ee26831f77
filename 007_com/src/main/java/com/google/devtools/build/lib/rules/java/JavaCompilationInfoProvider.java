package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;

/** How a Java target was compiled: its javac options and class paths. */
public record JavaCompilationInfoProvider(
    NestedSet<String> getJavacOpts,
    NestedSet<Artifact> runtimeClasspath,
    NestedSet<Artifact> compilationClasspath,
    NestedSet<Artifact> bootClasspath) {}
