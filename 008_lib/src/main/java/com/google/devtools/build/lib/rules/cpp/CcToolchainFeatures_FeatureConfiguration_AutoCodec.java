/*
 * Writes a FeatureConfiguration to a protobuf CodedOutputStream and rebuilds it from a
 * CodedInputStream, reading its three private fields through memory offsets rather than accessors.
 * The constructor resolves those offsets once. serialize then writes the enabled feature list, the
 * set of enabled action names and the action-config map in that fixed order, and deserialize reads
 * them back in the same order before passing all three to the FeatureConfiguration constructor.
 * Features and the map are handed to the serialization context, while names go through the
 * ASCII-optimized string codec.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList.Builder;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.ActionConfig;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Feature;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.FeatureConfiguration;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * AutoCodec for {@link com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures$FeatureConfiguration}. GENERATED CODE; DO NOT MODIFY!
 */
class CcToolchainFeatures_FeatureConfiguration_AutoCodec implements ObjectCodec<FeatureConfiguration> {
  /**
   * Offsets of the three private fields inside a FeatureConfiguration, set once in the constructor
   * and used by serialize with getObject to read each field straight from an instance.
   */
  private final long enabledFeatures_offset;
  private final long enabledActionConfigActionNames_offset;
  private final long actionConfigByActionName_offset;

  /**
   * Looks up each field by its declared name. If a field is renamed or removed, getDeclaredField
   * throws NoSuchFieldException, which is rethrown as IllegalStateException, so the codec fails
   * when it is built rather than when an object is written.
   */
  CcToolchainFeatures_FeatureConfiguration_AutoCodec() {
    try {
      enabledFeatures_offset = UnsafeProvider.getInstance().objectFieldOffset(FeatureConfiguration.class.getDeclaredField("enabledFeatures"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      enabledActionConfigActionNames_offset = UnsafeProvider.getInstance().objectFieldOffset(FeatureConfiguration.class.getDeclaredField("enabledActionConfigActionNames"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      actionConfigByActionName_offset = UnsafeProvider.getInstance().objectFieldOffset(FeatureConfiguration.class.getDeclaredField("actionConfigByActionName"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Each collection field is written as a boolean presence marker, then, for non-null values, an
   * int32 element count followed by the elements; a null field writes only false.
   */
  @Override
  public void serialize(SerializationContext context, FeatureConfiguration input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    {
      ImmutableList<Feature> enabledFeatures = (ImmutableList<Feature>) UnsafeProvider.getInstance().getObject(input, enabledFeatures_offset);
      if (enabledFeatures != null) {
        codedOut.writeBoolNoTag(true);  // For non-null markers.
        // The count tells deserialize how many elements to read and separates empty from null: an
        // empty list gives true then 0, a two-feature list gives true, 2 and then both features,
        // and a null list gives just false.
        codedOut.writeInt32NoTag(Iterables.size(enabledFeatures));
        for (Feature elt : enabledFeatures) {
          context.serialize(elt, codedOut);
        }
      } else {
        codedOut.writeBoolNoTag(false);  // For null markers.
      }
    }
    {
      ImmutableSet<String> enabledActionConfigActionNames = (ImmutableSet<String>) UnsafeProvider.getInstance().getObject(input, enabledActionConfigActionNames_offset);
      if (enabledActionConfigActionNames != null) {
        codedOut.writeBoolNoTag(true);  // For non-null markers.
        codedOut.writeInt32NoTag(Iterables.size(enabledActionConfigActionNames));
        // Each name carries its own presence marker ahead of the string, so the set's layout is
        // marker, count, then a marker and a string per element.
        for (String elt : enabledActionConfigActionNames) {
          if (elt != null) {
            codedOut.writeBoolNoTag(true);  // For non-null markers.
            StringCodecs.asciiOptimized().serialize(context, elt, codedOut);
          } else {
            codedOut.writeBoolNoTag(false);  // For null markers.
          }
        }
      } else {
        codedOut.writeBoolNoTag(false);  // For null markers.
      }
    }
    {
      ImmutableMap<String, ActionConfig> actionConfigByActionName = (ImmutableMap<String, ActionConfig>) UnsafeProvider.getInstance().getObject(input, actionConfigByActionName_offset);
      // The map is handed to the context as one value with no marker written here, so deserialize
      // reads it back with a single context.deserialize call.
      context.serialize(actionConfigByActionName, codedOut);
    }
  }

  /**
   * Reads the fields in exactly the order serialize wrote them, because the stream has no tags. A
   * change to the order in one method must be mirrored in the other, or later fields will be read
   * from the wrong bytes.
   */
  @Override
  public FeatureConfiguration deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ImmutableList<Feature> enabledFeatures_tmp;
    if (codedIn.readBool()) {
      ImmutableList.Builder<Feature> enabledFeatures_tmp_builder = new Builder<Feature>();
      int enabledFeatures_tmp_count = codedIn.readInt32();
      for (int i = 0; i < enabledFeatures_tmp_count; i++) {
        enabledFeatures_tmp_builder.add(
            (Feature) context.deserialize(codedIn));
      }
      enabledFeatures_tmp = enabledFeatures_tmp_builder.build();
    } else {
      enabledFeatures_tmp = null;
    }
    ImmutableSet<String> enabledActionConfigActionNames_tmp;
    if (codedIn.readBool()) {
      // ImmutableSet keeps insertion order, so the names come back in the order serialize iterated
      // them.
      ImmutableSet.Builder<String> enabledActionConfigActionNames_tmp_builder = new ImmutableSet.Builder<String>();
      int enabledActionConfigActionNames_tmp_count = codedIn.readInt32();
      for (int i = 0; i < enabledActionConfigActionNames_tmp_count; i++) {
        String deserializedMemoizedPiece;
        if (codedIn.readBool()) {
          deserializedMemoizedPiece = StringCodecs.asciiOptimized().deserialize(context, codedIn);
        } else {
          deserializedMemoizedPiece = null;
        }
        enabledActionConfigActionNames_tmp_builder.add(deserializedMemoizedPiece);
      }
      enabledActionConfigActionNames_tmp = enabledActionConfigActionNames_tmp_builder.build();
    } else {
      enabledActionConfigActionNames_tmp = null;
    }
    ImmutableMap<String, ActionConfig> actionConfigByActionName_tmp = (ImmutableMap<String, ActionConfig>) context.deserialize(codedIn);
    // Arguments go in constructor order: features, action names, then the map.
    FeatureConfiguration instance = new FeatureConfiguration(enabledFeatures_tmp, enabledActionConfigActionNames_tmp, actionConfigByActionName_tmp);
    return instance;
  }

  @Override
  public Class<FeatureConfiguration> getEncodedClass() {
    return FeatureConfiguration.class;
  }
}
