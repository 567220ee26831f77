/*
 * Identifies one action in the evaluation graph as the pair of its owning ActionLookupKey and an
 * index into that owner's actions; every instance reports the ACTION_EXECUTION function name. The
 * unshareable subclass carries the same pair, but the class check in equals keeps it from
 * equalling a plain key with the same pair.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.base.Preconditions;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;

/** The key of one action: the key of the node that holds it and the action's index there. */
public class ActionLookupData implements SkyKey {
  public static final SkyFunctionName NAME = SkyFunctionName.createHermetic("ACTION_EXECUTION");

  private final ActionLookupKey actionLookupKey;
  private final int actionIndex;

  ActionLookupData(ActionLookupKey actionLookupKey, int actionIndex) {
    // A null owner key fails here, so equals, hashCode and toString can use it without a null
    // check.
    this.actionLookupKey = Preconditions.checkNotNull(actionLookupKey);
    this.actionIndex = actionIndex;
  }

  public static ActionLookupData create(ActionLookupKey actionLookupKey, int actionIndex) {
    return new ActionLookupData(actionLookupKey, actionIndex);
  }

  public ActionLookupKey getActionLookupKey() {
    return actionLookupKey;
  }

  @Override
  public SkyFunctionName functionName() {
    return NAME;
  }

  @Override
  public boolean equals(Object o) {
    // Requires the exact same class, so an ActionLookupData and an UnshareableActionLookupData
    // with equal fields are different keys.
    return o != null
        && o.getClass() == getClass()
        && actionIndex == ((ActionLookupData) o).actionIndex
        && actionLookupKey.equals(((ActionLookupData) o).actionLookupKey);
  }

  @Override
  public int hashCode() {
    // The owner's hash times 37 plus the index; e.g. owner hash 10 and index 2 give 372.
    return 37 * actionLookupKey.hashCode() + actionIndex;
  }

  @Override
  public String toString() {
    // Prints as the owner key, then "#", then the index.
    return actionLookupKey + "#" + actionIndex;
  }

  /** The key of an action whose result is not shared with other builds. */
  public static final class UnshareableActionLookupData extends ActionLookupData {
    UnshareableActionLookupData(ActionLookupKey actionLookupKey, int actionIndex) {
      super(actionLookupKey, actionIndex);
    }
  }
}
