/*
 * Holds two JavaCompilationArgs values, a plain one and a recursive one, plus two nested sets of
 * dependency artifacts for compile time and run time, as one immutable value. All four fields are
 * required and final, and the getters return them unchanged. Equality and hashing combine all four
 * fields in declaration order, so they also depend on how JavaCompilationArgs itself defines
 * equals and hashCode.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;

final class AutoValue_JavaCompilationArgsProvider extends JavaCompilationArgsProvider {

  private final JavaCompilationArgs javaCompilationArgs;

  private final JavaCompilationArgs recursiveJavaCompilationArgs;

  private final NestedSet<Artifact> compileTimeJavaDependencyArtifacts;

  private final NestedSet<Artifact> runTimeJavaDependencyArtifacts;

  AutoValue_JavaCompilationArgsProvider(
      final JavaCompilationArgs javaCompilationArgs,
      final JavaCompilationArgs recursiveJavaCompilationArgs,
      final NestedSet<Artifact> compileTimeJavaDependencyArtifacts,
      final NestedSet<Artifact> runTimeJavaDependencyArtifacts) {
    // Each parameter is checked just before its field is set, and the first null in parameter
    // order throws a NullPointerException naming it, so the getters never return null.
    if (javaCompilationArgs == null) {
      throw new NullPointerException("Null javaCompilationArgs");
    }
    this.javaCompilationArgs = javaCompilationArgs;
    if (recursiveJavaCompilationArgs == null) {
      throw new NullPointerException("Null recursiveJavaCompilationArgs");
    }
    this.recursiveJavaCompilationArgs = recursiveJavaCompilationArgs;
    if (compileTimeJavaDependencyArtifacts == null) {
      throw new NullPointerException("Null compileTimeJavaDependencyArtifacts");
    }
    this.compileTimeJavaDependencyArtifacts = compileTimeJavaDependencyArtifacts;
    if (runTimeJavaDependencyArtifacts == null) {
      throw new NullPointerException("Null runTimeJavaDependencyArtifacts");
    }
    this.runTimeJavaDependencyArtifacts = runTimeJavaDependencyArtifacts;
  }

  @Override
  public JavaCompilationArgs getJavaCompilationArgs() {
    return javaCompilationArgs;
  }

  @Override
  public JavaCompilationArgs getRecursiveJavaCompilationArgs() {
    return recursiveJavaCompilationArgs;
  }

  @Override
  public NestedSet<Artifact> getCompileTimeJavaDependencyArtifacts() {
    return compileTimeJavaDependencyArtifacts;
  }

  @Override
  public NestedSet<Artifact> getRunTimeJavaDependencyArtifacts() {
    return runTimeJavaDependencyArtifacts;
  }

  @Override
  public String toString() {
    // Nests each JavaCompilationArgs value's own toString, giving one string with all four fields
    // named.
    return "JavaCompilationArgsProvider{"
        + "javaCompilationArgs=" + javaCompilationArgs + ", "
        + "recursiveJavaCompilationArgs=" + recursiveJavaCompilationArgs + ", "
        + "compileTimeJavaDependencyArtifacts=" + compileTimeJavaDependencyArtifacts + ", "
        + "runTimeJavaDependencyArtifacts=" + runTimeJavaDependencyArtifacts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JavaCompilationArgsProvider) {
      JavaCompilationArgsProvider that = (JavaCompilationArgsProvider) o;
      // Compares through the other instance's getters, so any JavaCompilationArgsProvider with
      // equal fields matches, and the && chain stops at the first field that differs.
      return (this.javaCompilationArgs.equals(that.getJavaCompilationArgs()))
          && (this.recursiveJavaCompilationArgs.equals(that.getRecursiveJavaCompilationArgs()))
          && (this.compileTimeJavaDependencyArtifacts.equals(
              that.getCompileTimeJavaDependencyArtifacts()))
          && (this.runTimeJavaDependencyArtifacts.equals(that.getRunTimeJavaDependencyArtifacts()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // h starts at 1, and for each field in order it is multiplied by 1000003 and then XORed with
    // that field's hash. Field order matters, so swapping the two JavaCompilationArgs values
    // usually changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= this.javaCompilationArgs.hashCode();
    h *= 1000003;
    h ^= this.recursiveJavaCompilationArgs.hashCode();
    h *= 1000003;
    h ^= this.compileTimeJavaDependencyArtifacts.hashCode();
    h *= 1000003;
    h ^= this.runTimeJavaDependencyArtifacts.hashCode();
    return h;
  }

}
