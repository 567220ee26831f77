/*
 * Holds an action paired with its lookup data as an immutable value whose equality, hash and
 * string form all come from exactly those two fields, so pairs can serve as map keys or set
 * members.
 */
package com.google.devtools.build.lib.skyframe.rewinding;

import com.google.devtools.build.lib.actions.Action;
import com.google.devtools.build.lib.actions.ActionLookupData;

final class AutoValue_ActionRewindStrategy_ActionAndLookupData extends ActionRewindStrategy.ActionAndLookupData {

  private final ActionLookupData lookupData;
  private final Action action;

  AutoValue_ActionRewindStrategy_ActionAndLookupData(
      ActionLookupData lookupData,
      Action action) {
    // Both fields are rejected when null, which lets equals and hashCode below dereference them
    // without checks.
    if (lookupData == null) {
      throw new NullPointerException("Null lookupData");
    }
    this.lookupData = lookupData;
    if (action == null) {
      throw new NullPointerException("Null action");
    }
    this.action = action;
  }

  @Override
  ActionLookupData lookupData() {
    return lookupData;
  }

  @Override
  Action action() {
    return action;
  }

  @Override
  public String toString() {
    return "ActionAndLookupData{"
        + "lookupData=" + lookupData + ", "
        + "action=" + action
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any instance of the parent type and reads its fields through accessors, so equality
    // does not depend on the concrete class.
    if (o instanceof ActionRewindStrategy.ActionAndLookupData) {
      ActionRewindStrategy.ActionAndLookupData that = (ActionRewindStrategy.ActionAndLookupData) o;
      return this.lookupData.equals(that.lookupData())
          && this.action.equals(that.action());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.lookupData.hashCode();
    h$ *= 1000003;
    h$ ^= this.action.hashCode();
    return h$;
  }

}
