package com.google.devtools.build.v1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.protobuf.Any;
import org.junit.jupiter.api.Test;

/** The build event service's stream request: build, serialize, parse. */
class PublishBuildToolEventStreamRequestTest {
  @Test
  void requestRoundTrips() throws Exception {
    BuildStatus status = BuildStatus.newBuilder().setFinalInvocationId("inv-1").build();
    PublishBuildToolEventStreamRequest request =
        PublishBuildToolEventStreamRequest.newBuilder()
            .setOrderedBuildEvent(OrderedBuildEvent.newBuilder()
                .setInvocationId("inv-1")
                .setSequenceNumber(3)
                .setEvent(BuildEvent.newBuilder()
                    .setBuildFinished(BuildFinished.newBuilder().setStatus(status))))
            .addNotificationKeywords("team=build")
            .setProjectId("proj")
            .setCheckPrecedingLifecycleEventsPresent(true)
            .addStreamMetadata(Any.pack(status))
            .build();
    PublishBuildToolEventStreamRequest parsed =
        PublishBuildToolEventStreamRequest.parseFrom(request.toByteArray());
    assertEquals(request, parsed);
    assertTrue(parsed.hasOrderedBuildEvent());
    assertEquals(status, parsed.getStreamMetadata(0).unpack(BuildStatus.class));
    assertFalse(PublishBuildToolEventStreamRequest.getDefaultInstance().hasOrderedBuildEvent());
  }
}
