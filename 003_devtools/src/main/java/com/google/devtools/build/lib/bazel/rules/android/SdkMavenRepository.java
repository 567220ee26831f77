package com.google.devtools.build.lib.bazel.rules.android;

import com.google.auto.value.AutoValue;

/** A Maven repository shipped with the Android SDK. */
public class SdkMavenRepository {
  /** A Maven coordinate: group, artifact and version. */
  @AutoValue
  abstract static class MavenCoordinate {
    abstract String groupId();

    abstract String artifactId();

    abstract String version();

    static MavenCoordinate create(String groupId, String artifactId, String version) {
      return new AutoValue_SdkMavenRepository_MavenCoordinate(groupId, artifactId, version);
    }
  }
}
