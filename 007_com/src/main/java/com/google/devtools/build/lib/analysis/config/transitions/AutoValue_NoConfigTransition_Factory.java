/*
 * A field-less Factory whose instances all equal any NoConfigTransition.Factory and share the hash
 * code 1.
 */
package com.google.devtools.build.lib.analysis.config.transitions;

final class AutoValue_NoConfigTransition_Factory<T extends TransitionFactory.Data> extends NoConfigTransition.Factory<T> {

  AutoValue_NoConfigTransition_Factory() {
  }

  @Override
  public String toString() {
    return "Factory{}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality ignores the type argument T, so factories for different data types compare equal.
    if (o instanceof NoConfigTransition.Factory) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    return h$;
  }

}
