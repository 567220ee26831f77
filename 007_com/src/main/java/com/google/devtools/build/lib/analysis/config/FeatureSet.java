package com.google.devtools.build.lib.analysis.config;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

/** The features turned on and off for a target. */
public record FeatureSet(ImmutableSet<String> on, ImmutableSet<String> off) {
  public FeatureSet {
    Preconditions.checkNotNull(on);
    Preconditions.checkNotNull(off);
  }
}
