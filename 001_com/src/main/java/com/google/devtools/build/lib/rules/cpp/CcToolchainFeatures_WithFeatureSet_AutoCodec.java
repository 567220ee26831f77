/*
 * Serializes a WithFeatureSet as two ImmutableSet fields, features then notFeatures, read through
 * VarHandles from a private lookup. It rebuilds the object from a Builder that receives both sets
 * and passes them to the constructor. serialize, deserializeDeferred and Builder.call must all
 * keep the same field order.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.WithFeatureSet;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class CcToolchainFeatures_WithFeatureSet_AutoCodec extends DeferredObjectCodec<WithFeatureSet> {

  private final VarHandle featuresHandle;

  private final VarHandle notFeaturesHandle;

  CcToolchainFeatures_WithFeatureSet_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      // Private access to WithFeatureSet is required because the handles read its private fields
      // directly.
      lookup = MethodHandles.privateLookupIn(WithFeatureSet.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(java.lang.Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      featuresHandle =
          lookup.findVarHandle(
              WithFeatureSet.class,
              "features",
              com.google.common.collect.ImmutableSet.class);
      // notFeatures has the same declared type as features, so findVarHandle would not detect the
      // two names being mixed up here.
      notFeaturesHandle =
          lookup.findVarHandle(
              WithFeatureSet.class,
              "notFeatures",
              com.google.common.collect.ImmutableSet.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A missing or retyped field makes the codec fail at construction with AssertionError rather
      // than produce a wrong encoding later.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<WithFeatureSet> getEncodedClass() {
    return WithFeatureSet.class;
  }
  @Override
  public boolean autoRegister() {
    return true;
  }
  @Override
  public void serialize(
      SerializationContext context, WithFeatureSet obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {

    // Both sets are delegated to the context; the ImmutableSet cast fixes the return type of the
    // signature-polymorphic VarHandle.get call.
    context.serialize((com.google.common.collect.ImmutableSet) featuresHandle.get(obj), codedOut);


    context.serialize((com.google.common.collect.ImmutableSet) notFeaturesHandle.get(obj), codedOut);

  }

  @Override
  public DeferredValue<WithFeatureSet> deserializeDeferred(AsyncDeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    // Same order as serialize: the first decoded set goes to features, the second to notFeatures.
    context.deserialize(
        codedIn, builder, Builder::setFeatures);
    context.deserialize(
        codedIn, builder, Builder::setNotFeatures);
    return builder;
  }

  /**
   * Collects the two sets as they are delivered; call() does no checks, so a set that has not
   * arrived yet reaches the constructor as null.
   */
  class Builder implements DeferredValue<WithFeatureSet> {
    private com.google.common.collect.ImmutableSet features;
    private static void setFeatures(Builder builder, Object value) {
      builder.features = (com.google.common.collect.ImmutableSet) value;
    }
    private com.google.common.collect.ImmutableSet notFeatures;
    private static void setNotFeatures(Builder builder, Object value) {
      builder.notFeatures = (com.google.common.collect.ImmutableSet) value;
    }
    @Override
    public WithFeatureSet call() {
      return new WithFeatureSet(features, notFeatures);
    }
  }
}
