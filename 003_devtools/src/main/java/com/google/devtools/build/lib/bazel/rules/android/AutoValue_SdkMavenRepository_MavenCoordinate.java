/*
 * Holds the group, artifact and version strings of one Maven coordinate as an immutable value. The
 * constructor rejects null for each field, which lets equals, hashCode and toString use the fields
 * without null checks. Equality is tested against any MavenCoordinate through its accessors, not
 * only against this class.
 */
package com.google.devtools.build.lib.bazel.rules.android;

final class AutoValue_SdkMavenRepository_MavenCoordinate extends SdkMavenRepository.MavenCoordinate {

  private final String groupId;
  private final String artifactId;
  private final String version;

  AutoValue_SdkMavenRepository_MavenCoordinate(
      String groupId,
      String artifactId,
      String version) {
    // The checks run in field order, so when several arguments are null the exception names the
    // first one: groupId, then artifactId, then version.
    if (groupId == null) {
      throw new NullPointerException("Null groupId");
    }
    this.groupId = groupId;
    if (artifactId == null) {
      throw new NullPointerException("Null artifactId");
    }
    this.artifactId = artifactId;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  String groupId() {
    return groupId;
  }

  @Override
  String artifactId() {
    return artifactId;
  }

  @Override
  String version() {
    return version;
  }

  @Override
  public String toString() {
    return "MavenCoordinate{"
         + "groupId=" + groupId + ", "
         + "artifactId=" + artifactId + ", "
         + "version=" + version
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) falls through and returns false.
    if (o instanceof SdkMavenRepository.MavenCoordinate) {
      SdkMavenRepository.MavenCoordinate that = (SdkMavenRepository.MavenCoordinate) o;
      return (this.groupId.equals(that.groupId()))
           && (this.artifactId.equals(that.artifactId()))
           && (this.version.equals(that.version()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each step multiplies the running value by 1000003 and then XORs in one field's hash, with
    // int overflow wrapping silently, so field order changes the result. For example, swapping
    // groupId and artifactId usually gives a different hash.
    h *= 1000003;
    h ^= this.groupId.hashCode();
    h *= 1000003;
    h ^= this.artifactId.hashCode();
    h *= 1000003;
    h ^= this.version.hashCode();
    return h;
  }

}
