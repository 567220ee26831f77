/*
 * Stores two immutable sets of feature names, one requested and one unsupported, as a value
 * object. The constructor rejects null for either set. Equality, hashing and the text form all
 * depend on both sets.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableSet;

final class AutoValue_FeatureSpecification extends FeatureSpecification {

  private final ImmutableSet<String> requestedFeatures;

  private final ImmutableSet<String> unsupportedFeatures;

  AutoValue_FeatureSpecification(
      ImmutableSet<String> requestedFeatures,
      ImmutableSet<String> unsupportedFeatures) {
    // Checks run in field order, so when both arguments are null the error names
    // requestedFeatures.
    if (requestedFeatures == null) {
      throw new NullPointerException("Null requestedFeatures");
    }
    this.requestedFeatures = requestedFeatures;
    if (unsupportedFeatures == null) {
      throw new NullPointerException("Null unsupportedFeatures");
    }
    this.unsupportedFeatures = unsupportedFeatures;
  }

  @Override
  public ImmutableSet<String> getRequestedFeatures() {
    return requestedFeatures;
  }

  @Override
  public ImmutableSet<String> getUnsupportedFeatures() {
    return unsupportedFeatures;
  }

  @Override
  public String toString() {
    return "FeatureSpecification{"
        + "requestedFeatures=" + requestedFeatures + ", "
        + "unsupportedFeatures=" + unsupportedFeatures
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters, so any FeatureSpecification holding equal sets counts as
    // equal.
    if (o instanceof FeatureSpecification) {
      FeatureSpecification that = (FeatureSpecification) o;
      return (this.requestedFeatures.equals(that.getRequestedFeatures()))
           && (this.unsupportedFeatures.equals(that.getUnsupportedFeatures()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Multiplying by 1000003 before each XOR makes field order matter, so swapping the two sets
    // usually changes the hash.
    h$ *= 1000003;
    h$ ^= this.requestedFeatures.hashCode();
    h$ *= 1000003;
    h$ ^= this.unsupportedFeatures.hashCode();
    return h$;
  }

}
