/*
 * Serializes StructureSequence, whose only field is an immutable list of maps from String to
 * VariableValue. The constructor resolves that field's offset once. Serialize reads the list
 * through the offset and hands the whole list to the SerializationContext, which encodes the
 * nested maps and their values through their own codecs. Deserialize decodes one object from the
 * stream, casts it to the same list type and builds a new StructureSequence from it.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.StructureSequence;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

@SuppressWarnings("unchecked")
class CcToolchainVariables_StructureSequence_AutoCodec implements ObjectCodec<StructureSequence> {
  /**
   * Resolved by the name values; if that field does not exist, the constructor throws
   * IllegalStateException.
   */
  private final long values_offset;

  CcToolchainVariables_StructureSequence_AutoCodec() {
    try {
      values_offset = UnsafeProvider.unsafe()
          .objectFieldOffset(StructureSequence.class.getDeclaredField("values"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  public void serialize(SerializationContext context, StructureSequence input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    final com.google.common.collect.ImmutableList<com.google.common.collect.ImmutableMap<java.lang.String, com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.VariableValue>> valuesCopy = (com.google.common.collect.ImmutableList<com.google.common.collect.ImmutableMap<java.lang.String, com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.VariableValue>>)
        UnsafeProvider.unsafe().getObject(input, values_offset);

    // All nesting is left to the context, so this codec writes nothing of its own; the list, each
    // map and each VariableValue inside it are handled recursively.
    context.serialize(valuesCopy, codedOut);
  }
  @Override
  @SuppressWarnings({"unchecked"})
  public StructureSequence deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Because of erasure, the cast checks only that the object is an ImmutableList; the element
    // types are not checked here.
    final com.google.common.collect.ImmutableList<com.google.common.collect.ImmutableMap<java.lang.String, com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.VariableValue>> values_value = (com.google.common.collect.ImmutableList<com.google.common.collect.ImmutableMap<java.lang.String, com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.VariableValue>>)
      context.deserialize(codedIn);

    return new StructureSequence(values_value);
  }

  @Override
  public Class<StructureSequence> getEncodedClass() {
    return StructureSequence.class;
  }
}
