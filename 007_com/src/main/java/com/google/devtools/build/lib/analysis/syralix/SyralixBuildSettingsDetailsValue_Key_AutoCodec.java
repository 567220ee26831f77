/*
 * Serializes a SyralixBuildSettingsDetailsValue.Key as two sets, buildSettings followed by
 * hostFlags, read through private VarHandles. Deserialization collects both into a Builder. Its
 * call() rebuilds the key through Key.create rather than a constructor, so whatever that factory
 * does with its inputs also applies to every key read from a stream.
 */
package com.google.devtools.build.lib.analysis.syralix;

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

class SyralixBuildSettingsDetailsValue_Key_AutoCodec extends DeferredObjectCodec<SyralixBuildSettingsDetailsValue.Key> {
  @Override
  public Class<SyralixBuildSettingsDetailsValue.Key> getEncodedClass() {
    return SyralixBuildSettingsDetailsValue.Key.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(SyralixBuildSettingsDetailsValue.Key obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, SyralixBuildSettingsDetailsValue.Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Both fields are raw ImmutableSet, so reordering these two writes without matching the reads
    // would swap the sets with no cast error to reveal it.
    context.serialize(buildSettingsHandle.get(obj), codedOut);
    context.serialize(hostFlagsHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue<SyralixBuildSettingsDetailsValue.Key> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The Builder is returned before its sets are necessarily filled in; the context calls call()
    // once both values have arrived.
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setBuildSettings);
    context.deserialize(codedIn, builder, Builder::setHostFlags);
    return builder;
  }

  class Builder implements DeferredObjectCodec.DeferredValue<SyralixBuildSettingsDetailsValue.Key> {
    private com.google.common.collect.ImmutableSet buildSettings;

    private com.google.common.collect.ImmutableSet hostFlags;

    private static void setBuildSettings(Builder builder, Object value) {
      builder.buildSettings = (com.google.common.collect.ImmutableSet) value;
    }

    private static void setHostFlags(Builder builder, Object value) {
      builder.hostFlags = (com.google.common.collect.ImmutableSet) value;
    }

    @Override
    public SyralixBuildSettingsDetailsValue.Key call() {
      // Arguments go in the order buildSettings, hostFlags, which must match the parameter order
      // of Key.create.
      return SyralixBuildSettingsDetailsValue.Key.create(
          buildSettings, 
          hostFlags);
    }
  }

  private static final VarHandle buildSettingsHandle;

  private static final VarHandle hostFlagsHandle;

  static {
    try {
      // Both handles target private fields of Key, looked up with the exact type ImmutableSet; a
      // different declared type fails the lookup.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(SyralixBuildSettingsDetailsValue.Key.class, MethodHandles.lookup());
      buildSettingsHandle = lookup.findVarHandle(SyralixBuildSettingsDetailsValue.Key.class, "buildSettings", com.google.common.collect.ImmutableSet.class);
      hostFlagsHandle = lookup.findVarHandle(SyralixBuildSettingsDetailsValue.Key.class, "hostFlags", com.google.common.collect.ImmutableSet.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
}
