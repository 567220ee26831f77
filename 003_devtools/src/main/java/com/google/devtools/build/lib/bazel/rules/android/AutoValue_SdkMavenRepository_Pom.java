/*
 * Holds one POM entry as an immutable value: a file path, a packaging string, the entry's own
 * coordinate, and the sorted set of coordinates it depends on. The constructor rejects null for
 * every field, but an empty dependency set is accepted. equals and hashCode combine all four
 * fields, so two entries with the same coordinate but different paths are not equal.
 */
package com.google.devtools.build.lib.bazel.rules.android;

import com.google.common.collect.ImmutableSortedSet;
import com.google.devtools.build.lib.vfs.Path;

final class AutoValue_SdkMavenRepository_Pom extends SdkMavenRepository.Pom {

  private final Path path;
  private final String packaging;
  private final SdkMavenRepository.MavenCoordinate mavenCoordinate;
  /**
   * The constructor stores the caller's set reference as given. Set equality and Set hashCode
   * ignore iteration order, so the sorting does not affect equals or hashCode.
   */
  private final ImmutableSortedSet<SdkMavenRepository.MavenCoordinate> dependencyCoordinates;

  AutoValue_SdkMavenRepository_Pom(
      Path path,
      String packaging,
      SdkMavenRepository.MavenCoordinate mavenCoordinate,
      ImmutableSortedSet<SdkMavenRepository.MavenCoordinate> dependencyCoordinates) {
    if (path == null) {
      throw new NullPointerException("Null path");
    }
    this.path = path;
    if (packaging == null) {
      throw new NullPointerException("Null packaging");
    }
    this.packaging = packaging;
    if (mavenCoordinate == null) {
      throw new NullPointerException("Null mavenCoordinate");
    }
    this.mavenCoordinate = mavenCoordinate;
    if (dependencyCoordinates == null) {
      throw new NullPointerException("Null dependencyCoordinates");
    }
    this.dependencyCoordinates = dependencyCoordinates;
  }

  @Override
  Path path() {
    return path;
  }

  @Override
  String packaging() {
    return packaging;
  }

  @Override
  SdkMavenRepository.MavenCoordinate mavenCoordinate() {
    return mavenCoordinate;
  }

  @Override
  ImmutableSortedSet<SdkMavenRepository.MavenCoordinate> dependencyCoordinates() {
    return dependencyCoordinates;
  }

  @Override
  public String toString() {
    // The coordinate and the dependency set print through their own toString methods, so each
    // coordinate shows up as a nested MavenCoordinate{...} text.
    return "Pom{"
         + "path=" + path + ", "
         + "packaging=" + packaging + ", "
         + "mavenCoordinate=" + mavenCoordinate + ", "
         + "dependencyCoordinates=" + dependencyCoordinates
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SdkMavenRepository.Pom) {
      SdkMavenRepository.Pom that = (SdkMavenRepository.Pom) o;
      // With && short-circuiting, the dependency sets are compared only when path, packaging and
      // coordinate already match.
      return (this.path.equals(that.path()))
           && (this.packaging.equals(that.packaging()))
           && (this.mavenCoordinate.equals(that.mavenCoordinate()))
           && (this.dependencyCoordinates.equals(that.dependencyCoordinates()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Uses the same multiply-by-1000003 then XOR chain as MavenCoordinate, over four fields in
    // declaration order, so reordering these steps would change every hash.
    h *= 1000003;
    h ^= this.path.hashCode();
    h *= 1000003;
    h ^= this.packaging.hashCode();
    h *= 1000003;
    h ^= this.mavenCoordinate.hashCode();
    h *= 1000003;
    h ^= this.dependencyCoordinates.hashCode();
    return h;
  }

}
