/*
 * Holds value types for POM files from the Android SDK's Maven repository. MavenCoordinate names
 * one artifact by group, artifact id and version, and Pom ties one POM file's path and packaging
 * to its own coordinate and the coordinates it depends on; both are built only through their
 * create factories.
 */
package com.google.devtools.build.lib.bazel.rules.android;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableSortedSet;
import com.google.devtools.build.lib.vfs.Path;
import java.util.Comparator;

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

  /** One parsed POM: its file, packaging, own coordinate and dependency coordinates. */
  @AutoValue
  abstract static class Pom {
    abstract Path path();

    abstract String packaging();

    abstract MavenCoordinate mavenCoordinate();

    abstract ImmutableSortedSet<MavenCoordinate> dependencyCoordinates();

    static Pom create(
        Path path,
        String packaging,
        MavenCoordinate mavenCoordinate,
        Iterable<MavenCoordinate> dependencyCoordinates) {
      // Dependencies are copied into a set sorted by groupId, then artifactId, then version, so
      // input order does not matter; coordinates equal on all three fields count as one and only
      // the first is kept.
      return new AutoValue_SdkMavenRepository_Pom(
          path,
          packaging,
          mavenCoordinate,
          ImmutableSortedSet.copyOf(
              Comparator.comparing(MavenCoordinate::groupId)
                  .thenComparing(MavenCoordinate::artifactId)
                  .thenComparing(MavenCoordinate::version),
              dependencyCoordinates));
    }
  }
}
