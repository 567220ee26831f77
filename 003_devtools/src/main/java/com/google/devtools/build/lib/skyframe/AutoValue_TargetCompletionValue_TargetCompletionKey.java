/*
 * Bundles a label-and-configuration with a top-level artifact context as an immutable value.
 * Equality, hashing and toString all depend on exactly these two fields. The constructor
 * guarantees both are non-null, so every other method can call into them without checks.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.analysis.LabelAndConfiguration;
import com.google.devtools.build.lib.analysis.TopLevelArtifactContext;

final class AutoValue_TargetCompletionValue_TargetCompletionKey extends TargetCompletionValue.TargetCompletionKey {

  private final LabelAndConfiguration labelAndConfiguration;

  private final TopLevelArtifactContext topLevelArtifactContext;

  AutoValue_TargetCompletionValue_TargetCompletionKey(
      LabelAndConfiguration labelAndConfiguration,
      TopLevelArtifactContext topLevelArtifactContext) {
    // The checks run in field order, so when both arguments are null the exception reports
    // labelAndConfiguration.
    if (labelAndConfiguration == null) {
      throw new NullPointerException("Null labelAndConfiguration");
    }
    this.labelAndConfiguration = labelAndConfiguration;
    if (topLevelArtifactContext == null) {
      throw new NullPointerException("Null topLevelArtifactContext");
    }
    this.topLevelArtifactContext = topLevelArtifactContext;
  }

  @Override
  public LabelAndConfiguration labelAndConfiguration() {
    return labelAndConfiguration;
  }

  @Override
  public TopLevelArtifactContext topLevelArtifactContext() {
    return topLevelArtifactContext;
  }

  @Override
  public String toString() {
    return "TargetCompletionKey{"
        + "labelAndConfiguration=" + labelAndConfiguration
        + ", topLevelArtifactContext=" + topLevelArtifactContext
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality is not limited to this class: any subtype of the abstract key with equal
    // components, read via its accessors, compares equal.
    if (o instanceof TargetCompletionValue.TargetCompletionKey) {
      TargetCompletionValue.TargetCompletionKey that = (TargetCompletionValue.TargetCompletionKey) o;
      return (this.labelAndConfiguration.equals(that.labelAndConfiguration()))
           && (this.topLevelArtifactContext.equals(that.topLevelArtifactContext()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The order-sensitive multiply-then-XOR mix means swapping the two component hashes usually
    // changes the result. Wrapping overflow is expected, so two zero component hashes yield
    // -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= labelAndConfiguration.hashCode();
    h$ *= 1000003;
    h$ ^= topLevelArtifactContext.hashCode();
    return h$;
  }

}
