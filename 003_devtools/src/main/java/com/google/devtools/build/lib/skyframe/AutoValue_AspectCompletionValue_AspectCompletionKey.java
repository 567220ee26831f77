/*
 * Holds an aspect key and a top-level artifact context as an immutable pair, and these two fields
 * alone decide equality, hashing and the text form. The fields are set only in the constructor,
 * which rejects null. Because of that, the accessors, toString, equals and hashCode can all use
 * both fields without null checks.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.analysis.TopLevelArtifactContext;

final class AutoValue_AspectCompletionValue_AspectCompletionKey extends AspectCompletionValue.AspectCompletionKey {

  private final AspectValue.AspectKey aspectKey;

  private final TopLevelArtifactContext topLevelArtifactContext;

  AutoValue_AspectCompletionValue_AspectCompletionKey(
      AspectValue.AspectKey aspectKey,
      TopLevelArtifactContext topLevelArtifactContext) {
    // Null fails fast here, with the field named in the message, so no instance can ever hold a
    // null component.
    if (aspectKey == null) {
      throw new NullPointerException("Null aspectKey");
    }
    this.aspectKey = aspectKey;
    if (topLevelArtifactContext == null) {
      throw new NullPointerException("Null topLevelArtifactContext");
    }
    this.topLevelArtifactContext = topLevelArtifactContext;
  }

  @Override
  public AspectValue.AspectKey aspectKey() {
    return aspectKey;
  }

  @Override
  public TopLevelArtifactContext topLevelArtifactContext() {
    return topLevelArtifactContext;
  }

  @Override
  public String toString() {
    return "AspectCompletionKey{"
        + "aspectKey=" + aspectKey
        + ", topLevelArtifactContext=" + topLevelArtifactContext
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any instance of the abstract key type can match, not just this class, because the other
    // object is read through its accessors.
    if (o instanceof AspectCompletionValue.AspectCompletionKey) {
      AspectCompletionValue.AspectCompletionKey that = (AspectCompletionValue.AspectCompletionKey) o;
      return (this.aspectKey.equals(that.aspectKey()))
           && (this.topLevelArtifactContext.equals(that.topLevelArtifactContext()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field's hash is mixed in after a multiply by 1000003, so the field order changes the
    // result. With both component hashes 0, the int overflow gives -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= aspectKey.hashCode();
    h$ *= 1000003;
    h$ ^= topLevelArtifactContext.hashCode();
    return h$;
  }

}
