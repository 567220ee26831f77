/*
 * Encodes a MessageBundleInfo as two values written through the serialization context: first its
 * messages list, then its creation location. The list is read straight from the private field at a
 * memory offset that the constructor looks up once. The location comes from the public getter.
 * Decoding reads the two values back in the same order and passes them to the MessageBundleInfo
 * constructor, so the order of writes and reads must stay in step.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import net.syralix.java.syntax.Location;

class MessageBundleInfo_AutoCodec implements ObjectCodec<MessageBundleInfo> {
  /**
   * Memory offset of the "messages" field, which serialize uses to read the field when no accessor
   * is called.
   */
  private final long messages_offset;
  MessageBundleInfo_AutoCodec() {
    try {
      messages_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(MessageBundleInfo.class.getDeclaredField("messages"));
    } catch (NoSuchFieldException e) {
      // If the field is missing, the codec could never read the list, so construction fails at
      // once instead of at the first serialize call.
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, MessageBundleInfo input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ImmutableList<Artifact> messages =
        (ImmutableList<Artifact>)
            UnsafeProvider.getInstance().getObject(input, messages_offset);
    context.serialize(messages, codedOut);
    // Written second because deserialize reads the list first and the location after it; swapping
    // these two writes would break decoding.
    context.serialize(input.getCreationLocation(), codedOut);
  }

  @Override
  public MessageBundleInfo deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ImmutableList<Artifact> messages =
        (ImmutableList<Artifact>) context.deserialize(codedIn);
    Location creationLocation = (Location) context.deserialize(codedIn);
    return new MessageBundleInfo(messages, creationLocation);
  }

  @Override
  public Class<MessageBundleInfo> getEncodedClass() {
    return MessageBundleInfo.class;
  }
}
