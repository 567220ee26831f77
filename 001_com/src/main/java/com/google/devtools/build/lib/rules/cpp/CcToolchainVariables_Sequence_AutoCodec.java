/*
 * Writes and reads a CcToolchainVariables.Sequence as its one field, an ImmutableList named
 * values. serialize passes the whole list to the context, which chooses how to encode the list and
 * its elements. deserializeDeferred fills a Builder through setValues, and call() wraps the
 * decoded list in a new Sequence.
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

class CcToolchainVariables_Sequence_AutoCodec extends DeferredObjectCodec<CcToolchainVariables.Sequence> {
  /**
   * Typed as raw ImmutableList because a VarHandle is bound to the field's erased type.
   */
  private final VarHandle valuesHandle;

  CcToolchainVariables_Sequence_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      lookup = MethodHandles.privateLookupIn(CcToolchainVariables.Sequence.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // Type arguments play no part in this lookup; a missing field or a different erased type
      // fails with AssertionError.
      valuesHandle = lookup.findVarHandle(CcToolchainVariables.Sequence.class, "values", ImmutableList.class);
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
  public void serialize(SerializationContext context, CcToolchainVariables.Sequence obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The list goes out as one object, so an empty list is written the same way as a full one, and
    // elements are not handled here.
    context.serialize((ImmutableList) valuesHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    // The decoded list reaches the builder through setValues, possibly after this method has
    // returned.
    context.deserialize(codedIn, builder, Builder::setValues);
    return builder;
  }

  class Builder implements DeferredValue<CcToolchainVariables.Sequence> {
    private ImmutableList values;

    private static void setValues(Builder builder, Object value) {
      builder.values = (ImmutableList) value;
    }

    @Override
    public CcToolchainVariables.Sequence call() {
      // The raw list goes into the constructor without an element check, and it is null if
      // setValues never ran.
      return new CcToolchainVariables.Sequence(values);
    }
  }
}
