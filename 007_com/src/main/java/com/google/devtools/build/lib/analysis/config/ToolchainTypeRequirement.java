package com.google.devtools.build.lib.analysis.config;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.cmdline.Label;

/** A toolchain type that a rule or exec group needs, and whether it must be found. */
public record ToolchainTypeRequirement(Label toolchainType, boolean mandatory, boolean ignoreIfInvalid) {
  public ToolchainTypeRequirement {
    Preconditions.checkNotNull(toolchainType);
  }
}
