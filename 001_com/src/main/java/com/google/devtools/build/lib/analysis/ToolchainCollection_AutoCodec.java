/*
 * Serializes a ToolchainCollection by writing only its private contextMap field, read through a
 * VarHandle, and rebuilds it through a builder that receives the decoded map from the asynchronous
 * deserialization context. The constructor gets private access once, and serialize and
 * deserializeDeferred must stay mirrored: the one map written is the one value read back.
 */
package com.google.devtools.build.lib.analysis;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class ToolchainCollection_AutoCodec extends DeferredObjectCodec<ToolchainCollection> {
  private final VarHandle contextMapHandle;

  ToolchainCollection_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      lookup = MethodHandles.privateLookupIn(ToolchainCollection.class, MethodHandles.lookup());
      // The result is discarded; this call only makes construction fail early with
      // IllegalStateException if private access to Record is denied.
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      contextMapHandle =
          lookup.findVarHandle(ToolchainCollection.class, "contextMap", ImmutableMap.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A missing contextMap field of type ImmutableMap means this codec no longer matches the
      // class, which is treated as impossible.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ToolchainCollection> getEncodedClass() {
    return ToolchainCollection.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(
      SerializationContext context, ToolchainCollection obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize(
        ((ImmutableMap<String, UnloadedToolchainContext>) contextMapHandle.get(obj)),
        codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue<ToolchainCollection> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ToolchainCollection_AutoCodec.Builder builder =
        new ToolchainCollection_AutoCodec.Builder();
    // The setter may run after this method returns, so the builder goes back with contextMap still
    // null until the context fills it.
    context.deserialize(codedIn, builder, ToolchainCollection_AutoCodec.Builder::setContextMap);
    return builder;
  }

  class Builder implements DeferredObjectCodec.DeferredValue<ToolchainCollection> {
    private ImmutableMap<String, UnloadedToolchainContext> contextMap;

    private static void setContextMap(
        ToolchainCollection_AutoCodec.Builder builder,
        Object value) {
      builder.contextMap = ((ImmutableMap<String, UnloadedToolchainContext>) value);
    }

    @Override
    public ToolchainCollection call() {
      // Builds from whatever contextMap holds at call time, so it yields a null map if invoked
      // before the setter has run.
      return new ToolchainCollection(contextMap);
    }
  }
}
