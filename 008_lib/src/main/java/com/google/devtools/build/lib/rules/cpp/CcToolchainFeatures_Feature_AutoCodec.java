/*
 * Writes a Feature to a protobuf stream and reads it back, taking its name, flag sets and env sets
 * straight from the private fields by memory offset. The constructor resolves the offsets once.
 * serialize writes the fields in the order name, flagSets, envSets, and deserialize reads them in
 * that same order before calling the Feature constructor. The name goes through the
 * ASCII-optimized string codec, while each FlagSet and EnvSet is handed to the serialization
 * context.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList.Builder;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.EnvSet;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Feature;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.FlagSet;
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
 * AutoCodec for {@link com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures$Feature}. GENERATED CODE; DO NOT MODIFY!
 */
class CcToolchainFeatures_Feature_AutoCodec implements ObjectCodec<Feature> {
  /**
   * Field offsets within Feature, filled once by the constructor and passed to getObject during
   * serialize.
   */
  private final long name_offset;
  private final long flagSets_offset;
  private final long envSets_offset;

  /**
   * A field that no longer exists turns the NoSuchFieldException into an IllegalStateException
   * while the codec is being constructed.
   */
  CcToolchainFeatures_Feature_AutoCodec() {
    try {
      name_offset = UnsafeProvider.getInstance().objectFieldOffset(Feature.class.getDeclaredField("name"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      flagSets_offset = UnsafeProvider.getInstance().objectFieldOffset(Feature.class.getDeclaredField("flagSets"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      envSets_offset = UnsafeProvider.getInstance().objectFieldOffset(Feature.class.getDeclaredField("envSets"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, Feature input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    {
      // A null name writes only a false marker; otherwise true is followed by the encoded string.
      String name = (String) UnsafeProvider.getInstance().getObject(input, name_offset);
      if (name != null) {
        codedOut.writeBoolNoTag(true);  // For non-null markers.
        StringCodecs.asciiOptimized().serialize(context, name, codedOut);
      } else {
        codedOut.writeBoolNoTag(false);  // For null markers.
      }
    }
    {
      ImmutableList<FlagSet> flagSets = (ImmutableList<FlagSet>) UnsafeProvider.getInstance().getObject(input, flagSets_offset);
      if (flagSets != null) {
        codedOut.writeBoolNoTag(true);  // For non-null markers.
        // The layout is marker, int32 count, then each FlagSet. For example, three flag sets give
        // true, 3 and three context-encoded entries, while an empty list gives true, 0.
        codedOut.writeInt32NoTag(Iterables.size(flagSets));
        for (FlagSet elt : flagSets) {
          context.serialize(elt, codedOut);
        }
      } else {
        codedOut.writeBoolNoTag(false);  // For null markers.
      }
    }
    {
      ImmutableList<EnvSet> envSets = (ImmutableList<EnvSet>) UnsafeProvider.getInstance().getObject(input, envSets_offset);
      if (envSets != null) {
        codedOut.writeBoolNoTag(true);  // For non-null markers.
        // envSets uses the same marker, count and elements layout, written after flagSets.
        codedOut.writeInt32NoTag(Iterables.size(envSets));
        for (EnvSet elt : envSets) {
          context.serialize(elt, codedOut);
        }
      } else {
        codedOut.writeBoolNoTag(false);  // For null markers.
      }
    }
  }

  /**
   * Must consume the fields in the same order serialize produced them, since the stream carries no
   * tags to locate a field.
   */
  @Override
  public Feature deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String name_tmp;
    if (codedIn.readBool()) {
      name_tmp = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    } else {
      name_tmp = null;
    }
    ImmutableList<FlagSet> flagSets_tmp;
    if (codedIn.readBool()) {
      ImmutableList.Builder<FlagSet> flagSets_tmp_builder = new Builder<FlagSet>();
      // Reading the count first fixes how many FlagSet entries are consumed before the envSets
      // marker begins.
      int flagSets_tmp_count = codedIn.readInt32();
      for (int i = 0; i < flagSets_tmp_count; i++) {
        flagSets_tmp_builder.add(
            (FlagSet) context.deserialize(codedIn));
      }
      flagSets_tmp = flagSets_tmp_builder.build();
    } else {
      flagSets_tmp = null;
    }
    ImmutableList<EnvSet> envSets_tmp;
    if (codedIn.readBool()) {
      ImmutableList.Builder<EnvSet> envSets_tmp_builder = new Builder<EnvSet>();
      int envSets_tmp_count = codedIn.readInt32();
      for (int i = 0; i < envSets_tmp_count; i++) {
        envSets_tmp_builder.add(
            (EnvSet) context.deserialize(codedIn));
      }
      envSets_tmp = envSets_tmp_builder.build();
    } else {
      envSets_tmp = null;
    }
    // Nulls restored from false markers are passed to the constructor unchanged.
    Feature instance = new Feature(name_tmp, flagSets_tmp, envSets_tmp);
    return instance;
  }

  @Override
  public Class<Feature> getEncodedClass() {
    return Feature.class;
  }
}
