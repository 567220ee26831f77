/*
 * Writes an IntegerLiteral as its single int value and reads it back into a new IntegerLiteral.
 * The value field's offset is found once in the constructor, and serialize reads the raw int
 * through it. No presence flag or nested context call is involved.
 */
package com.google.devtools.build.lib.syntax;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class IntegerLiteral_AutoCodec implements ObjectCodec<IntegerLiteral> {
  private final long valueOffset;

  IntegerLiteral_AutoCodec() {
    try {
      valueOffset = UnsafeProvider.getInstance().objectFieldOffset(IntegerLiteral.class.getDeclaredField("value"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, IntegerLiteral input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // getInt is used because value is read as a primitive int, not through getObject.
    int valueVal = UnsafeProvider.getInstance().getInt(input, valueOffset);
    // Written untagged as a varint int32, so negative values take ten bytes under protobuf's
    // encoding. Deserialize must read it back with the matching readInt32.
    codedOut.writeInt32NoTag(valueVal);
  }

  @Override
  public IntegerLiteral deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    int value = codedIn.readInt32();
    return new IntegerLiteral(value);
  }

  @Override
  public Class<IntegerLiteral> getEncodedClass() {
    return IntegerLiteral.class;
  }
}
