/*
 * Holds, in a nested supplier class, what an extra action is told about one Java compilation: the
 * output jar, the class path and boot class path, an optional system path, the annotation
 * processors and their path, the sources and source jars, and the javac options. The outer class
 * only groups the supplier, and each supplier value is fixed once by its constructor.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.vfs.PathFragment;
import java.util.Optional;

/** Builds the action that compiles Java sources into a jar. */
public final class JavaCompileActionBuilder {
  /**
   * Private, so no instance of the outer class is made outside it.
   */
  private JavaCompileActionBuilder() {}

  /** What an extra action learns about a Java compilation. */
  static final class JavaCompileExtraActionInfoSupplier {
    private final Artifact outputJar;
    private final NestedSet<Artifact> classpathEntries;
    private final NestedSet<Artifact> bootclasspathEntries;
    private final Optional<PathFragment> system;
    private final NestedSet<Artifact> processorPath;
    private final NestedSet<String> processorNames;
    private final ImmutableList<Artifact> sourceJars;
    private final ImmutableSet<Artifact> sourceFiles;
    private final ImmutableList<String> javacOpts;

    /**
     * Stores each argument unchanged with no null checks, so a null passed here stays null in the
     * field.
     */
    JavaCompileExtraActionInfoSupplier(
        Artifact outputJar,
        NestedSet<Artifact> classpathEntries,
        NestedSet<Artifact> bootclasspathEntries,
        Optional<PathFragment> system,
        NestedSet<Artifact> processorPath,
        NestedSet<String> processorNames,
        ImmutableList<Artifact> sourceJars,
        ImmutableSet<Artifact> sourceFiles,
        ImmutableList<String> javacOpts) {
      this.outputJar = outputJar;
      this.classpathEntries = classpathEntries;
      this.bootclasspathEntries = bootclasspathEntries;
      this.system = system;
      this.processorPath = processorPath;
      this.processorNames = processorNames;
      this.sourceJars = sourceJars;
      this.sourceFiles = sourceFiles;
      this.javacOpts = javacOpts;
    }
  }
}
