/*
 * Converts a WithFeatureSet to and from a serialized stream using only its two private set fields,
 * features and notFeatures. serialize reads each field through a VarHandle and passes it to the
 * serialization context. deserializeDeferred has the context decode both sets into a Builder
 * through static setter callbacks, and the Builder's call() then constructs the object. serialize
 * must write the sets in the same order that deserializeDeferred reads them, because nothing in
 * the stream says which set is which.
 */
package com.google.devtools.build.lib.rules.cpp;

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

class CcToolchainFeatures_WithFeatureSet_AutoCodec
    extends DeferredObjectCodec<CcToolchainFeatures.WithFeatureSet> {
  /**
   * Both handles are resolved once, in the static initializer, and shared by every serialize call;
   * they read the private fields directly rather than through a getter.
   */
  private static final VarHandle featuresHandle;
  private static final VarHandle notFeaturesHandle;
  static {
    try {
      // privateLookupIn gives this codec access to the private members of WithFeatureSet.
      // findVarHandle needs the exact field name and declared type, so renaming either field, or
      // changing its type from ImmutableSet, makes the lookup throw.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(
                    CcToolchainFeatures.WithFeatureSet.class, MethodHandles.lookup());
      featuresHandle =
          lookup.findVarHandle(
                  CcToolchainFeatures.WithFeatureSet.class,
                  "features",
                  ImmutableSet.class);
      notFeaturesHandle =
          lookup.findVarHandle(
                  CcToolchainFeatures.WithFeatureSet.class,
                  "notFeatures",
                  ImmutableSet.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A failed lookup becomes a class-initialization error, so the codec fails on first use
      // instead of running with a missing handle.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<CcToolchainFeatures.WithFeatureSet> getEncodedClass() {
    return CcToolchainFeatures.WithFeatureSet.class;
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
  public MemoizationEquality getMemoizationEquality(
      CcToolchainFeatures.WithFeatureSet input) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context,
      CcToolchainFeatures.WithFeatureSet input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize(featuresHandle.get(input), codedOut);
    // notFeatures goes second, after features, matching the order of the two deserialize calls
    // below.
    context.serialize(notFeaturesHandle.get(input), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(
      AsyncDeserializationContext context,
      CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The decoded set is handed to setFeatures rather than returned, so the builder is complete
    // only after the context has called both setters.
    context.deserialize(
        codedIn,
        builder,
        CcToolchainFeatures_WithFeatureSet_AutoCodec.Builder::setFeatures);
    context.deserialize(
        codedIn,
        builder,
        CcToolchainFeatures_WithFeatureSet_AutoCodec.Builder::setNotFeatures);
    return builder;
  }

  class Builder implements DeferredValue<CcToolchainFeatures.WithFeatureSet> {
    private ImmutableSet features;
    private ImmutableSet notFeatures;

    private static void setFeatures(Builder builder, Object value) {
      // The cast is unchecked and uses the raw type. A decoded value that is not an ImmutableSet
      // throws ClassCastException, and element types are never checked.
      builder.features = (ImmutableSet) value;
    }

    private static void setNotFeatures(Builder builder, Object value) {
      builder.notFeatures = (ImmutableSet) value;
    }

    /**
     * Builds the result from whatever the setters stored; if a setter was never called, its field
     * reaches the constructor as null.
     */
    @Override
    public CcToolchainFeatures.WithFeatureSet call() {
      return
          new CcToolchainFeatures.WithFeatureSet(
              features,
              notFeatures);
    }
  }
}
