/*
 * Pairs two immutable sets of feature names, the requested and the unsupported, in an AutoValue
 * class that gives value equality and rejects a null set when created.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableSet;

/** The C++ features a rule requests and those it declares unsupported. */
@AutoValue
public abstract class FeatureSpecification {
  public abstract ImmutableSet<String> getRequestedFeatures();

  public abstract ImmutableSet<String> getUnsupportedFeatures();

  public static FeatureSpecification create(
      ImmutableSet<String> requestedFeatures, ImmutableSet<String> unsupportedFeatures) {
    return new AutoValue_FeatureSpecification(requestedFeatures, unsupportedFeatures);
  }
}
