/*
 * Serializes a BooleanValue as a single untagged protobuf boolean and reads it straight back.
 * Unlike codecs that delegate their fields to the context, both directions work on the stream
 * directly. The Builder therefore already holds its value when deserializeDeferred returns.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.BooleanValue;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class CcToolchainVariables_BooleanValue_AutoCodec extends DeferredObjectCodec<BooleanValue> {

  private final VarHandle valueHandle;

  CcToolchainVariables_BooleanValue_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      lookup = MethodHandles.privateLookupIn(BooleanValue.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(java.lang.Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // The handle is typed with primitive boolean, so findVarHandle only succeeds if the field is
      // declared as boolean, not Boolean.
      valueHandle =
          lookup.findVarHandle(
              BooleanValue.class,
              "value",
              boolean.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<BooleanValue> getEncodedClass() {
    return BooleanValue.class;
  }
  @Override
  public boolean autoRegister() {
    return true;
  }
  @Override
  public void serialize(
      SerializationContext context, BooleanValue obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {

    // writeBoolNoTag writes only the one-byte varint for true or false, with no field tag, so the
    // reader must call readBool at the same stream position. The cast makes the VarHandle call
    // return a primitive.
    codedOut.writeBoolNoTag((boolean) valueHandle.get(obj));
  }

  @Override
  public DeferredValue<BooleanValue> deserializeDeferred(AsyncDeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    // The value is read synchronously instead of through context.deserialize, so no setter is
    // needed and it is set before the builder is returned.
    builder.value = codedIn.readBool();
    return builder;
  }

  class Builder implements DeferredValue<BooleanValue> {
    private boolean value;
    @Override
    public BooleanValue call() {
      // Because value was set during deserializeDeferred, call() can build the BooleanValue at any
      // time afterwards.
      return new BooleanValue(value);
    }
  }
}
