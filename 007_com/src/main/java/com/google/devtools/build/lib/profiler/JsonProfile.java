package com.google.devtools.build.lib.profiler;

import javax.annotation.Nullable;

/** A JSON trace profile. */
public final class JsonProfile {
  private JsonProfile() {}

  /** The metadata of the build a profile was written for. */
  public abstract static class BuildMetadata {
    public abstract @Nullable String buildId();
    public abstract @Nullable String date();
    public abstract @Nullable String outputBase();

    public static BuildMetadata create(
        @Nullable String buildId,
        @Nullable String date,
        @Nullable String outputBase) {
      return new AutoValue_JsonProfile_BuildMetadata(buildId, date, outputBase);
    }
  }
}
