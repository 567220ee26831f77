/*
 * Collects the ten output artifacts of one Java compilation and assembles them into a
 * JavaRuleOutputJarsProvider.JavaOutput. Fields start null and are filled either by the copying
 * constructor, which reads every accessor of an existing JavaOutput, or by the chained setters,
 * each of which returns this. classJar and sourceJars are required: their setters reject null at
 * once, and autoBuild refuses to build while either is unset. The other eight may stay null and
 * are passed through unchanged.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;

/**
 * Builder for {@link JavaRuleOutputJarsProvider.JavaOutput}.
 */
class AutoBuilder_JavaRuleOutputJarsProvider_JavaOutput_Builder
    extends JavaRuleOutputJarsProvider.JavaOutput.Builder {
  /**
   * Only classJar and sourceJars are checked by autoBuild; every other field may reach the
   * JavaOutput constructor as null.
   */
  private Artifact classJar;
  private Artifact compileJar;
  private Artifact headerCompilationJar;
  private Artifact compileJdeps;
  private Artifact generatedClassJar;
  private Artifact generatedSourceJar;
  private Artifact nativeHeadersJar;
  private Artifact manifestProto;
  private Artifact jdeps;
  private NestedSet<Artifact> sourceJars;

  AutoBuilder_JavaRuleOutputJarsProvider_JavaOutput_Builder() {}

  /**
   * Copies all ten values from source so a caller can override a few and call autoBuild for a
   * modified copy. Only references are assigned, so the copy shares the same Artifact and
   * NestedSet objects.
   */
  AutoBuilder_JavaRuleOutputJarsProvider_JavaOutput_Builder(
      JavaRuleOutputJarsProvider.JavaOutput source) {
    this.classJar = source.classJar();
    this.compileJar = source.compileJar();
    this.headerCompilationJar = source.headerCompilationJar();
    this.compileJdeps = source.compileJdeps();
    this.generatedClassJar = source.generatedClassJar();
    this.generatedSourceJar = source.generatedSourceJar();
    this.nativeHeadersJar = source.nativeHeadersJar();
    this.manifestProto = source.manifestProto();
    this.jdeps = source.jdeps();
    this.sourceJars = source.sourceJars();
  }

  @Override
  public JavaRuleOutputJarsProvider.JavaOutput.Builder setClassJar(Artifact classJar) {
    // Rejecting null here makes the failure surface at the caller that passed it, not later in
    // autoBuild.
    if (classJar == null) {
      throw new NullPointerException("Null classJar");
    }
    this.classJar = classJar;
    return this;
  }

  @Override
  public JavaRuleOutputJarsProvider.JavaOutput.Builder setCompileJar(Artifact compileJar) {
    // Unlike setClassJar, this and the following optional setters accept null, which clears a
    // previously set value.
    this.compileJar = compileJar;
    return this;
  }

  @Override
  public JavaRuleOutputJarsProvider.JavaOutput.Builder setHeaderCompilationJar(
      Artifact headerCompilationJar) {
    this.headerCompilationJar = headerCompilationJar;
    return this;
  }

  @Override
  public JavaRuleOutputJarsProvider.JavaOutput.Builder setCompileJdeps(Artifact compileJdeps) {
    this.compileJdeps = compileJdeps;
    return this;
  }

  @Override
  public JavaRuleOutputJarsProvider.JavaOutput.Builder setGeneratedClassJar(
      Artifact generatedClassJar) {
    this.generatedClassJar = generatedClassJar;
    return this;
  }

  @Override
  public JavaRuleOutputJarsProvider.JavaOutput.Builder setGeneratedSourceJar(
      Artifact generatedSourceJar) {
    this.generatedSourceJar = generatedSourceJar;
    return this;
  }

  @Override
  public JavaRuleOutputJarsProvider.JavaOutput.Builder setNativeHeadersJar(
      Artifact nativeHeadersJar) {
    this.nativeHeadersJar = nativeHeadersJar;
    return this;
  }

  @Override
  public JavaRuleOutputJarsProvider.JavaOutput.Builder setManifestProto(Artifact manifestProto) {
    this.manifestProto = manifestProto;
    return this;
  }

  @Override
  public JavaRuleOutputJarsProvider.JavaOutput.Builder setJdeps(Artifact jdeps) {
    this.jdeps = jdeps;
    return this;
  }

  /**
   * Package-private, so only code in this package can supply the source jars. Null is rejected
   * just as in setClassJar.
   */
  @Override
  JavaRuleOutputJarsProvider.JavaOutput.Builder setSourceJars(NestedSet<Artifact> sourceJars) {
    if (sourceJars == null) {
      throw new NullPointerException("Null sourceJars");
    }
    this.sourceJars = sourceJars;
    return this;
  }

  @Override
  JavaRuleOutputJarsProvider.JavaOutput autoBuild() {
    // Gathers the name of every missing required property before throwing. With neither set the
    // message is "Missing required properties: classJar sourceJars"; with only sourceJars unset it
    // is "Missing required properties: sourceJars".
    if (classJar == null || sourceJars == null) {
      StringBuilder missing = new StringBuilder();
      if (classJar == null) {
        missing.append(" classJar");
      }
      if (sourceJars == null) {
        missing.append(" sourceJars");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Arguments follow the constructor's declared order. Nine of them are Artifact, so swapping
    // two would still compile but would silently misassign jars.
    return new JavaRuleOutputJarsProvider.JavaOutput(
        classJar,
        compileJar,
        headerCompilationJar,
        compileJdeps,
        generatedClassJar,
        generatedSourceJar,
        nativeHeadersJar,
        manifestProto,
        jdeps,
        sourceJars);
  }
}
