package com.google.devtools.atsconsole.result.mobly;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.devtools.atsconsole.result.proto.ResultProto.MoblyResult;
import java.util.Optional;
import org.junit.jupiter.api.Test;

class MoblyEntriesTest {

  @Test
  void testEntryBuildsAndRefusesMissingResult() {
    MoblyTestEntry entry =
        MoblyTestEntry.builder()
            .setTestName("test_wifi")
            .setTestClass("WifiTest")
            .setResult(MoblyResult.PASS)
            .setBeginTime(100L)
            .build();
    assertEquals(MoblyYamlDocEntry.Type.RECORD, entry.getType());
    assertEquals(MoblyResult.PASS, entry.getResult());
    assertEquals(Optional.of(100L), entry.getBeginTime());
    assertTrue(entry.getEndTime().isEmpty());

    IllegalStateException e =
        assertThrows(
            IllegalStateException.class,
            () -> MoblyTestEntry.builder().setTestName("t").setTestClass("C").build());
    assertEquals("Missing required properties: result", e.getMessage());
  }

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
