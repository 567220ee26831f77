/*
 * Encodes a FeatureSet as its two sets, on and then off, and rebuilds it through a Builder.
 * VarHandles resolved once in the static initializer read both private fields. Because both values
 * are ImmutableSet, order is the only thing that tells them apart: serialize writes on before off,
 * and deserializeDeferred must read them in that same order, or the sets come back swapped with no
 * error.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.invoke.VarHandle;

class FeatureSet_AutoCodec extends DeferredObjectCodec<FeatureSet> {
  private static final VarHandle onHandle;
  private static final VarHandle offHandle;

  static {
    try {
      // A private lookup in FeatureSet lets the handles read its fields without getters.
      Lookup lookup = MethodHandles.privateLookupIn(FeatureSet.class, MethodHandles.lookup());
      // Both fields must be declared as ImmutableSet under these exact names, or the lookup
      // throws.
      onHandle = lookup.findVarHandle(FeatureSet.class, "on", ImmutableSet.class);
      offHandle = lookup.findVarHandle(FeatureSet.class, "off", ImmutableSet.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A failed lookup fails class initialization instead of producing a codec that writes a
      // partial value.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<FeatureSet> getEncodedClass() {
    return FeatureSet.class;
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
  public MemoizationEquality getMemoizationEquality(FeatureSet obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, FeatureSet obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    // on is written first and off second; this order is the whole stream layout.
    context.serialize((Object) onHandle.get(obj), codedOut);
    context.serialize((Object) offHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    // Reads mirror the writes: the first decoded set goes to on and the second to off.
    context.deserialize(codedIn, builder, Builder::setOn);
    context.deserialize(codedIn, builder, Builder::setOff);
    return builder;
  }

  static class Builder implements DeferredValue<FeatureSet> {
    private ImmutableSet on;
    private ImmutableSet off;

    private static void setOn(Builder builder, Object value) {
      // The unchecked cast accepts any ImmutableSet; a value of another type fails here with a
      // ClassCastException.
      builder.on = (ImmutableSet)value;
    }

    private static void setOff(Builder builder, Object value) {
      builder.off = (ImmutableSet)value;
    }

    @Override
    public FeatureSet call() {
      // A set whose setter never ran is passed to the constructor as null.
      return new FeatureSet(this.on, this.off);
    }
  }
}
