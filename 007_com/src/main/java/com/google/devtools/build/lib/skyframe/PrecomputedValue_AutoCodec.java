/*
 * Converts PrecomputedValue instances to and from a coded protobuf stream by writing its single
 * value field through a serialization context. The field is read through an offset found once in
 * the constructor. Because the field is typed Object, the context receives it as a plain Object
 * and must handle whatever runtime type it holds.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class PrecomputedValue_AutoCodec implements ObjectCodec<PrecomputedValue> {
  /**
   * Offset of the value field in PrecomputedValue, resolved once by name when the codec is
   * created.
   */
  private final long value_offset;

  PrecomputedValue_AutoCodec() {
    try {
      value_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(PrecomputedValue.class.getDeclaredField("value"));
      return;
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(
      SerializationContext context, PrecomputedValue input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Object value = UnsafeProvider.getInstance().getObject(input, value_offset);
    context.serialize(value, codedOut);
  }
  @Override
  public PrecomputedValue deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // No cast is needed because the result goes to the constructor as an Object, so any type the
    // context can rebuild is accepted.
    Object value = context.deserialize(codedIn);
    return new PrecomputedValue(value);
  }
  @Override
  public Class<PrecomputedValue> getEncodedClass() {
    return PrecomputedValue.class;
  }
}
