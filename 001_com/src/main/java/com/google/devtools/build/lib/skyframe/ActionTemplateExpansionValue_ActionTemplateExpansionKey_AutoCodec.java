/*
 * Encodes an ActionTemplateExpansionValue.ActionTemplateExpansionKey as its actionLookupKey
 * followed by its int actionIndex. The decoded keys are interned. Both fields are reached through
 * Unsafe offsets computed once. Decoding allocates the key without a constructor and fills the
 * fields straight from the stream. The constructor refuses to build the codec unless the key has
 * exactly two serializable fields.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.InterningObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.RuntimeHelpers;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

// spotless:off
/** AutoCodec for {@link ActionTemplateExpansionValue.ActionTemplateExpansionKey}. */
class ActionTemplateExpansionValue_ActionTemplateExpansionKey_AutoCodec extends InterningObjectCodec<ActionTemplateExpansionValue.ActionTemplateExpansionKey> {
  /**
   * Memory offsets of the two private fields, used for every Unsafe get and put.
   */
  private final long actionLookupKeyHandle;
  private final long actionIndexHandle;

  ActionTemplateExpansionValue_ActionTemplateExpansionKey_AutoCodec() {
    int fieldCount = RuntimeHelpers.getSerializableFieldCount(ActionTemplateExpansionValue.ActionTemplateExpansionKey.class);
    // Any change in the number of serializable fields would leave fields out of this fixed
    // two-field encoding, so construction fails instead.
    if (fieldCount != 2) {
      throw new IllegalStateException("ActionTemplateExpansionValue.ActionTemplateExpansionKey's AutoCodec expected 2 fields, but there were " + fieldCount + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
    }
    try {
      actionLookupKeyHandle = UnsafeProvider.unsafe().objectFieldOffset(ActionTemplateExpansionValue.ActionTemplateExpansionKey.class.getDeclaredField("actionLookupKey"));
      actionIndexHandle = UnsafeProvider.unsafe().objectFieldOffset(ActionTemplateExpansionValue.ActionTemplateExpansionKey.class.getDeclaredField("actionIndex"));
    } catch (NoSuchFieldException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ActionTemplateExpansionValue.ActionTemplateExpansionKey> getEncodedClass() {
    return ActionTemplateExpansionValue.ActionTemplateExpansionKey.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ActionTemplateExpansionValue.ActionTemplateExpansionKey intern(ActionTemplateExpansionValue.ActionTemplateExpansionKey input) {
    // Hands interning to the key class's own intern method.
    return ActionTemplateExpansionValue.ActionTemplateExpansionKey.intern(input);
  }

  @Override
  public void serialize(SerializationContext context, ActionTemplateExpansionValue.ActionTemplateExpansionKey obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The lookup key goes through the context as a nested object; the index is written raw with no
    // tag.
    context.serialize(UnsafeProvider.unsafe().getObject(obj, actionLookupKeyHandle), codedOut);
    // writeInt32NoTag uses a varint: an index of 3 takes one byte, 300 takes two, and a negative
    // index takes ten.
    codedOut.writeInt32NoTag(UnsafeProvider.unsafe().getInt(obj, actionIndexHandle));
  }

  @Override
  public ActionTemplateExpansionValue.ActionTemplateExpansionKey deserializeInterned(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    ActionTemplateExpansionValue.ActionTemplateExpansionKey obj;
    try {
      // Allocates the key without calling any constructor; both fields are set below.
      obj = (ActionTemplateExpansionValue.ActionTemplateExpansionKey)UnsafeProvider.unsafe().allocateInstance(ActionTemplateExpansionValue.ActionTemplateExpansionKey.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    context.deserialize(codedIn, obj, actionLookupKeyHandle);
    // Reads the int with readInt32, which matches writeInt32NoTag, and must come after the lookup
    // key because serialize wrote it second.
    UnsafeProvider.unsafe().putInt(obj, actionIndexHandle, codedIn.readInt32());
    return obj;
  }
}
