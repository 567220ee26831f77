package com.google.devtools.mobileharness.infra.monitoring.proto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.devtools.mobileharness.infra.monitoring.proto.MonitorEntryProto.DeviceData;
import com.google.devtools.mobileharness.infra.monitoring.proto.MonitorEntryProto.HostData;
import com.google.devtools.mobileharness.infra.monitoring.proto.MonitorEntryProto.MonitorEntry;
import com.google.protobuf.Message;
import com.google.protobuf.TextFormat;
import com.google.protobuf.Timestamp;
import org.junit.jupiter.api.Test;

/** Lab filters and monitor entries written and parsed back, in binary and text format. */
class MonitorEntryProtoTest {
  private static <T extends Message> void assertRoundTrips(T message) throws Exception {
    assertEquals(message, message.getParserForType().parseFrom(message.toByteArray()));
    Message.Builder parsed = message.newBuilderForType();
    TextFormat.getParser().merge(TextFormat.printer().printToString(message), parsed);
    assertEquals(message, parsed.build());
  }

  @Test
  void monitorEntryRoundTrips() throws Exception {
    assertRoundTrips(MonitorEntry.newBuilder()
        .setTimestamp(Timestamp.newBuilder().setSeconds(1700000000L).setNanos(5))
        .setHostData(HostData.newBuilder().setHostName("lab-a").setHostIp("127.0.0.2"))
        .addDeviceData(DeviceData.newBuilder().setId("d1").setStatus("IDLE").setModel("m")
            .setVersion("14").setHardware("h").setBuildType("user")
            .addDeviceType("AndroidRealDevice").addDeviceType("AndroidDevice"))
        .addDeviceData(DeviceData.newBuilder().setId("d2").setStatus("BUSY"))
        .build());
  }
}
