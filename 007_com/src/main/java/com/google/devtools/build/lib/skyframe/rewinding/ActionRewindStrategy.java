package com.google.devtools.build.lib.skyframe.rewinding;

import com.google.auto.value.AutoValue;
import com.google.devtools.build.lib.actions.Action;
import com.google.devtools.build.lib.actions.ActionLookupData;
import com.google.devtools.build.skyframe.SkyKey;

/** Decides which actions to run again when inputs of a failed action were lost. */
public final class ActionRewindStrategy {
  private ActionRewindStrategy() {}

  /** An action to run again and the key of its execution. */
  @AutoValue
  abstract static class ActionAndLookupData {
    abstract ActionLookupData lookupData();

    abstract Action action();

    static ActionAndLookupData create(ActionLookupData lookupData, Action action) {
      return new AutoValue_ActionRewindStrategy_ActionAndLookupData(lookupData, action);
    }
  }

  /** An input lost to the key that failed: the input's digest and exec path. */
  @AutoValue
  abstract static class LostInputRecord {
    abstract SkyKey failedKey();

    abstract String lostInputDigest();

    abstract String lostInputPath();

    static LostInputRecord create(SkyKey failedKey, String lostInputDigest, String lostInputPath) {
      return new AutoValue_ActionRewindStrategy_LostInputRecord(
          failedKey, lostInputDigest, lostInputPath);
    }
  }
}
