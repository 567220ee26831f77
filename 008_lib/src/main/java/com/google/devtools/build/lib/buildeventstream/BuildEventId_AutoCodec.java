/*
 * Encodes a BuildEventId as the single protobuf message it wraps, read from its private protoid
 * field through a memory offset. serialize writes a presence flag and then the message.
 * deserialize reads the flag, parses the message into a fresh builder and passes the built
 * message, or null, to the BuildEventId constructor.
 */
package com.google.devtools.build.lib.buildeventstream;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

// Implementation of {@link ObjectCodec} for {@link BuildEventId}.
class BuildEventId_AutoCodec implements ObjectCodec<BuildEventId> {

  /**
   * The offset is resolved once in the constructor and reused for every object serialized.
   */
  private final long protoid_offset;

  BuildEventId_AutoCodec() {
    try {
      protoid_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BuildEventId.class.getDeclaredField("protoid"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, BuildEventId input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    BuildEventStreamProtos.BuildEventId protoid =
        (BuildEventStreamProtos.BuildEventId)
            UnsafeProvider.getInstance().getObject(input, protoid_offset);
    if (protoid != null) {
      codedOut.writeBoolNoTag(true);
      // writeMessageNoTag prefixes the message with its length, which lets readMessage below know
      // where the message ends in the stream.
      codedOut.writeMessageNoTag(protoid);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public BuildEventId deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    BuildEventStreamProtos.BuildEventId protoid = null;
    // A false flag skips parsing entirely, leaving protoid null for the constructor.
    if (codedIn.readBool()) {
      BuildEventStreamProtos.BuildEventId.Builder builder =
          BuildEventStreamProtos.BuildEventId.newBuilder();
      // The empty registry means no extensions are recognised while parsing.
      codedIn.readMessage(builder, ExtensionRegistryLite.getEmptyRegistry());
      protoid = builder.build();
    }
    return new BuildEventId(protoid);
  }

  @Override
  public Class<BuildEventId> getEncodedClass() {
    return BuildEventId.class;
  }
}
