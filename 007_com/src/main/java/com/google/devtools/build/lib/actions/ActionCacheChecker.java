package com.google.devtools.build.lib.actions;

import com.google.auto.value.AutoValue;

/** Checks actions against the action cache; holds the cache's configuration. */
public class ActionCacheChecker {
  /** Whether the action cache is used, and whether it explains its misses verbosely. */
  @AutoValue
  public abstract static class CacheConfig {
    abstract boolean enabled();

    abstract boolean verboseExplanations();

    public static Builder builder() {
      return new AutoValue_ActionCacheChecker_CacheConfig.Builder();
    }

    /** Builder for {@link CacheConfig}; both properties must be set. */
    @AutoValue.Builder
    public abstract static class Builder {
      public abstract Builder setEnabled(boolean enabled);

      public abstract Builder setVerboseExplanations(boolean verboseExplanations);

      public abstract CacheConfig build();
    }
  }
}
