/*
 * Writes and reads a CcToolchainVariables.StringValue as its single private String field, value.
 * serialize reads the field through a handle set up in the constructor and lets the context encode
 * it. deserializeDeferred hands a Builder and its setter to the context and returns the Builder,
 * whose call() wraps the string in a new StringValue.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class CcToolchainVariables_StringValue_AutoCodec extends DeferredObjectCodec<CcToolchainVariables.StringValue> {
  private final VarHandle valueHandle;

  CcToolchainVariables_StringValue_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      // The handle can only reach a private field through a private lookup; if that is denied, the
      // constructor throws IllegalStateException.
      lookup = MethodHandles.privateLookupIn(CcToolchainVariables.StringValue.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // The name value and the exact type String must both match the field, otherwise the codec
      // fails to build with AssertionError.
      valueHandle = lookup.findVarHandle(CcToolchainVariables.StringValue.class, "value", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<CcToolchainVariables.StringValue> getEncodedClass() {
    return CcToolchainVariables.StringValue.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(SerializationContext context, CcToolchainVariables.StringValue obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The encoded form is this one string and nothing more, which is exactly what
    // deserializeDeferred reads back.
    context.serialize((String) valueHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    // The context calls setValue with the decoded string when it is ready, so the builder is
    // returned before it is necessarily filled.
    context.deserialize(codedIn, builder, Builder::setValue);
    return builder;
  }

  class Builder implements DeferredValue<CcToolchainVariables.StringValue> {
    private String value;

    private static void setValue(Builder builder, Object value) {
      builder.value = (String) value;
    }

    @Override
    public CcToolchainVariables.StringValue call() {
      // Uses the string stored by setValue; if that never ran, null is passed.
      return new CcToolchainVariables.StringValue(value);
    }
  }
}
