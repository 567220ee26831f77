/*
 * Serializes a FeatureConfiguration as five values in a fixed order: requested features, enabled
 * features, enabled action-config action names, the action-config map and the toolchain path. It
 * reads them back in the same order into a Builder. The Builder's call() goes through
 * FeatureConfiguration.createForSerialization, so decoded objects come from that factory, not from
 * a constructor. Field access uses VarHandles found once per codec instance with a private lookup,
 * and the five field lists in serialize, deserializeDeferred, the Builder and the constructor must
 * stay in step.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

// -- Codec for com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.FeatureConfiguration --
class CcToolchainFeatures_FeatureConfiguration_AutoCodec
    extends DeferredObjectCodec<CcToolchainFeatures.FeatureConfiguration> {
  @Override
  public Class<CcToolchainFeatures.FeatureConfiguration> getEncodedClass() {
    return CcToolchainFeatures.FeatureConfiguration.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(
      SerializationContext context,
      CcToolchainFeatures.FeatureConfiguration obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Each cast sets the static return type of the VarHandle.get call. Values go through the
    // context, so the sets, the list, the map and the PathFragment are each encoded by their own
    // codecs.
    context.serialize((ImmutableSet) requestedFeaturesHandle.get(obj), codedOut);
    context.serialize((ImmutableList) enabledFeaturesHandle.get(obj), codedOut);
    context.serialize((ImmutableSet) enabledActionConfigActionNamesHandle.get(obj), codedOut);
    context.serialize((ImmutableMap) actionConfigByActionNameHandle.get(obj), codedOut);
    // ccToolchainPath is written last, so setCcToolchainPath must also be the last read in
    // deserializeDeferred.
    context.serialize((PathFragment) ccToolchainPathHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue<CcToolchainFeatures.FeatureConfiguration>
      deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
          throws SerializationException, IOException {
    Builder builder = new Builder();
    // There are five reads, one per serialized value, in serialize's order. The method reference
    // decides which Builder field receives each value, so reordering these lines misroutes values
    // without changing the stream.
    context.deserialize(codedIn, builder, Builder::setRequestedFeatures);
    context.deserialize(codedIn, builder, Builder::setEnabledFeatures);
    context.deserialize(codedIn, builder, Builder::setEnabledActionConfigActionNames);
    context.deserialize(codedIn, builder, Builder::setActionConfigByActionName);
    context.deserialize(codedIn, builder, Builder::setCcToolchainPath);
    return builder;
  }

  /**
   * Collects the five values; each field stays null until its setter runs. call() passes all of
   * them on unchanged, so it expects every setter to have completed.
   */
  class Builder implements DeferredValue<CcToolchainFeatures.FeatureConfiguration> {
    private ImmutableSet requestedFeatures;
    private ImmutableList enabledFeatures;
    private ImmutableSet enabledActionConfigActionNames;
    private ImmutableMap actionConfigByActionName;
    private PathFragment ccToolchainPath;

    /**
     * The casts are raw-typed. A value of the wrong kind from a misaligned stream, such as a list
     * arriving where a set is expected, fails here with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static void setRequestedFeatures(Builder builder, Object value) {
      builder.requestedFeatures = (ImmutableSet) value;
    }

    @SuppressWarnings("unchecked")
    private static void setEnabledFeatures(Builder builder, Object value) {
      builder.enabledFeatures = (ImmutableList) value;
    }

    @SuppressWarnings("unchecked")
    private static void setEnabledActionConfigActionNames(Builder builder, Object value) {
      builder.enabledActionConfigActionNames = (ImmutableSet) value;
    }

    @SuppressWarnings("unchecked")
    private static void setActionConfigByActionName(Builder builder, Object value) {
      builder.actionConfigByActionName = (ImmutableMap) value;
    }

    @SuppressWarnings("unchecked")
    private static void setCcToolchainPath(Builder builder, Object value) {
      builder.ccToolchainPath = (PathFragment) value;
    }

    @Override
    public CcToolchainFeatures.FeatureConfiguration call() {
      // Passes the five values to the factory in the same order they were read from the stream.
      return CcToolchainFeatures.FeatureConfiguration.createForSerialization(
          requestedFeatures,
          enabledFeatures,
          enabledActionConfigActionNames,
          actionConfigByActionName,
          ccToolchainPath);
    }
  }

  private final VarHandle requestedFeaturesHandle;

  private final VarHandle enabledFeaturesHandle;

  private final VarHandle enabledActionConfigActionNamesHandle;

  private final VarHandle actionConfigByActionNameHandle;

  private final VarHandle ccToolchainPathHandle;

  CcToolchainFeatures_FeatureConfiguration_AutoCodec() {
    MethodHandles.Lookup l;
    try {
      // Private access is needed because the five fields are read directly rather than through
      // accessor methods.
      l =
          MethodHandles.privateLookupIn(
              CcToolchainFeatures.FeatureConfiguration.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // The third argument must equal the field's declared type exactly. For example, a field
      // declared as Map instead of ImmutableMap makes this throw NoSuchFieldException, which
      // becomes an AssertionError when the codec is constructed.
      requestedFeaturesHandle =
          l.findVarHandle(
              CcToolchainFeatures.FeatureConfiguration.class,
              "requestedFeatures",
              ImmutableSet.class);
      enabledFeaturesHandle =
          l.findVarHandle(
              CcToolchainFeatures.FeatureConfiguration.class,
              "enabledFeatures",
              ImmutableList.class);
      enabledActionConfigActionNamesHandle =
          l.findVarHandle(
              CcToolchainFeatures.FeatureConfiguration.class,
              "enabledActionConfigActionNames",
              ImmutableSet.class);
      actionConfigByActionNameHandle =
          l.findVarHandle(
              CcToolchainFeatures.FeatureConfiguration.class,
              "actionConfigByActionName",
              ImmutableMap.class);
      ccToolchainPathHandle =
          l.findVarHandle(
              CcToolchainFeatures.FeatureConfiguration.class,
              "ccToolchainPath",
              PathFragment.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
}
