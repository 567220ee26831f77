/*
 * Serializes StructureValue, which holds one immutable map from String to VariableValue. It reads
 * that private map through a precomputed field offset and passes it to the SerializationContext.
 * Deserialize decodes one object, casts it to the map type and passes it to the StructureValue
 * constructor, so the stream holds nothing but the map's own encoding.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.StructureValue;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

@SuppressWarnings("unchecked")
class CcToolchainVariables_StructureValue_AutoCodec implements ObjectCodec<StructureValue> {
  /**
   * Looked up once per codec instance; a missing value field stops construction with
   * IllegalStateException.
   */
  private final long value_offset;

  CcToolchainVariables_StructureValue_AutoCodec() {
    try {
      value_offset = UnsafeProvider.unsafe()
          .objectFieldOffset(StructureValue.class.getDeclaredField("value"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  public void serialize(SerializationContext context, StructureValue input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    final com.google.common.collect.ImmutableMap<java.lang.String, com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.VariableValue> valueCopy = (com.google.common.collect.ImmutableMap<java.lang.String, com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.VariableValue>)
        UnsafeProvider.unsafe().getObject(input, value_offset);

    // The map's entries and their VariableValue values are written by whatever codecs the context
    // selects for them.
    context.serialize(valueCopy, codedOut);
  }
  @Override
  @SuppressWarnings({"unchecked"})
  public StructureValue deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Because of erasure, the cast checks only that the object is an ImmutableMap; key and value
    // types are not checked here.
    final com.google.common.collect.ImmutableMap<java.lang.String, com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.VariableValue> value_value = (com.google.common.collect.ImmutableMap<java.lang.String, com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.VariableValue>)
      context.deserialize(codedIn);

    return new StructureValue(value_value);
  }

  @Override
  public Class<StructureValue> getEncodedClass() {
    return StructureValue.class;
  }
}
