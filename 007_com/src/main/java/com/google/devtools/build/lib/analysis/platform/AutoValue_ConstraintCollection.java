package com.google.devtools.build.lib.analysis.platform;

import com.google.common.collect.ImmutableMap;
import javax.annotation.Nullable;

/** The concrete {@link ConstraintCollection} over the AutoValue base class. */
final class AutoValue_ConstraintCollection extends $AutoValue_ConstraintCollection {
  AutoValue_ConstraintCollection(
      @Nullable ConstraintCollection parent,
      ImmutableMap<ConstraintSettingInfo, ConstraintValueInfo> constraints) {
    super(parent, constraints);
  }
}
