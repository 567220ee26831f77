/*
 * Encodes and decodes FeatureSet, whose state is two ImmutableSets of strings held in the private
 * fields on and off. The constructor binds a VarHandle to each field through a private lookup.
 * serialize writes on and then off, and deserializeDeferred registers setters in the same order on
 * a Builder, which constructs the FeatureSet from both sets when call() runs.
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
import java.lang.invoke.VarHandle;

@SuppressWarnings({"unchecked", "unused"})
class FeatureSet_AutoCodec extends DeferredObjectCodec<FeatureSet> {
  // Both handles are bound once in the constructor and shared by all serialize calls.
  private final VarHandle onHandle;
  private final VarHandle offHandle;

  FeatureSet_AutoCodec() {
    MethodHandles.Lookup lookupObj;
    try {
      lookupObj = MethodHandles.privateLookupIn(FeatureSet.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    // If either field is missing or is not an ImmutableSet, construction ends with an
    // AssertionError.
    try {
      onHandle =
          lookupObj.findVarHandle(FeatureSet.class, "on", ImmutableSet.class);
      offHandle =
          lookupObj.findVarHandle(FeatureSet.class, "off", ImmutableSet.class);
    } catch (NoSuchFieldException
        | IllegalAccessException e) {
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
  public void serialize(SerializationContext context, FeatureSet obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // on is written before off. Both are sets of strings, so reversing the order on only one side
    // would silently swap the two sets rather than fail.
    context.serialize((ImmutableSet<String>) onHandle.get(obj), codedOut);
    context.serialize((ImmutableSet<String>) offHandle.get(obj), codedOut);
  }

  @Override
  @SuppressWarnings("CheckReturnValue")
  public DeferredValue<FeatureSet> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();

    // Same order as serialize: the first decoded set goes to on and the second to off.
    context.deserialize(codedIn, builder, Builder::setOn);
    context.deserialize(codedIn, builder, Builder::setOff);

    return builder;
  }

  class Builder
      implements DeferredValue<FeatureSet> {
    private ImmutableSet<String> on;
    private ImmutableSet<String> off;

    @SuppressWarnings("unchecked")
    private static void setOn(Builder builder, Object value) {
      // Only the ImmutableSet type is checked at runtime; the String elements are assumed.
      builder.on = (ImmutableSet<String>) value;
    }

    @SuppressWarnings("unchecked")
    private static void setOff(Builder builder, Object value) {
      builder.off = (ImmutableSet<String>) value;
    }

    @Override
    public FeatureSet call() {
      // FeatureSet's constructor takes on first, then off, matching the order the sets were read.
      return new FeatureSet(on, off);
    }
  }
}
