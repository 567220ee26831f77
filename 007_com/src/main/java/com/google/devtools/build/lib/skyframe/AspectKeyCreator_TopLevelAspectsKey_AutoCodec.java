/*
 * Serializes an AspectKeyCreator.TopLevelAspectsKey as four values: the aspect classes list, the
 * target label, the base configured target key, and the aspect parameters map. It restores the key
 * through a deferred Builder. All four fields are private and are read with VarHandles resolved in
 * the static block. Deserialization queues one setter per value in the same order serialize writes
 * them, and the Builder collects the results. call() then builds the key through createInternal
 * with all four, rather than through a public constructor.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.cmdline.Label;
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

class AspectKeyCreator_TopLevelAspectsKey_AutoCodec
    extends DeferredObjectCodec<AspectKeyCreator.TopLevelAspectsKey> {
  static {
    MethodHandles.Lookup lookup;
    MethodHandles.Lookup privateLookup;
    try {
      lookup = MethodHandles.lookup();
      // The first lookup covers the fields that TopLevelAspectsKey itself declares:
      // topLevelAspectsClasses and targetLabel.
      privateLookup =
          MethodHandles.privateLookupIn(AspectKeyCreator.TopLevelAspectsKey.class, lookup);
      topLevelAspectsClassesHandle =
          privateLookup.findVarHandle(
              AspectKeyCreator.TopLevelAspectsKey.class,
              "topLevelAspectsClasses",
              ImmutableList.class);
      targetLabelHandle =
          privateLookup.findVarHandle(
              AspectKeyCreator.TopLevelAspectsKey.class, "targetLabel", Label.class);
      // baseConfiguredTargetKey is declared on AspectBaseKey, so its handle needs a private lookup
      // in that class. This reassigns privateLookup.
      privateLookup = MethodHandles.privateLookupIn(AspectKeyCreator.AspectBaseKey.class, lookup);
      baseConfiguredTargetKeyHandle =
          privateLookup.findVarHandle(
              AspectKeyCreator.AspectBaseKey.class,
              "baseConfiguredTargetKey",
              ConfiguredTargetKey.class);
      // privateLookup was just switched to AspectBaseKey, so it is rebuilt for TopLevelAspectsKey
      // before resolving topLevelAspectsParameters. Otherwise findVarHandle would search the wrong
      // class and fail.
      privateLookup =
          MethodHandles.privateLookupIn(AspectKeyCreator.TopLevelAspectsKey.class, lookup);
      topLevelAspectsParametersHandle =
          privateLookup.findVarHandle(
              AspectKeyCreator.TopLevelAspectsKey.class,
              "topLevelAspectsParameters",
              ImmutableMap.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A missing or inaccessible field is reported as an AssertionError during class
      // initialization, so the codec can never run with a partial set of handles.
      throw new AssertionError(e);
    }
  }

  private static final VarHandle topLevelAspectsClassesHandle;
  private static final VarHandle targetLabelHandle;
  private static final VarHandle baseConfiguredTargetKeyHandle;
  private static final VarHandle topLevelAspectsParametersHandle;

  @Override
  public Class<AspectKeyCreator.TopLevelAspectsKey> getEncodedClass() {
    return AspectKeyCreator.TopLevelAspectsKey.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @java.lang.Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(
      AspectKeyCreator.TopLevelAspectsKey obj) {
    // Memoization matches only the identical instance; two equal keys written separately are each
    // encoded in full.
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, AspectKeyCreator.TopLevelAspectsKey obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The raw ImmutableList cast keeps whatever element type the field holds. The nested
    // context.serialize chooses the codec for the list and its contents.
    ImmutableList getter_topLevelAspectsClasses =
        (ImmutableList) topLevelAspectsClassesHandle.get(obj);
    context.serialize(getter_topLevelAspectsClasses, codedOut);
    Label getter_targetLabel = (Label) targetLabelHandle.get(obj);
    context.serialize(getter_targetLabel, codedOut);
    ConfiguredTargetKey getter_baseConfiguredTargetKey =
        (ConfiguredTargetKey) baseConfiguredTargetKeyHandle.get(obj);
    context.serialize(getter_baseConfiguredTargetKey, codedOut);
    ImmutableMap getter_topLevelAspectsParameters =
        (ImmutableMap) topLevelAspectsParametersHandle.get(obj);
    // The map is the last value written; a reader that stopped after three values would leave the
    // stream positioned inside this map.
    context.serialize(getter_topLevelAspectsParameters, codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The four deserialize calls must mirror the serialize order exactly: classes, label, base
    // key, parameters.
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setTopLevelAspectsClasses);
    context.deserialize(codedIn, builder, Builder::setTargetLabel);
    context.deserialize(codedIn, builder, Builder::setBaseConfiguredTargetKey);
    context.deserialize(codedIn, builder, Builder::setTopLevelAspectsParameters);
    return builder;
  }

  /**
   * Collects the four decoded values; each static setter casts the Object it receives to its
   * field's type.
   */
  class Builder implements DeferredObjectCodec.DeferredValue<AspectKeyCreator.TopLevelAspectsKey> {
    private static void setTopLevelAspectsClasses(Builder builder, Object obj) {
      builder.topLevelAspectsClasses = (ImmutableList) obj;
    }

    private static void setTargetLabel(Builder builder, Object obj) {
      builder.targetLabel = (Label) obj;
    }

    private static void setBaseConfiguredTargetKey(Builder builder, Object obj) {
      builder.baseConfiguredTargetKey = (ConfiguredTargetKey) obj;
    }

    private static void setTopLevelAspectsParameters(Builder builder, Object obj) {
      builder.topLevelAspectsParameters = (ImmutableMap) obj;
    }

    private ImmutableList topLevelAspectsClasses;
    private Label targetLabel;
    private ConfiguredTargetKey baseConfiguredTargetKey;
    private ImmutableMap topLevelAspectsParameters;

    @Override
    public AspectKeyCreator.TopLevelAspectsKey call() {
      // createInternal takes the values in wire order, so call() performs no reordering.
      return AspectKeyCreator.TopLevelAspectsKey.createInternal(
          topLevelAspectsClasses, targetLabel, baseConfiguredTargetKey, topLevelAspectsParameters);
    }
  }
}
