/*
 * Serializes an EnvSet as three values written in a fixed order (actions, envEntries,
 * withFeatureSets) and rebuilds it through a Builder that collects the same three values before
 * calling the EnvSet constructor. The private fields are read with VarHandles resolved once in the
 * codec's constructor, so no getters are needed. The stream carries no field names, so the write
 * order in serialize and the read order in deserializeDeferred must stay identical.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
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

// -- Codec for com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.EnvSet --
class CcToolchainFeatures_EnvSet_AutoCodec
    extends DeferredObjectCodec<CcToolchainFeatures.EnvSet> {
  @Override
  public Class<CcToolchainFeatures.EnvSet> getEncodedClass() {
    return CcToolchainFeatures.EnvSet.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(
      SerializationContext context, CcToolchainFeatures.EnvSet obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The cast fixes the return type of the signature-polymorphic VarHandle.get call. Each value
    // goes through the context rather than being written directly, so the sets and the list are
    // encoded by their own codecs.
    context.serialize((ImmutableSet) actionsHandle.get(obj), codedOut);
    context.serialize((ImmutableList) envEntriesHandle.get(obj), codedOut);
    context.serialize((ImmutableSet) withFeatureSetsHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue<CcToolchainFeatures.EnvSet> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Each call pairs the next value in the stream with a setter. Swapping two of these lines
    // would hand the envEntries list to setActions, where the ImmutableSet cast throws
    // ClassCastException.
    context.deserialize(codedIn, builder, Builder::setActions);
    context.deserialize(codedIn, builder, Builder::setEnvEntries);
    context.deserialize(codedIn, builder, Builder::setWithFeatureSets);
    return builder;
  }

  /**
   * Holds the three decoded values until call() runs. call() passes them straight to the
   * constructor, so it relies on every setter having run first; otherwise nulls reach EnvSet.
   */
  class Builder implements DeferredValue<CcToolchainFeatures.EnvSet> {
    private ImmutableSet actions;
    private ImmutableList envEntries;
    private ImmutableSet withFeatureSets;

    @SuppressWarnings("unchecked")
    private static void setActions(Builder builder, Object value) {
      builder.actions = (ImmutableSet) value;
    }

    @SuppressWarnings("unchecked")
    private static void setEnvEntries(Builder builder, Object value) {
      builder.envEntries = (ImmutableList) value;
    }

    @SuppressWarnings("unchecked")
    private static void setWithFeatureSets(Builder builder, Object value) {
      builder.withFeatureSets = (ImmutableSet) value;
    }

    @Override
    public CcToolchainFeatures.EnvSet call() {
      return new CcToolchainFeatures.EnvSet(actions, envEntries, withFeatureSets);
    }
  }

  private final VarHandle actionsHandle;

  private final VarHandle envEntriesHandle;

  private final VarHandle withFeatureSetsHandle;

  CcToolchainFeatures_EnvSet_AutoCodec() {
    MethodHandles.Lookup l;
    try {
      // privateLookupIn grants access to EnvSet's private fields. Failure is wrapped as
      // IllegalStateException because the codec cannot read anything without it.
      l =
          MethodHandles.privateLookupIn(
              CcToolchainFeatures.EnvSet.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // findVarHandle needs the field's exact declared type. Renaming a field, or declaring it as
      // Set instead of ImmutableSet, throws NoSuchFieldException, which is reported as
      // AssertionError when the codec is built.
      actionsHandle =
          l.findVarHandle(
              CcToolchainFeatures.EnvSet.class, "actions", ImmutableSet.class);
      envEntriesHandle =
          l.findVarHandle(
              CcToolchainFeatures.EnvSet.class, "envEntries", ImmutableList.class);
      withFeatureSetsHandle =
          l.findVarHandle(
              CcToolchainFeatures.EnvSet.class, "withFeatureSets", ImmutableSet.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
}
