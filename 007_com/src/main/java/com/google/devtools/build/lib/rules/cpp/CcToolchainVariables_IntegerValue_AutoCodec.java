/*
 * Converts IntegerValue objects to and from a protobuf coded stream as a single int32. The
 * constructor looks up the offset of the private value field once. Serialize reads the int
 * straight from the object through that offset, and deserialize reads it back and passes it to the
 * IntegerValue constructor.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.IntegerValue;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

@SuppressWarnings("unchecked")
class CcToolchainVariables_IntegerValue_AutoCodec implements ObjectCodec<IntegerValue> {
  /**
   * Offset of IntegerValue's value field, resolved once and reused by every serialize call.
   */
  private final long value_offset;

  CcToolchainVariables_IntegerValue_AutoCodec() {
    try {
      value_offset = UnsafeProvider.unsafe()
          .objectFieldOffset(IntegerValue.class.getDeclaredField("value"));
    } catch (NoSuchFieldException e) {
      // Without the value field the codec cannot work at all, so construction fails instead of
      // leaving the offset unset.
      throw new IllegalStateException(e);
    }
  }

  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  public void serialize(SerializationContext context, IntegerValue input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    final int valueCopy = UnsafeProvider.unsafe().getInt(input, value_offset);

    // Written without a tag, so deserialize must read exactly one int32 next; negative numbers
    // take ten bytes in this encoding.
    codedOut.writeInt32NoTag(valueCopy);
  }
  @Override
  @SuppressWarnings({"unchecked"})
  public IntegerValue deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    final int value_value = codedIn.readInt32();

    return new IntegerValue(value_value);
  }

  @Override
  public Class<IntegerValue> getEncodedClass() {
    return IntegerValue.class;
  }
}
