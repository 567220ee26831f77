/*
 * Records the outputs of annotation processing for a Java target: whether processing is used, the
 * jars of generated classes and sources, the processor class path and class names, and the
 * generated jars gathered transitively. The nested record carries the same seven values, with
 * accessors named in getter form.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import javax.annotation.Nullable;

/** The jars of the classes and sources that annotation processors generated. */
public final class JavaGenJarsProvider {
  private final boolean usesAnnotationProcessing;
  /**
   * May be null, as may genSourceJar, so read both with a null check.
   */
  @Nullable private final Artifact genClassJar;
  @Nullable private final Artifact genSourceJar;
  private final NestedSet<Artifact> processorClasspath;
  private final NestedSet<String> processorClassNames;
  /**
   * Gathered across dependencies, unlike the single genClassJar.
   */
  private final NestedSet<Artifact> transitiveGenClassJars;
  private final NestedSet<Artifact> transitiveGenSourceJars;

  /**
   * Keeps every argument as given; no null check is made, not even on the nested sets.
   */
  public JavaGenJarsProvider(
      boolean usesAnnotationProcessing,
      @Nullable Artifact genClassJar,
      @Nullable Artifact genSourceJar,
      NestedSet<Artifact> processorClasspath,
      NestedSet<String> processorClassNames,
      NestedSet<Artifact> transitiveGenClassJars,
      NestedSet<Artifact> transitiveGenSourceJars) {
    this.usesAnnotationProcessing = usesAnnotationProcessing;
    this.genClassJar = genClassJar;
    this.genSourceJar = genSourceJar;
    this.processorClasspath = processorClasspath;
    this.processorClassNames = processorClassNames;
    this.transitiveGenClassJars = transitiveGenClassJars;
    this.transitiveGenSourceJars = transitiveGenSourceJars;
  }

  /** The generated jars as the native rules hand them on. */
  public record NativeJavaGenJarsProvider(
      boolean usesAnnotationProcessing,
      @Nullable Artifact getGenClassJar,
      @Nullable Artifact getGenSourceJar,
      NestedSet<Artifact> getProcessorClasspath,
      NestedSet<String> getProcessorClassnames,
      NestedSet<Artifact> getTransitiveGenClassJars,
      NestedSet<Artifact> getTransitiveGenSourceJars) {}
}
