/*
 * Serializes a StringValue as its private String field, value, which it reads through a VarHandle
 * and hands to the serialization context. Decoding creates a Builder, has the context pass the
 * decoded String to setValue, and returns the Builder. The Builder's call() then constructs a new
 * StringValue. The stream carries only that one String.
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

class CcToolchainVariables_StringValue_AutoCodec
    extends DeferredObjectCodec<CcToolchainVariables.StringValue> {
  private static final VarHandle valueHandle;
  static {
    try {
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(
                    CcToolchainVariables.StringValue.class, MethodHandles.lookup());
      // The lookup needs a field named value declared exactly as String; a mismatch throws during
      // class initialization.
      valueHandle =
          lookup.findVarHandle(
                  CcToolchainVariables.StringValue.class,
                  "value",
                  String.class);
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
  public SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(
      CcToolchainVariables.StringValue input) {
    // Returns the same answer for every input, whatever its string is.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context,
      CcToolchainVariables.StringValue input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The context encodes the String; no bytes are written directly to codedOut here.
    context.serialize(valueHandle.get(input), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(
      AsyncDeserializationContext context,
      CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The decoded String is passed to setValue instead of being returned.
    context.deserialize(
        codedIn,
        builder,
        CcToolchainVariables_StringValue_AutoCodec.Builder::setValue);
    return builder;
  }

  class Builder implements DeferredValue<CcToolchainVariables.StringValue> {
    private String value;

    private static void setValue(Builder builder, Object value) {
      // A decoded object that is not a String throws ClassCastException here.
      builder.value = (String) value;
    }

    @Override
    public CcToolchainVariables.StringValue call() {
      return
          new CcToolchainVariables.StringValue(value);
    }
  }
}
