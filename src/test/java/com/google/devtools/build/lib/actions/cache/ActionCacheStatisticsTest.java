/*
 * Builds an action cache statistics protobuf message with counters and one miss detail, and checks
 * that it parses back to an equal message.
 */
package com.google.devtools.build.lib.actions.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.devtools.build.lib.actions.cache.Protos.ActionCacheStatistics;
import org.junit.jupiter.api.Test;

/** Action cache statistics through build, serialize and parse. */
class ActionCacheStatisticsTest {
  @Test
  void statisticsRoundTrip() throws Exception {
    ActionCacheStatistics stats = ActionCacheStatistics.newBuilder()
        .setSizeInBytes(1024).setHits(3).setMisses(2).setLoadTimeInMs(7)
        .setCacheCheckSemaphoreWaitTimeInMs(5)
        .addMissDetails(ActionCacheStatistics.MissDetail.newBuilder()
            .setReason(ActionCacheStatistics.MissReason.DIFFERENT_FILES).setCount(2))
        .build();
    // Protobuf message equality compares every field that was set, including the repeated miss
    // detail with its reason and count of 2.
    assertEquals(stats, ActionCacheStatistics.parseFrom(stats.toByteArray()));
  }
}
