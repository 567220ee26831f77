package com.google.devtools.build.lib.analysis.config;

import com.google.devtools.build.lib.cmdline.Label;

/** A toolchain type that a rule or exec group needs, and whether it must be found. */
public abstract class ToolchainTypeRequirement {
  public abstract Label toolchainType();

  public abstract boolean mandatory();

  public abstract boolean ignoreIfInvalid();
}
