/*
 * Serializes a SingleChunkFlag as exactly one value, its private chunk field of type
 * CcToolchainVariables.StringChunk. It rebuilds the object through a Builder that passes that
 * value to the SingleChunkFlag constructor. The field is read with a VarHandle resolved once in
 * the constructor.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Flag.SingleChunkFlag;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class CcToolchainFeatures_Flag_SingleChunkFlag_AutoCodec extends DeferredObjectCodec<SingleChunkFlag> {

  private final VarHandle chunkHandle;

  CcToolchainFeatures_Flag_SingleChunkFlag_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      // SingleChunkFlag is nested in Flag, which is nested in CcToolchainFeatures; the private
      // lookup targets the innermost class, which declares the chunk field.
      lookup = MethodHandles.privateLookupIn(SingleChunkFlag.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(java.lang.Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      chunkHandle =
          lookup.findVarHandle(
              SingleChunkFlag.class,
              "chunk",
              com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.StringChunk.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // Reached if there is no field named chunk with declared type StringChunk, so a change to
      // SingleChunkFlag's field shows up as soon as the codec is built.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<SingleChunkFlag> getEncodedClass() {
    return SingleChunkFlag.class;
  }
  @Override
  public boolean autoRegister() {
    return true;
  }
  @Override
  public void serialize(
      SerializationContext context, SingleChunkFlag obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {

    // The chunk is delegated to the context instead of being written part by part, so this codec
    // does not depend on StringChunk's layout.
    context.serialize((com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.StringChunk) chunkHandle.get(obj), codedOut);

  }

  @Override
  public DeferredValue<SingleChunkFlag> deserializeDeferred(AsyncDeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    // This single read must mirror the single write in serialize; a new field would need a
    // matching write, read, setter and constructor argument in the same position.
    context.deserialize(
        codedIn, builder, Builder::setChunk);
    return builder;
  }

  class Builder implements DeferredValue<SingleChunkFlag> {
    private com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.StringChunk chunk;
    private static void setChunk(Builder builder, Object value) {
      // A value of another type at this position in the stream fails this cast with
      // ClassCastException.
      builder.chunk = (com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.StringChunk) value;
    }
    @Override
    public SingleChunkFlag call() {
      return new SingleChunkFlag(chunk);
    }
  }
}
