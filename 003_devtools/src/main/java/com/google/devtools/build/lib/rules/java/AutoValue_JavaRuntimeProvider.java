/*
 * Wraps one required nested set of artifacts, the Java base inputs, as an immutable value whose
 * equals and hashCode depend only on that set.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;

final class AutoValue_JavaRuntimeProvider extends JavaRuntimeProvider {

  private final NestedSet<Artifact> javaBaseInputs;

  AutoValue_JavaRuntimeProvider(
      final NestedSet<Artifact> javaBaseInputs) {
    if (javaBaseInputs == null) {
      throw new NullPointerException("Null javaBaseInputs");
    }
    this.javaBaseInputs = javaBaseInputs;
  }

  @Override
  public NestedSet<Artifact> javaBaseInputs() {
    return javaBaseInputs;
  }

  @Override
  public String toString() {
    return "JavaRuntimeProvider{"
        + "javaBaseInputs=" + javaBaseInputs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Uses the other object's accessor, so any JavaRuntimeProvider holding an equal set is equal.
    if (o instanceof JavaRuntimeProvider) {
      JavaRuntimeProvider that = (JavaRuntimeProvider) o;
      return (this.javaBaseInputs.equals(that.javaBaseInputs()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field this reduces to 1000003 XOR the set's hash.
    int h = 1;
    h *= 1000003;
    h ^= this.javaBaseInputs.hashCode();
    return h;
  }

}
