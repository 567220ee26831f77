/*
 * Holds the jar lists produced for a Java compilation (runtime jars, compile-time jars and
 * instrumentation metadata) plus two optional single artifacts, as an immutable value. The three
 * lists must be non-null, while the compile-time dependency artifact and the instrumented jar may
 * be null. Equality, hashing and toString treat null in those two fields as a real value, so two
 * instances that both lack an artifact still compare equal.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.actions.Artifact;

import javax.annotation.Nullable;

final class AutoValue_JavaCompilationArtifacts extends JavaCompilationArtifacts {

  private final ImmutableList<Artifact> runtimeJars;

  private final ImmutableList<Artifact> compileTimeJars;

  private final ImmutableList<Artifact> instrumentationMetadata;

  private final Artifact compileTimeDependencyArtifact;

  private final Artifact instrumentedJar;

  AutoValue_JavaCompilationArtifacts(
      final ImmutableList<Artifact> runtimeJars,
      final ImmutableList<Artifact> compileTimeJars,
      final ImmutableList<Artifact> instrumentationMetadata,
      @Nullable final Artifact compileTimeDependencyArtifact,
      @Nullable final Artifact instrumentedJar) {
    // Only the three lists are checked, and the two single artifacts are stored as given, null
    // included.
    if (runtimeJars == null) {
      throw new NullPointerException("Null runtimeJars");
    }
    this.runtimeJars = runtimeJars;
    if (compileTimeJars == null) {
      throw new NullPointerException("Null compileTimeJars");
    }
    this.compileTimeJars = compileTimeJars;
    if (instrumentationMetadata == null) {
      throw new NullPointerException("Null instrumentationMetadata");
    }
    this.instrumentationMetadata = instrumentationMetadata;
    // Null is allowed here and means the artifact is absent, so callers of the matching getters
    // must handle it.
    this.compileTimeDependencyArtifact = compileTimeDependencyArtifact;
    this.instrumentedJar = instrumentedJar;
  }

  @Override
  public ImmutableList<Artifact> getRuntimeJars() {
    return runtimeJars;
  }

  @Override
  public ImmutableList<Artifact> getCompileTimeJars() {
    return compileTimeJars;
  }

  @Override
  public ImmutableList<Artifact> getInstrumentationMetadata() {
    return instrumentationMetadata;
  }

  @Nullable
  @Override
  public Artifact getCompileTimeDependencyArtifact() {
    return compileTimeDependencyArtifact;
  }

  @Nullable
  @Override
  public Artifact getInstrumentedJar() {
    return instrumentedJar;
  }

  @Override
  public String toString() {
    return "JavaCompilationArtifacts{"
        + "runtimeJars=" + runtimeJars + ", "
        + "compileTimeJars=" + compileTimeJars + ", "
        + "instrumentationMetadata=" + instrumentationMetadata + ", "
        + "compileTimeDependencyArtifact=" + compileTimeDependencyArtifact + ", "
        + "instrumentedJar=" + instrumentedJar
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JavaCompilationArtifacts) {
      JavaCompilationArtifacts that = (JavaCompilationArtifacts) o;
      // List fields compare element by element, in order, through ImmutableList.equals. For the
      // nullable fields null matches only null; otherwise the artifact's equals decides.
      return (this.runtimeJars.equals(that.getRuntimeJars()))
          && (this.compileTimeJars.equals(that.getCompileTimeJars()))
          && (this.instrumentationMetadata.equals(that.getInstrumentationMetadata()))
          && ((this.compileTimeDependencyArtifact == null)
              ? (that.getCompileTimeDependencyArtifact() == null)
              : this.compileTimeDependencyArtifact.equals(that.getCompileTimeDependencyArtifact()))
          && ((this.instrumentedJar == null)
              ? (that.getInstrumentedJar() == null)
              : this.instrumentedJar.equals(that.getInstrumentedJar()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.runtimeJars.hashCode();
    h *= 1000003;
    h ^= this.compileTimeJars.hashCode();
    h *= 1000003;
    h ^= this.instrumentationMetadata.hashCode();
    h *= 1000003;
    // A missing artifact contributes 0, so the XOR leaves h unchanged at this step, but the
    // preceding multiply still scales the earlier fields. For example, with both optional fields
    // null the result is the three-list hash times 1000003 squared.
    h ^= (compileTimeDependencyArtifact == null)
        ? 0
        : this.compileTimeDependencyArtifact.hashCode();
    h *= 1000003;
    h ^= (instrumentedJar == null)
        ? 0
        : this.instrumentedJar.hashCode();
    return h;
  }

}
