/*
 * Serializes a MergedConfiguredTarget as three values read from private fields through VarHandles:
 * its base target, its aspect list and its non-base provider map. deserializeDeferred reads the
 * same three values in the same order into Builder setters. Builder.call() then passes them to the
 * constructor. The base target and the aspects are encoded by whatever codecs the context chooses
 * for them, so this codec only records how they are combined.
 */
package com.google.devtools.build.lib.analysis.configuredtargets;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.analysis.ConfiguredTarget;
import com.google.devtools.build.lib.analysis.TransitiveInfoProviderMap;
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

class MergedConfiguredTarget_AutoCodec extends DeferredObjectCodec<MergedConfiguredTarget> {
  /**
   * All three fields are declared on MergedConfiguredTarget itself, so one private lookup in the
   * static block resolves every handle.
   */
  private static final VarHandle baseHandle;
  private static final VarHandle aspectsHandle;
  private static final VarHandle nonBaseProvidersHandle;
  static {
    try {
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(
              com.google.devtools.build.lib.analysis.configuredtargets.MergedConfiguredTarget.class,
              MethodHandles.lookup());
      baseHandle =
          lookup.findVarHandle(
              com.google.devtools.build.lib.analysis.configuredtargets.MergedConfiguredTarget
                  .class,
              "base",
              ConfiguredTarget.class);
      aspectsHandle =
          lookup.findVarHandle(
              com.google.devtools.build.lib.analysis.configuredtargets.MergedConfiguredTarget
                  .class,
              "aspects",
              ImmutableList.class);
      nonBaseProvidersHandle =
          lookup.findVarHandle(
              com.google.devtools.build.lib.analysis.configuredtargets.MergedConfiguredTarget
                  .class,
              "nonBaseProviders",
              TransitiveInfoProviderMap.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A missing or retyped field fails class initialization here, rather than at encode time.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<MergedConfiguredTarget> getEncodedClass() {
    return MergedConfiguredTarget.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(MergedConfiguredTarget obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext serializationContext,
      MergedConfiguredTarget input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Written first, then aspects, then nonBaseProviders; deserializeDeferred reads them in
    // exactly this sequence.
    serializationContext.serialize(
        (com.google.devtools.build.lib.analysis.ConfiguredTarget)
            baseHandle.get(input),
        codedOut);
    // Because of erasure, this cast only checks for ImmutableList; the ConfiguredAspect element
    // type is not verified at runtime.
    serializationContext.serialize(
        (com.google.common.collect.ImmutableList<
                com.google.devtools.build.lib.analysis.ConfiguredAspect>)
            aspectsHandle.get(input),
        codedOut);
    serializationContext.serialize(
        (com.google.devtools.build.lib.analysis.TransitiveInfoProviderMap)
            nonBaseProvidersHandle.get(input),
        codedOut);
  }

  @Override
  public DeferredValue<MergedConfiguredTarget> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // If this order drifted from the write order, one value would be fed to another field's setter
    // and fail its cast.
    context.deserialize(codedIn, builder, Builder::setBase);
    context.deserialize(codedIn, builder, Builder::setAspects);
    context.deserialize(codedIn, builder, Builder::setNonBaseProviders);
    return builder;
  }

  private class Builder
      implements DeferredObjectCodec.DeferredValue<
          com.google.devtools.build.lib.analysis.configuredtargets.MergedConfiguredTarget> {
    private com.google.devtools.build.lib.analysis.ConfiguredTarget base;
    /**
     * Typed as Iterable and passed as Iterable to the constructor, although the written value came
     * from an ImmutableList field.
     */
    private Iterable<com.google.devtools.build.lib.analysis.ConfiguredAspect> aspects;
    private com.google.devtools.build.lib.analysis.TransitiveInfoProviderMap nonBaseProviders;

    void setBase(Object base) {
      this.base = (com.google.devtools.build.lib.analysis.ConfiguredTarget) base;
    }

    void setAspects(
        Object aspects) {
      // Unchecked cast: only the Iterable type is checked, so a wrong element type would surface
      // later, when the aspects are used.
      this.aspects =
          (Iterable<com.google.devtools.build.lib.analysis.ConfiguredAspect>) aspects;
    }

    void setNonBaseProviders(Object nonBaseProviders) {
      this.nonBaseProviders =
          (com.google.devtools.build.lib.analysis.TransitiveInfoProviderMap) nonBaseProviders;
    }

    @Override
    public MergedConfiguredTarget call() {
      // Argument order follows the write and read order: base, aspects, nonBaseProviders.
      return new MergedConfiguredTarget(this.base, this.aspects, this.nonBaseProviders);
    }
  }
}
