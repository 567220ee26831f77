/*
 * Serializes a SkylarkType.Simple as its single type field, a Class object read through an Unsafe
 * offset and written by the serialization context. Deserialization decodes that Class and passes
 * it to the SkylarkType.Simple constructor. No flag or other data is written, so the stream holds
 * only the encoded class.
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

@SuppressWarnings("unchecked")
class SkylarkType_Simple_AutoCodec implements ObjectCodec<SkylarkType.Simple> {

  private final long type_offset;

  SkylarkType_Simple_AutoCodec() {
    try {
      // The offset is resolved once when the codec is built. A missing field named type makes the
      // constructor throw IllegalStateException.
      type_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(SkylarkType.Simple.class.getDeclaredField("type"));
    } catch (NoSuchFieldException ex) {
      throw new IllegalStateException(ex);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, SkylarkType.Simple input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Class<?> field_type =
        (Class<?>) UnsafeProvider.getInstance().getObject(input, type_offset);
    // The Class object is written as a whole object through the context, with nothing written by
    // this codec around it.
    context.serialize(field_type, codedOut);
  }

  @Override
  public SkylarkType.Simple deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The cast to Class is unchecked at runtime with respect to its type parameter. A decoded
    // value that is not a Class at all fails with ClassCastException.
    Class<?> type = (Class<?>) context.deserialize(codedIn);
    SkylarkType.Simple result = new SkylarkType.Simple(type);
    return result;
  }

  @Override
  public Class<SkylarkType.Simple> getEncodedClass() {
    return SkylarkType.Simple.class;
  }
}
