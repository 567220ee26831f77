/*
 * An immutable key that pairs a TopLevelArtifactContext with an AspectKey. Both parts must be
 * non-null when it is constructed, and equality and hashing use both.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.analysis.TopLevelArtifactContext;

final class AutoValue_AspectCompletionValue_AspectCompletionKey extends AspectCompletionValue.AspectCompletionKey {

  private final TopLevelArtifactContext topLevelArtifactContext;

  private final AspectKeyCreator.AspectKey actionLookupKey;

  AutoValue_AspectCompletionValue_AspectCompletionKey(
      TopLevelArtifactContext topLevelArtifactContext,
      AspectKeyCreator.AspectKey actionLookupKey) {
    // Each null check runs before its assignment, so a constructed instance never holds a null
    // part, and equals and hashCode can dereference both without checks.
    if (topLevelArtifactContext == null) {
      throw new NullPointerException("Null topLevelArtifactContext");
    }
    this.topLevelArtifactContext = topLevelArtifactContext;
    if (actionLookupKey == null) {
      throw new NullPointerException("Null actionLookupKey");
    }
    this.actionLookupKey = actionLookupKey;
  }

  @Override
  public TopLevelArtifactContext topLevelArtifactContext() {
    return topLevelArtifactContext;
  }

  @Override
  public AspectKeyCreator.AspectKey actionLookupKey() {
    return actionLookupKey;
  }

  @Override
  public String toString() {
    return "AspectCompletionKey{"
        + "topLevelArtifactContext=" + topLevelArtifactContext
        + ", "
        + "actionLookupKey=" + actionLookupKey
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against the abstract type and reads the other object through its accessors. Any
    // other implementation with equal parts is therefore equal to this one.
    if (o instanceof AspectCompletionValue.AspectCompletionKey) {
      AspectCompletionValue.AspectCompletionKey that = (AspectCompletionValue.AspectCompletionKey) o;
      return this.topLevelArtifactContext.equals(that.topLevelArtifactContext())
          && this.actionLookupKey.equals(that.actionLookupKey());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computes ((1 * 1000003) ^ contextHash) * 1000003 ^ keyHash with wrapping int arithmetic. The
    // multiply between the two XORs makes the field order matter, so swapping the two hashes gives
    // a different result.
    int h = 1;
    h *= 1000003;
    h ^= topLevelArtifactContext.hashCode();
    h *= 1000003;
    h ^= actionLookupKey.hashCode();
    return h;
  }

}
