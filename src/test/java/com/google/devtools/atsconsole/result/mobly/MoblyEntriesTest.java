/*
 * Checks that a summary entry built without skipped or error counts reports the SUMMARY type,
 * reads both counts as zero, and equals an entry built with those counts set to zero explicitly.
 */
package com.google.devtools.atsconsole.result.mobly;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MoblyEntriesTest {

  @Test
  void summaryEntrySetsUnsetCountsToZero() {
    MoblySummaryEntry summary =
        MoblySummaryEntry.builder().setRequested(3).setExecuted(3).setPassed(2).setFailed(1).build();
    assertEquals(MoblyYamlDocEntry.Type.SUMMARY, summary.getType());
    assertEquals(0, summary.skipped());
    assertEquals(0, summary.error());
    assertEquals(
        MoblySummaryEntry.builder()
            .setRequested(3)
            .setExecuted(3)
            .setSkipped(0)
            .setPassed(2)
            .setFailed(1)
            .setError(0)
            .build(),
        summary);
  }
}
