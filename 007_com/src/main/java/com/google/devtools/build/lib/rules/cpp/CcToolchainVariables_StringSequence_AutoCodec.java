/*
 * Serializes StringSequence by writing its single values field through the SerializationContext.
 * It rebuilds the object by passing the decoded value to the StringSequence constructor. The field
 * offset is resolved once in the constructor and is used to read the private field without an
 * accessor.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.StringSequence;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

@SuppressWarnings("unchecked")
class CcToolchainVariables_StringSequence_AutoCodec implements ObjectCodec<StringSequence> {
  /**
   * Offset of the values field; if that field is missing, building the codec throws
   * IllegalStateException.
   */
  private final long values_offset;

  CcToolchainVariables_StringSequence_AutoCodec() {
    try {
      values_offset = UnsafeProvider.unsafe()
          .objectFieldOffset(StringSequence.class.getDeclaredField("values"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  public void serialize(SerializationContext context, StringSequence input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    final java.lang.Iterable<java.lang.String> valuesCopy = (java.lang.Iterable<java.lang.String>)
        UnsafeProvider.unsafe().getObject(input, values_offset);

    // The field is declared only as Iterable<String>, so the bytes written depend on the codec the
    // context chooses for the runtime object.
    context.serialize(valuesCopy, codedOut);
  }
  @Override
  @SuppressWarnings({"unchecked"})
  public StringSequence deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Unchecked cast: whatever object the context decodes is handed to the constructor as an
    // Iterable of strings.
    final java.lang.Iterable<java.lang.String> values_value = (java.lang.Iterable<java.lang.String>)
      context.deserialize(codedIn);

    return new StringSequence(values_value);
  }

  @Override
  public Class<StringSequence> getEncodedClass() {
    return StringSequence.class;
  }
}
