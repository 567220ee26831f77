/*
 * A value holding the jars a Java compile produced: runtime jars, compile-time jars, full
 * compile-time jars and an optional dependency artifact. The constructor is private, so instances
 * come only from create. Equals and hashCode compare all four fields, so equal instances can share
 * map entries.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.actions.Artifact;
import java.util.Objects;
import javax.annotation.Nullable;

/** The jars a Java compilation makes: for the runtime, for compiling dependents, and its jdeps. */
public final class JavaCompilationArtifacts {
  private final ImmutableList<Artifact> runtimeJars;
  private final ImmutableList<Artifact> compileTimeJars;
  private final ImmutableList<Artifact> fullCompileTimeJars;
  @Nullable private final Artifact compileTimeDependencyArtifact;

  /**
   * Stores the lists as given; they are immutable lists, so no copy is needed.
   */
  private JavaCompilationArtifacts(
      ImmutableList<Artifact> runtimeJars,
      ImmutableList<Artifact> compileTimeJars,
      ImmutableList<Artifact> fullCompileTimeJars,
      @Nullable Artifact compileTimeDependencyArtifact) {
    this.runtimeJars = runtimeJars;
    this.compileTimeJars = compileTimeJars;
    this.fullCompileTimeJars = fullCompileTimeJars;
    this.compileTimeDependencyArtifact = compileTimeDependencyArtifact;
  }

  public static JavaCompilationArtifacts create(
      ImmutableList<Artifact> runtimeJars,
      ImmutableList<Artifact> compileTimeJars,
      ImmutableList<Artifact> fullCompileTimeJars,
      @Nullable Artifact compileTimeDependencyArtifact) {
    return new JavaCompilationArtifacts(
        runtimeJars, compileTimeJars, fullCompileTimeJars, compileTimeDependencyArtifact);
  }

  public ImmutableList<Artifact> getRuntimeJars() {
    return runtimeJars;
  }

  public ImmutableList<Artifact> getCompileTimeJars() {
    return compileTimeJars;
  }

  public ImmutableList<Artifact> getFullCompileTimeJars() {
    return fullCompileTimeJars;
  }

  @Nullable
  public Artifact getCompileTimeDependencyArtifact() {
    return compileTimeDependencyArtifact;
  }

  @Override
  public boolean equals(Object o) {
    // Lists compare in order, so runtime jars [a, b] and [b, a] make two instances unequal. The
    // dependency artifact is compared with Objects.equals because it may be null, and two nulls
    // match.
    return o instanceof JavaCompilationArtifacts that
        && runtimeJars.equals(that.runtimeJars)
        && compileTimeJars.equals(that.compileTimeJars)
        && fullCompileTimeJars.equals(that.fullCompileTimeJars)
        && Objects.equals(compileTimeDependencyArtifact, that.compileTimeDependencyArtifact);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal instances get equal hashes.
    return Objects.hash(
        runtimeJars, compileTimeJars, fullCompileTimeJars, compileTimeDependencyArtifact);
  }
}
