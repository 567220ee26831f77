/*
 * Serializes a Variables object as three values handed in turn to the serialization context: its
 * parent, its map of variable values and its map of string variables, each read from a private
 * field through a memory offset. Unlike the other codecs here, it writes no presence flags or
 * counts of its own, and the context encodes each value with whatever codec fits it. Decoding
 * reads the three values in the same order and passes them to the constructor.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Variables;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Variables.VariableValue;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import javax.annotation.Nullable;

class CcToolchainFeatures_Variables_AutoCodec implements ObjectCodec<CcToolchainFeatures.Variables> {
  private final long parentOffset;
  private final long variablesMapOffset;
  private final long stringVariablesMapOffset;

  /**
   * All three offsets are resolved by field name at construction, and a missing field raises
   * IllegalStateException.
   */
  CcToolchainFeatures_Variables_AutoCodec() {
    try {
      parentOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(Variables.class.getDeclaredField("parent"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      variablesMapOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(Variables.class.getDeclaredField("variablesMap"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      stringVariablesMapOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(Variables.class.getDeclaredField("stringVariablesMap"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, Variables input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Parent may be null, as its annotation says. A non-null parent is itself a Variables, so a
    // chain of parents is written nested, ahead of this object's own maps.
    @Nullable
    Variables parent =
        (Variables) UnsafeProvider.getInstance().getObject(input, parentOffset);
    context.serialize(parent, codedOut);
    @SuppressWarnings("unchecked")
    ImmutableMap<String, VariableValue> variablesMap =
        (ImmutableMap<String, VariableValue>)
            UnsafeProvider.getInstance().getObject(input, variablesMapOffset);
    // The maps are passed whole to the context rather than entry by entry, so their layout is
    // decided by the context's map handling.
    context.serialize(variablesMap, codedOut);
    @SuppressWarnings("unchecked")
    ImmutableMap<String, String> stringVariablesMap =
        (ImmutableMap<String, String>)
            UnsafeProvider.getInstance().getObject(input, stringVariablesMapOffset);
    context.serialize(stringVariablesMap, codedOut);
  }

  @Override
  public Variables deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Reads follow the write order parent, variablesMap, stringVariablesMap, and the casts rely on
    // that order matching.
    @Nullable Variables parent = (Variables) context.deserialize(codedIn);
    ImmutableMap<String, VariableValue> variablesMap =
        (ImmutableMap<String, VariableValue>) context.deserialize(codedIn);
    ImmutableMap<String, String> stringVariablesMap =
        (ImmutableMap<String, String>) context.deserialize(codedIn);
    // The constructor receives the three decoded values in its parameter order.
    return new Variables(
        parent,
        variablesMap,
        stringVariablesMap);
  }

  /**
   * Reports Variables as the class this codec encodes.
   */
  @Override
  public Class<Variables> getEncodedClass() {
    return Variables.class;
  }
}
