/*
 * Converts a BuildConfigurationEvent to and from a protobuf coded stream by reading its eventId
 * and eventProto fields at offsets resolved in the constructor. The id goes through the
 * serialization context. The proto is written directly as a protobuf message after a presence
 * flag. deserialize reads the id, then parses the message into a new builder only when the flag is
 * true.
 */
package com.google.devtools.build.lib.actions;

import com.google.devtools.build.lib.buildeventstream.BuildEventId;
import com.google.devtools.build.lib.buildeventstream.BuildEventStreamProtos;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

class BuildConfigurationEvent_AutoCodec implements ObjectCodec<BuildConfigurationEvent> {
  private final long eventIdOffset;
  private final long eventProtoOffset;

  /**
   * Either lookup throws IllegalStateException when BuildConfigurationEvent lacks a field with
   * that name.
   */
  BuildConfigurationEvent_AutoCodec() {
    try {
      this.eventIdOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BuildConfigurationEvent.class.getDeclaredField("eventId"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.eventProtoOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BuildConfigurationEvent.class.getDeclaredField("eventProto"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  public void serialize(SerializationContext context, BuildConfigurationEvent input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    BuildEventId eventId =
        (BuildEventId) UnsafeProvider.getInstance().getObject(input, eventIdOffset);
    context.serialize(eventId, codedOut);
    BuildEventStreamProtos.BuildEvent eventProto =
        (BuildEventStreamProtos.BuildEvent) UnsafeProvider.getInstance().getObject(input, eventProtoOffset);
    if (eventProto != null) {
      codedOut.writeBoolNoTag(true);
      // writeMessageNoTag prefixes the message with its byte length. readMessage uses that length
      // to know where the message ends and the rest of the stream begins.
      codedOut.writeMessageNoTag(eventProto);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  public BuildConfigurationEvent deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    BuildEventId eventId = (BuildEventId) context.deserialize(codedIn);
    BuildEventStreamProtos.BuildEvent eventProto = null;
    // A false flag leaves eventProto null, matching the single false written for a null field.
    if (codedIn.readBool()) {
      BuildEventStreamProtos.BuildEvent.Builder eventProto_ = BuildEventStreamProtos.BuildEvent.newBuilder();
      // An empty extension registry is passed, so no extensions are resolved while parsing the
      // message.
      codedIn.readMessage(eventProto_, ExtensionRegistryLite.getEmptyRegistry());
      eventProto = eventProto_.build();
    }
    // The constructor receives the id and the parsed or null proto, in stream order.
    return new BuildConfigurationEvent(eventId, eventProto);
  }

  public Class<BuildConfigurationEvent> getEncodedClass() {
    return BuildConfigurationEvent.class;
  }
}
