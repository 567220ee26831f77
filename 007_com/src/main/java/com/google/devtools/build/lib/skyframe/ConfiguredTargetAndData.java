package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.analysis.ConfiguredTarget;

/** A configured target with the data analysis keeps beside it. */
public record ConfiguredTargetAndData(ConfiguredTarget configuredTarget) {
  public ConfiguredTargetAndData {
    Preconditions.checkNotNull(configuredTarget);
  }
}
