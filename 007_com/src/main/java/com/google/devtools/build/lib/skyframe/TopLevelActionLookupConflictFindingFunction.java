/*
 * Declares the key for finding action conflicts under one top-level action lookup key, given the
 * top-level artifact context. The record compares both components, and functionName routes the key
 * to the function registered as TOP_LEVEL_ACTION_LOOKUP_CONFLICT_FINDING.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.actions.ActionLookupKey;
import com.google.devtools.build.lib.analysis.TopLevelArtifactContext;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;

/** Finds the action conflicts under a top-level target or aspect. */
public final class TopLevelActionLookupConflictFindingFunction {
  /**
   * No instances are made; the class only scopes its key.
   */
  private TopLevelActionLookupConflictFindingFunction() {}

  /** The key of the conflicts under a top-level key, for the outputs requested. */
  public record Key(ActionLookupKey actionLookupKey, TopLevelArtifactContext topLevelArtifactContext)
      implements SkyKey {
    private static final SkyFunctionName TOP_LEVEL_CONFLICTS =
        SkyFunctionName.createHermetic("TOP_LEVEL_ACTION_LOOKUP_CONFLICT_FINDING");

    /**
     * Checks both components for null on every construction, including construction through
     * create.
     */
    public Key {
      Preconditions.checkNotNull(actionLookupKey);
      Preconditions.checkNotNull(topLevelArtifactContext);
    }

    /**
     * Returns a fresh record without interning, so equal keys may be distinct objects.
     */
    public static Key create(
        ActionLookupKey actionLookupKey, TopLevelArtifactContext topLevelArtifactContext) {
      return new Key(actionLookupKey, topLevelArtifactContext);
    }

    @Override
    public SkyFunctionName functionName() {
      return TOP_LEVEL_CONFLICTS;
    }
  }
}
