/*
 * Encodes a BooleanValue as one raw protobuf bool, which it reads from the object's private value
 * field through a VarHandle. Decoding reads the bool back into a Builder, and the Builder's call()
 * constructs a new BooleanValue from it. Unlike the object-valued codecs beside it, this one
 * bypasses the serialization context and reads the stream synchronously, so the Builder is already
 * complete when deserializeDeferred returns.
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

class CcToolchainVariables_BooleanValue_AutoCodec
    extends DeferredObjectCodec<CcToolchainVariables.BooleanValue> {
  private static final VarHandle valueHandle;
  static {
    try {
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(
                    CcToolchainVariables.BooleanValue.class, MethodHandles.lookup());
      // boolean.class matches only a primitive boolean field; a Boolean wrapper field would make
      // the lookup throw.
      valueHandle =
          lookup.findVarHandle(
                  CcToolchainVariables.BooleanValue.class,
                  "value",
                  boolean.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<CcToolchainVariables.BooleanValue> getEncodedClass() {
    return CcToolchainVariables.BooleanValue.class;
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
      CcToolchainVariables.BooleanValue input) {
    // The answer is fixed for all inputs and never depends on the stored flag.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context,
      CcToolchainVariables.BooleanValue input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The VarHandle returns Object, so the cast unboxes it. writeBoolNoTag writes a varint with no
    // field tag: true becomes the single byte 1 and false the byte 0.
    codedOut.writeBoolNoTag((boolean) valueHandle.get(input));
  }

  @Override
  public DeferredValue deserializeDeferred(
      AsyncDeserializationContext context,
      CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Reads the one varint that serialize wrote; any nonzero varint decodes as true.
    builder.value = codedIn.readBool();
    return builder;
  }

  class Builder implements DeferredValue<CcToolchainVariables.BooleanValue> {
    private boolean value;

    @Override
    public CcToolchainVariables.BooleanValue call() {
      return
          new CcToolchainVariables.BooleanValue(value);
    }
  }
}
