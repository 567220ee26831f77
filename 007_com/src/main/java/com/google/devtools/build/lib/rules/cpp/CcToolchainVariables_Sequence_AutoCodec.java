/*
 * Serializes a Sequence as its private ImmutableList field, values, which it reads through a
 * VarHandle and passes whole to the serialization context. The context therefore encodes the list
 * and its elements. Decoding delivers the list to a Builder through setValues, and the Builder's
 * call() wraps it in a new Sequence. Element types are not checked at any point in this codec.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class CcToolchainVariables_Sequence_AutoCodec
    extends DeferredObjectCodec<CcToolchainVariables.Sequence> {
  private static final VarHandle valuesHandle;
  static {
    try {
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(
                    CcToolchainVariables.Sequence.class, MethodHandles.lookup());
      // The field must be named values and declared exactly as ImmutableList; the generic element
      // type does not take part in the lookup.
      valuesHandle =
          lookup.findVarHandle(
                  CcToolchainVariables.Sequence.class,
                  "values",
                  ImmutableList.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<CcToolchainVariables.Sequence> getEncodedClass() {
    return CcToolchainVariables.Sequence.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(
      CcToolchainVariables.Sequence input) {
    // Returns the same answer for every Sequence, regardless of how many elements it has.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context,
      CcToolchainVariables.Sequence input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The whole list goes through a single context call, so an empty list and a long list take the
    // same path here.
    context.serialize(valuesHandle.get(input), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(
      AsyncDeserializationContext context,
      CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The decoded list arrives through setValues rather than as a return value.
    context.deserialize(
        codedIn,
        builder,
        CcToolchainVariables_Sequence_AutoCodec.Builder::setValues);
    return builder;
  }

  class Builder implements DeferredValue<CcToolchainVariables.Sequence> {
    private ImmutableList values;

    private static void setValues(Builder builder, Object value) {
      // The cast uses the raw type. A non-list value throws ClassCastException, but wrong element
      // types are not detected.
      builder.values = (ImmutableList) value;
    }

    @Override
    public CcToolchainVariables.Sequence call() {
      return
          new CcToolchainVariables.Sequence(values);
    }
  }
}
