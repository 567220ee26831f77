/*
 * Bundles three nested sets of artifacts (runtime jars, compile-time jars and instrumentation
 * metadata) into one value object. The constructor rejects null for each set, and the getters
 * return the stored sets. equals, hashCode and toString all read the same three fields in the same
 * order.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;

final class AutoValue_JavaCompilationArgs extends JavaCompilationArgs {

  private final NestedSet<Artifact> runtimeJars;

  private final NestedSet<Artifact> compileTimeJars;

  private final NestedSet<Artifact> instrumentationMetadata;

  AutoValue_JavaCompilationArgs(
      final NestedSet<Artifact> runtimeJars,
      final NestedSet<Artifact> compileTimeJars,
      final NestedSet<Artifact> instrumentationMetadata) {
    // Each check runs before its assignment, so the first null argument in parameter order throws
    // with its name, and no instance ever holds a null set.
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
  }

  @Override
  public NestedSet<Artifact> getRuntimeJars() {
    return runtimeJars;
  }

  @Override
  public NestedSet<Artifact> getCompileTimeJars() {
    return compileTimeJars;
  }

  @Override
  public NestedSet<Artifact> getInstrumentationMetadata() {
    return instrumentationMetadata;
  }

  @Override
  public String toString() {
    return "JavaCompilationArgs{"
        + "runtimeJars=" + runtimeJars + ", "
        + "compileTimeJars=" + compileTimeJars + ", "
        + "instrumentationMetadata=" + instrumentationMetadata
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JavaCompilationArgs) {
      JavaCompilationArgs that = (JavaCompilationArgs) o;
      // Reads the other side through its getters, so any JavaCompilationArgs with equal sets is
      // equal, not just this class.
      return (this.runtimeJars.equals(that.getRuntimeJars()))
          && (this.compileTimeJars.equals(that.getCompileTimeJars()))
          && (this.instrumentationMetadata.equals(that.getInstrumentationMetadata()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, with
    // int overflow wrapping. With hashes a, b and c the result is
    // ((1000003^a)*1000003^b)*1000003^c.
    int h = 1;
    h *= 1000003;
    h ^= this.runtimeJars.hashCode();
    h *= 1000003;
    h ^= this.compileTimeJars.hashCode();
    h *= 1000003;
    h ^= this.instrumentationMetadata.hashCode();
    return h;
  }

}
