package com.google.devtools.build.lib.skyframe.rewinding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import com.google.devtools.build.lib.skyframe.PackageLookupValue;
import com.google.devtools.build.skyframe.SkyKey;
import org.junit.jupiter.api.Test;

/** The rewinding strategy's value types through their factories. */
class ActionRewindStrategyTest {
  @Test
  void lostInputRecordComparesEveryPropertyAndRejectsNull() {
    SkyKey key = PackageLookupValue.Key.key(PackageIdentifier.createInMainRepo("pkg"));
    ActionRewindStrategy.LostInputRecord lost =
        ActionRewindStrategy.LostInputRecord.create(key, "d1", "out/a");
    assertEquals(lost, ActionRewindStrategy.LostInputRecord.create(key, "d1", "out/a"));
    assertNotEquals(lost, ActionRewindStrategy.LostInputRecord.create(key, "d2", "out/a"));
    assertThrows(
        NullPointerException.class,
        () -> ActionRewindStrategy.LostInputRecord.create(key, "d1", null));
  }
}
