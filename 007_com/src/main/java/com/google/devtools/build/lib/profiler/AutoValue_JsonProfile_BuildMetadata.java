/*
 * Stores three optional strings describing a build as an immutable value whose equality and hash
 * depend on all three. Any field may be null, so every comparison and hash step checks for null
 * first.
 */
package com.google.devtools.build.lib.profiler;

import javax.annotation.Nullable;

final class AutoValue_JsonProfile_BuildMetadata extends JsonProfile.BuildMetadata {

  private final @Nullable String buildId;

  private final @Nullable String date;

  private final @Nullable String outputBase;

  AutoValue_JsonProfile_BuildMetadata(
      @Nullable String buildId,
      @Nullable String date,
      @Nullable String outputBase) {
    // No argument is checked; each may be null and is kept as given.
    this.buildId = buildId;
    this.date = date;
    this.outputBase = outputBase;
  }

  @Override
  public @Nullable String buildId() {
    return buildId;
  }

  @Override
  public @Nullable String date() {
    return date;
  }

  @Override
  public @Nullable String outputBase() {
    return outputBase;
  }

  @Override
  public String toString() {
    return "BuildMetadata{"
        + "buildId=" + buildId + ", "
        + "date=" + date + ", "
        + "outputBase=" + outputBase
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JsonProfile.BuildMetadata) {
      JsonProfile.BuildMetadata that = (JsonProfile.BuildMetadata) o;
      // Two nulls count as equal, and a null on one side only makes the result false; for example,
      // buildId null against "x" fails before date is compared.
      return (this.buildId == null ? that.buildId() == null : this.buildId.equals(that.buildId()))
          && (this.date == null ? that.date() == null : this.date.equals(that.date()))
          && (this.outputBase == null ? that.outputBase() == null : this.outputBase.equals(that.outputBase()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null field contributes 0 to the hash instead of having hashCode called on it.
    h$ ^= (buildId == null) ? 0 : buildId.hashCode();
    h$ *= 1000003;
    h$ ^= (date == null) ? 0 : date.hashCode();
    h$ *= 1000003;
    h$ ^= (outputBase == null) ? 0 : outputBase.hashCode();
    return h$;
  }

}
