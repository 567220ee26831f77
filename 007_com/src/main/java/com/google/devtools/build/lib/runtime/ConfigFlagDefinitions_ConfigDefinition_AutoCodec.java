/*
 * Serializes a ConfigDefinition by reading its private flags and rcSource fields through
 * VarHandles and writing them in that order. Deserialization reads the same two values in the same
 * order into a Builder. The Builder is returned at once as a DeferredValue, and its call()
 * constructs the ConfigDefinition once the context has supplied both values. Because the handles
 * are resolved in the static initializer, a renamed or retyped field fails when the class loads,
 * not partway through a stream.
 */
package com.google.devtools.build.lib.runtime;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class ConfigFlagDefinitions_ConfigDefinition_AutoCodec
    extends DeferredObjectCodec<ConfigFlagDefinitions.ConfigDefinition> {
  @Override
  public Class<ConfigFlagDefinitions.ConfigDefinition> getEncodedClass() {
    return ConfigFlagDefinitions.ConfigDefinition.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(
      ConfigFlagDefinitions.ConfigDefinition obj) {
    // Memoization matches instances by reference, so two equal but distinct definitions are
    // treated as separate objects.
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context,
      ConfigFlagDefinitions.ConfigDefinition obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The write order (flags, then rcSource) is the wire format. deserializeDeferred must read in
    // exactly this order, or each value would reach the wrong setter and its cast would fail.
    context.serialize(flagsHandle.get(obj), codedOut);
    context.serialize(rcSourceHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The context passes each decoded value to the setter, possibly after this method has
    // returned. Nothing may read the Builder's fields until call() runs.
    context.deserialize(codedIn, builder, Builder::setFlags);
    context.deserialize(codedIn, builder, Builder::setRcSource);
    return builder;
  }

  private static final VarHandle flagsHandle;
  private static final VarHandle rcSourceHandle;

  static {
    try {
      // A private lookup into ConfigDefinition lets the handles read its private fields directly,
      // without getters.
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(
              ConfigFlagDefinitions.ConfigDefinition.class, MethodHandles.lookup());
      flagsHandle =
          lookup.findVarHandle(
              ConfigFlagDefinitions.ConfigDefinition.class,
              "flags",
              ImmutableList.class);
      rcSourceHandle =
          lookup.findVarHandle(
              ConfigFlagDefinitions.ConfigDefinition.class,
              "rcSource",
              String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A missing field, or one whose type no longer matches, means this codec no longer fits the
      // class, so class initialization fails.
      throw new AssertionError(e);
    }
  }

  class Builder implements DeferredObjectCodec.DeferredValue<ConfigFlagDefinitions.ConfigDefinition> {
    /**
     * The field stays a raw ImmutableList because the context delivers an untyped Object. The
     * element type is not checked here.
     */
    private ImmutableList flags;

    private String rcSource;

    private static void setFlags(Builder builder, Object value) {
      builder.flags = (ImmutableList) value;
    }

    private static void setRcSource(Builder builder, Object value) {
      builder.rcSource = (String) value;
    }

    @Override
    public ConfigFlagDefinitions.ConfigDefinition call() {
      // Any field the context never filled is passed as null.
      return new ConfigFlagDefinitions.ConfigDefinition(flags, rcSource);
    }
  }
}
