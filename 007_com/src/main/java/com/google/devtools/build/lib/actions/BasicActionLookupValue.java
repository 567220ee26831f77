/*
 * Stores the actions that one analysis registered, as one immutable list that subclasses set once
 * through the protected constructor.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.devtools.build.skyframe.SkyValue;

/** A value that owns the actions its analysis registered. */
public class BasicActionLookupValue implements SkyValue {
  private final ImmutableList<ActionAnalysisMetadata> actions;

  protected BasicActionLookupValue(ImmutableList<ActionAnalysisMetadata> actions) {
    // A null list fails here with NullPointerException, so the field is never null.
    this.actions = Preconditions.checkNotNull(actions);
  }
}
