package com.google.devtools.build.lib.analysis.constraints;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.ConfiguredTarget;

/** The top-level targets that the target platform rules out: those to skip, those in error. */
public abstract class PlatformRestrictionsResult {
  public abstract ImmutableSet<ConfiguredTarget> targetsToSkip();

  public abstract ImmutableSet<ConfiguredTarget> targetsWithErrors();

  public static Builder builder() {
    return new AutoValue_PlatformRestrictionsResult.Builder();
  }

  /** Sets both target sets. */
  public interface Builder {
    Builder targetsToSkip(ImmutableSet<ConfiguredTarget> targetsToSkip);

    Builder targetsWithErrors(ImmutableSet<ConfiguredTarget> targetsWithErrors);

    PlatformRestrictionsResult build();
  }
}
