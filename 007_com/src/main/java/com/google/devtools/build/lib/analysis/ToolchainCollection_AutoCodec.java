/*
 * Serializes a ToolchainCollection as its single private map and rebuilds it from that map.
 * serialize reads the field through a VarHandle bound in the static block. deserializeDeferred has
 * the context pass the decoded map to setContextMap on a Builder and returns the Builder, whose
 * call() wraps the map in a new ToolchainCollection.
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
  @Override
  public Class<ToolchainCollection> getEncodedClass() {
    return ToolchainCollection.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public SerializationLayout getSerializationLayout() {
    return DeferredObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(ToolchainCollection obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, ToolchainCollection obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The whole map is written through the context as one value, so its keys and values are
    // encoded by whatever the context uses for their types.
    context.serialize((ImmutableMap) contextMapHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue<ToolchainCollection> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ToolchainCollection_AutoCodec.Builder builder =
        new ToolchainCollection_AutoCodec.Builder();
    // Only one value is read, which matches the single value serialize writes.
    context.deserialize(codedIn, builder, ToolchainCollection_AutoCodec.Builder::setContextMap);
    return builder;
  }

  @SuppressWarnings("unchecked")
  class Builder implements DeferredValue<ToolchainCollection> {
    private ImmutableMap contextMap;

    private static void setContextMap(
        ToolchainCollection_AutoCodec.Builder builder, Object contextMap) {
      builder.contextMap = (ImmutableMap) contextMap;
    }

    @Override
    @SuppressWarnings("all")
    public ToolchainCollection call() {
      // The map is raw, so the diamond infers the collection's type argument, and the entry types
      // are not checked here.
      return new ToolchainCollection<>(this.contextMap);
    }
  }

  private static final VarHandle contextMapHandle;

  static {
    try {
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(ToolchainCollection.class, MethodHandles.lookup());
      // contextMap must be declared exactly as ImmutableMap; otherwise the lookup throws and the
      // AssertionError stops this class from initializing.
      contextMapHandle = lookup.findVarHandle(ToolchainCollection.class, "contextMap", ImmutableMap.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
}
