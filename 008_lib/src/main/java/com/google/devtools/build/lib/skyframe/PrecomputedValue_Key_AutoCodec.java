/*
 * Encodes and decodes a PrecomputedValue.Key as its single string argument, written as a presence
 * flag and an optional string, and rebuilds the key through PrecomputedValue.Key.create.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class PrecomputedValue_Key_AutoCodec implements ObjectCodec<PrecomputedValue.Key> {
  private final long arg_offset;
  PrecomputedValue_Key_AutoCodec() {
    try {
      // The arg field is declared on AbstractSkyKey, not on Key, so its offset is taken from the
      // superclass; that offset then applies to any Key object, which inherits the field.
      this.arg_offset = UnsafeProvider.getInstance().objectFieldOffset(
          AbstractSkyKey.class.getDeclaredField("arg"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void serialize(SerializationContext context, PrecomputedValue.Key input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    // The inherited field is read as a String; an argument of another type would fail this cast
    // with ClassCastException.
    String arg = (String) (String) UnsafeProvider.getInstance().getObject(input, this.arg_offset);
    if (arg != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, arg, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public PrecomputedValue.Key deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String arg = null;
    if (codedIn.readBool()) {
      arg = (String) (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    // The key is recreated through create with the decoded, possibly null, argument rather than
    // through a constructor.
    return PrecomputedValue.Key.create(arg);
  }
  @Override
  public Class<PrecomputedValue.Key> getEncodedClass() {
    return PrecomputedValue.Key.class;
  }
}
