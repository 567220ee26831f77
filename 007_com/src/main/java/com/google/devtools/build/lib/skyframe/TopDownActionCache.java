package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.actions.ActionLookupData;
import com.google.devtools.build.lib.actionsketch.ActionSketch;

import javax.annotation.Nullable;

/**
 * An interface for a cache lookup for {@link ActionExecutionValue}s.
 */
public interface TopDownActionCache {
  /**
   * Returns the cached {@link ActionExecutionValue}, or null if no entry in the cache.
   */
  @Nullable
  ActionExecutionValue get(ActionSketch actionSketch, ActionLookupData actionLookupData);

  /** Puts the entry in the cache. */
  void put(ActionSketch actionSketch, ActionExecutionValue value);
}
