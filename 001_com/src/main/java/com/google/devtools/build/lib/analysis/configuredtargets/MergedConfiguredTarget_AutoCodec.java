/*
 * Encodes a MergedConfiguredTarget as three private fields: a base ConfiguredTarget, an aspects
 * list and a TransitiveInfoProviderMap kept in nonBaseProviders. All three are read through
 * VarHandles bound in the constructor and written through the serialization context in that order.
 * Decoding requests the same three values in the same order, and each is delivered to a Builder by
 * a setter callback. The Builder's call() passes them to the three-argument constructor. Because
 * the base is itself a configured target, encoding a merged target also encodes its whole base
 * through the context.
 */
package com.google.devtools.build.lib.analysis.configuredtargets;

import static java.lang.invoke.MethodHandles.lookup;
import static java.lang.invoke.MethodHandles.privateLookupIn;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.analysis.ConfiguredTarget;
import com.google.devtools.build.lib.analysis.TransitiveInfoProviderMap;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@SuppressWarnings("unchecked")
class MergedConfiguredTarget_AutoCodec extends DeferredObjectCodec<MergedConfiguredTarget> {
  /**
   * All three handles come from MergedConfiguredTarget's own private lookup, since all three
   * fields are declared there.
   */
  private final VarHandle baseHandle;
  private final VarHandle aspectsHandle;
  private final VarHandle nonBaseProvidersHandle;
  MergedConfiguredTarget_AutoCodec() {
    MethodHandles.Lookup lookup_1;
    try {
      lookup_1 = privateLookupIn(MergedConfiguredTarget.class, lookup());
      privateLookupIn(AbstractConfiguredTarget.class, lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // Declared types must match exactly, including the raw ImmutableList type for aspects;
      // renaming or retyping any of the three fields fails construction with AssertionError.
      this.baseHandle = lookup_1.findVarHandle(MergedConfiguredTarget.class, "base", ConfiguredTarget.class);
      this.aspectsHandle = lookup_1.findVarHandle(MergedConfiguredTarget.class, "aspects", ImmutableList.class);
      this.nonBaseProvidersHandle = lookup_1.findVarHandle(MergedConfiguredTarget.class, "nonBaseProviders", TransitiveInfoProviderMap.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<MergedConfiguredTarget> getEncodedClass() {
    return MergedConfiguredTarget.class;
  }

  @SuppressWarnings("unused")
  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(SerializationContext context, MergedConfiguredTarget obj,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    context.serialize((ConfiguredTarget) this.baseHandle.get(obj),codedOut);
    // Written as the ImmutableList the field holds, although the Builder gets it back only as an
    // Iterable.
    context.serialize((ImmutableList) this.aspectsHandle.get(obj),codedOut);
    context.serialize((TransitiveInfoProviderMap) this.nonBaseProvidersHandle.get(obj),codedOut);
  }

  @Override
  public DeferredValue<MergedConfiguredTarget> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder_ = new Builder();
    // The read order base, aspects, providers must stay identical to the write order above, or
    // each setter receives the wrong value and its cast fails.
    context.deserialize(codedIn, builder_, Builder::setBase);
    context.deserialize(codedIn, builder_, Builder::setAspects);
    context.deserialize(codedIn, builder_, Builder::setNonBaseProviders);
    return builder_;
  }

  class Builder implements DeferredValue<MergedConfiguredTarget> {
    private ConfiguredTarget base;

    /**
     * Kept as Iterable because that is the type the constructor takes; the cast in setAspects
     * accepts any Iterable the context yields.
     */
    private Iterable aspects;

    private TransitiveInfoProviderMap nonBaseProviders;

    private static void setBase(Builder builder, Object value) {
      builder.base = (ConfiguredTarget) value;
    }

    private static void setAspects(Builder builder, Object value) {
      builder.aspects = (Iterable) value;
    }

    private static void setNonBaseProviders(Builder builder, Object value) {
      builder.nonBaseProviders = (TransitiveInfoProviderMap) value;
    }

    @Override
    public MergedConfiguredTarget call() {
      // Expects all three callbacks to have stored their values before this is called.
      return new MergedConfiguredTarget(this.base, this.aspects, this.nonBaseProviders);
    }

  }
}
