/*
 * Serializes a Flag as its single private chunks list, read through a VarHandle obtained with a
 * private lookup, and rebuilds it by passing the decoded list to the Flag constructor inside a
 * Builder.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Flag;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class CcToolchainFeatures_Flag_AutoCodec extends DeferredObjectCodec<Flag> {

  private final VarHandle chunksHandle;

  CcToolchainFeatures_Flag_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      // The private lookup in Flag lets the handle read the private chunks field; if access is
      // denied, the constructor throws IllegalStateException.
      lookup = MethodHandles.privateLookupIn(Flag.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(java.lang.Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      chunksHandle =
          lookup.findVarHandle(
              Flag.class,
              "chunks",
              com.google.common.collect.ImmutableList.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // Thrown when Flag has no chunks field declared as ImmutableList, so a rename or type change
      // fails at codec construction rather than during serialization.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<Flag> getEncodedClass() {
    return Flag.class;
  }
  @Override
  public boolean autoRegister() {
    return true;
  }
  @Override
  public void serialize(
      SerializationContext context, Flag obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {

    // The list is delegated to the context, so the encoding of its elements is left to the
    // context. The cast fixes the return type of the VarHandle call.
    context.serialize((com.google.common.collect.ImmutableList) chunksHandle.get(obj), codedOut);

  }

  @Override
  public DeferredValue<Flag> deserializeDeferred(AsyncDeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    // Nothing else is read for a Flag, so this one value is its whole encoding.
    context.deserialize(
        codedIn, builder, Builder::setChunks);
    return builder;
  }

  /**
   * call() wraps whatever setChunks stored; if the value has not arrived yet, chunks is still
   * null.
   */
  class Builder implements DeferredValue<Flag> {
    private com.google.common.collect.ImmutableList chunks;
    private static void setChunks(Builder builder, Object value) {
      builder.chunks = (com.google.common.collect.ImmutableList) value;
    }
    @Override
    public Flag call() {
      return new Flag(chunks);
    }
  }
}
