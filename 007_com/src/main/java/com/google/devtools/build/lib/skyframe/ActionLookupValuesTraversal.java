package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.actions.ActionLookupKey;
import com.google.devtools.build.lib.analysis.ConfiguredTarget;
import com.google.devtools.build.skyframe.SkyValue;

/** Rules for walking the action lookup values of the analysis graph. */
public final class ActionLookupValuesTraversal {
  private ActionLookupValuesTraversal() {}

  /**
   * Whether the value stored under {@code key} is a configured target analyzed under another key,
   * as for an alias or a target whose configuration a transition changed; its actions belong to
   * that other key.
   */
  public static boolean isDelegatedConfiguredTargetValue(ActionLookupKey key, SkyValue value) {
    return value instanceof ConfiguredTarget target && !key.equals(target.getLookupKey());
  }
}
