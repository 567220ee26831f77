/*
 * Holds three optional parts as an immutable value: an attribute map, an execution platform label
 * and opaque analysis data. The nested Builder has no required properties, so build() never fails,
 * and any part left unset stays null. equals and hashCode treat two nulls as equal and mix a null
 * in as 0, so a value built with nothing set equals any other empty one.
 */
package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.cmdline.Label;

import javax.annotation.Nullable;

final class AutoValue_AttributeTransitionData extends AttributeTransitionData {

  private final @Nullable AttributeMap attributes;

  private final @Nullable Label executionPlatform;

  private final @Nullable Object analysisData;

  /**
   * Private, so instances are made only through Builder.build(). No null checks are made because
   * every part may be null.
   */
  private AutoValue_AttributeTransitionData(
      @Nullable AttributeMap attributes,
      @Nullable Label executionPlatform,
      @Nullable Object analysisData) {
    this.attributes = attributes;
    this.executionPlatform = executionPlatform;
    this.analysisData = analysisData;
  }

  @Override
  public @Nullable AttributeMap attributes() {
    return attributes;
  }

  @Override
  public @Nullable Label executionPlatform() {
    return executionPlatform;
  }

  @Override
  public @Nullable Object analysisData() {
    return analysisData;
  }

  @Override
  public String toString() {
    return "AttributeTransitionData{"
        + "attributes=" + attributes + ", "
        + "executionPlatform=" + executionPlatform + ", "
        + "analysisData=" + analysisData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AttributeTransitionData) {
      AttributeTransitionData that = (AttributeTransitionData) o;
      // Each part is compared null-safely: both null counts as a match, and otherwise the part's
      // own equals decides.
      return (this.attributes == null ? that.attributes() == null : this.attributes.equals(that.attributes()))
          && (this.executionPlatform == null ? that.executionPlatform() == null : this.executionPlatform.equals(that.executionPlatform()))
          && (this.analysisData == null ? that.analysisData() == null : this.analysisData.equals(that.analysisData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each null part contributes 0, which keeps this hash consistent with the null-safe
    // comparisons in equals.
    h$ ^= (attributes == null) ? 0 : attributes.hashCode();
    h$ *= 1000003;
    h$ ^= (executionPlatform == null) ? 0 : executionPlatform.hashCode();
    h$ *= 1000003;
    h$ ^= (analysisData == null) ? 0 : analysisData.hashCode();
    return h$;
  }

  static final class Builder extends AttributeTransitionData.Builder {
    private @Nullable AttributeMap attributes;
    private @Nullable Label executionPlatform;
    private @Nullable Object analysisData;
    Builder() {
    }
    @Override
    public AttributeTransitionData.Builder attributes(@Nullable AttributeMap attributes) {
      this.attributes = attributes;
      return this;
    }
    @Override
    public AttributeTransitionData.Builder executionPlatform(@Nullable Label executionPlatform) {
      this.executionPlatform = executionPlatform;
      return this;
    }
    @Override
    public AttributeTransitionData.Builder analysisData(Object analysisData) {
      this.analysisData = analysisData;
      return this;
    }
    @Override
    public AttributeTransitionData build() {
      // build() can be called more than once. Each call creates a new instance from the builder's
      // current fields, so later setter calls do not change values that were already built.
      return new AutoValue_AttributeTransitionData(
          this.attributes,
          this.executionPlatform,
          this.analysisData);
    }
  }

}
