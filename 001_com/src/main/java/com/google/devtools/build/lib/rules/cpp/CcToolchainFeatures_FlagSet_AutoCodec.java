/*
 * Serializes a FlagSet by reading its four private fields through VarHandles and writing them in a
 * fixed order. On the read side it rebuilds the FlagSet by collecting the same four values into a
 * Builder that calls the FlagSet constructor. The handles are resolved once in the constructor, so
 * serialize only performs field reads. The write order in serialize (actions,
 * expandIfAllAvailable, withFeatureSets, flagGroups) must match the read order in
 * deserializeDeferred and the argument order in Builder.call. Three of the values share the type
 * ImmutableSet, so a swap would put a set into the wrong field unnoticed.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.FlagSet;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class CcToolchainFeatures_FlagSet_AutoCodec extends DeferredObjectCodec<FlagSet> {

  /**
   * Handle for FlagSet's private actions field; findVarHandle only succeeds if the field's
   * declared type is exactly ImmutableSet.
   */
  private final VarHandle actionsHandle;

  private final VarHandle expandIfAllAvailableHandle;

  private final VarHandle withFeatureSetsHandle;

  private final VarHandle flagGroupsHandle;

  CcToolchainFeatures_FlagSet_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      // A private lookup in FlagSet lets the handles below read its private fields; if module
      // rules deny that access, construction fails with IllegalStateException.
      lookup = MethodHandles.privateLookupIn(FlagSet.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(java.lang.Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      actionsHandle =
          lookup.findVarHandle(
              FlagSet.class,
              "actions",
              com.google.common.collect.ImmutableSet.class);
      expandIfAllAvailableHandle =
          lookup.findVarHandle(
              FlagSet.class,
              "expandIfAllAvailable",
              com.google.common.collect.ImmutableSet.class);
      withFeatureSetsHandle =
          lookup.findVarHandle(
              FlagSet.class,
              "withFeatureSets",
              com.google.common.collect.ImmutableSet.class);
      flagGroupsHandle =
          lookup.findVarHandle(
              FlagSet.class,
              "flagGroups",
              com.google.common.collect.ImmutableList.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A missing field, or a field whose declared type differs from the one named above, lands
      // here, so renaming or retyping a FlagSet field breaks the codec as soon as it is
      // constructed.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<FlagSet> getEncodedClass() {
    return FlagSet.class;
  }
  @Override
  public boolean autoRegister() {
    return true;
  }
  @Override
  public void serialize(
      SerializationContext context, FlagSet obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {

    // Each value is delegated to the context rather than written directly; the raw cast fixes the
    // return type of the signature-polymorphic VarHandle.get call.
    context.serialize((com.google.common.collect.ImmutableSet) actionsHandle.get(obj), codedOut);


    context.serialize((com.google.common.collect.ImmutableSet) expandIfAllAvailableHandle.get(obj), codedOut);


    context.serialize((com.google.common.collect.ImmutableSet) withFeatureSetsHandle.get(obj), codedOut);


    context.serialize((com.google.common.collect.ImmutableList) flagGroupsHandle.get(obj), codedOut);

  }

  @Override
  public DeferredValue<FlagSet> deserializeDeferred(AsyncDeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException {
    // Each context.deserialize call takes the next value from codedIn and delivers it to the
    // builder through the given setter, in the same order serialize wrote them.
    Builder builder = new Builder();
    context.deserialize(
        codedIn, builder, Builder::setActions);
    context.deserialize(
        codedIn, builder, Builder::setExpandIfAllAvailable);
    context.deserialize(
        codedIn, builder, Builder::setWithFeatureSets);
    context.deserialize(
        codedIn, builder, Builder::setFlagGroups);
    return builder;
  }

  /**
   * Holds the four values as they arrive; call() only passes them to the FlagSet constructor, so
   * it must run after all four setters have been applied, else the unset fields stay null.
   */
  class Builder implements DeferredValue<FlagSet> {
    private com.google.common.collect.ImmutableSet actions;
    /**
     * The setter is static so it can be passed as a two-argument method reference taking the
     * builder and the untyped decoded value; a value of another type at this position fails the
     * cast with ClassCastException.
     */
    private static void setActions(Builder builder, Object value) {
      builder.actions = (com.google.common.collect.ImmutableSet) value;
    }
    private com.google.common.collect.ImmutableSet expandIfAllAvailable;
    private static void setExpandIfAllAvailable(Builder builder, Object value) {
      builder.expandIfAllAvailable = (com.google.common.collect.ImmutableSet) value;
    }
    private com.google.common.collect.ImmutableSet withFeatureSets;
    private static void setWithFeatureSets(Builder builder, Object value) {
      builder.withFeatureSets = (com.google.common.collect.ImmutableSet) value;
    }
    private com.google.common.collect.ImmutableList flagGroups;
    private static void setFlagGroups(Builder builder, Object value) {
      builder.flagGroups = (com.google.common.collect.ImmutableList) value;
    }
    @Override
    public FlagSet call() {
      return new FlagSet(actions, expandIfAllAvailable, withFeatureSets, flagGroups);
    }
  }
}
