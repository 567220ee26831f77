/*
 * Encodes and decodes CcToolchainFeatures.EnvSet objects by reading its actions, envEntries and
 * withFeatureSets fields through memory offsets and rebuilding the set with its constructor. Every
 * field is written as a presence flag, followed when present by an element count and the elements,
 * in the order actions, envEntries, withFeatureSets. deserialize reads them back in that same
 * order. Strings use the ASCII-optimized string codec, EnvEntry elements are delegated to the
 * context, and WithFeatureSet protobuf messages are written length-delimited.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

class CcToolchainFeatures_EnvSet_AutoCodec
    implements ObjectCodec<CcToolchainFeatures.EnvSet> {
  CcToolchainFeatures_EnvSet_AutoCodec() {}

  /**
   * Offsets of EnvSet's fields, resolved once per codec instance; a missing field name turns into
   * IllegalStateException during construction.
   */
  private final long actionsOffset;
  private final long envEntriesOffset;
  private final long withFeatureSetsOffset;

  {
    try {
      actionsOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  CcToolchainFeatures.EnvSet.class.getDeclaredField("actions"));
    } catch (NoSuchFieldException e) {
      // Should be impossible - the field is a part of the class definition.
      throw new IllegalStateException(e);
    }

    try {
      envEntriesOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  CcToolchainFeatures.EnvSet.class.getDeclaredField("envEntries"));
    } catch (NoSuchFieldException e) {
      // Should be impossible - the field is a part of the class definition.
      throw new IllegalStateException(e);
    }

    try {
      withFeatureSetsOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  CcToolchainFeatures.EnvSet.class.getDeclaredField("withFeatureSets"));
    } catch (NoSuchFieldException e) {
      // Should be impossible - the field is a part of the class definition.
      throw new IllegalStateException(e);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void serialize(
      SerializationContext context,
      CcToolchainFeatures.EnvSet input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Actions form a set, so the count is the number of distinct strings, and iteration follows
    // the set's order, which the rebuilt ImmutableSet keeps. Each string carries its own presence
    // flag ahead of its encoding.
    ImmutableSet<String> actions =
        (ImmutableSet<String>) UnsafeProvider.getInstance().getObject(input, actionsOffset);
    if (actions != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(actions));
      for (String action : actions) {
        if (action != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, action, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // EnvEntry elements are delegated to the context, which selects the EnvEntry codec; unlike the
    // string and message sets, no per-element flag is written here.
    ImmutableList<CcToolchainFeatures.EnvEntry> envEntries =
        (ImmutableList<CcToolchainFeatures.EnvEntry>)
            UnsafeProvider.getInstance().getObject(input, envEntriesOffset);
    if (envEntries != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(envEntries));
      for (CcToolchainFeatures.EnvEntry envEntry : envEntries) {
        context.serialize(envEntry, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Example: a set holding one message m is written as true, 1, true, then m as a
    // length-prefixed protobuf message.
    ImmutableSet<CrosstoolConfig.CToolchain.WithFeatureSet> withFeatureSets =
        (ImmutableSet<CrosstoolConfig.CToolchain.WithFeatureSet>)
            UnsafeProvider.getInstance().getObject(input, withFeatureSetsOffset);
    if (withFeatureSets != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(withFeatureSets));
      for (CrosstoolConfig.CToolchain.WithFeatureSet withFeatureSet : withFeatureSets) {
        if (withFeatureSet != null) {
          codedOut.writeBoolNoTag(true);
          codedOut.writeMessageNoTag(withFeatureSet);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public CcToolchainFeatures.EnvSet deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ImmutableSet<String> deserActions;
    deserActions = null;
    // Elements are added in stream order, so the rebuilt ImmutableSet iterates in the order the
    // serializer saw; repeated values in the stream would collapse into one entry.
    if (codedIn.readBool()) {
      ImmutableSet.Builder<String> deserActionsMutable =
          new ImmutableSet.Builder<>();
      int deserActionsSize = codedIn.readInt32();
      for (int i = 0; i < deserActionsSize; i++) {
        String deserActionsElem;
        deserActionsElem = null;
        if (codedIn.readBool()) {
          deserActionsElem =
              StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        deserActionsMutable.add(deserActionsElem);
      }
      deserActions = deserActionsMutable.build();
    }
    ImmutableList<CcToolchainFeatures.EnvEntry> deserEnvEntries;
    deserEnvEntries = null;
    if (codedIn.readBool()) {
      // Each entry is decoded through the context, which dispatches to the EnvEntry codec, and the
      // entries are collected into an ImmutableList in stream order.
      ImmutableList.Builder<CcToolchainFeatures.EnvEntry> deserEnvEntriesMutable =
          new ImmutableList.Builder<>();
      int deserEnvEntriesSize = codedIn.readInt32();
      for (int i = 0; i < deserEnvEntriesSize; i++) {
        CcToolchainFeatures.EnvEntry deserEnvEntriesElem;
          deserEnvEntriesElem =
            context.deserialize(codedIn);
        deserEnvEntriesMutable.add(deserEnvEntriesElem);
      }
      deserEnvEntries = deserEnvEntriesMutable.build();
    }
    ImmutableSet<CrosstoolConfig.CToolchain.WithFeatureSet> deserWithFeatureSets;
    deserWithFeatureSets = null;
    if (codedIn.readBool()) {
      ImmutableSet.Builder<CrosstoolConfig.CToolchain.WithFeatureSet> deserWithFeatureSetsMutable =
          new ImmutableSet.Builder<>();
      int deserWithFeatureSetsSize = codedIn.readInt32();
      // Each message is parsed into a fresh builder using an empty extension registry, so no
      // extensions are resolved while parsing.
      for (int i = 0; i < deserWithFeatureSetsSize; i++) {
        CrosstoolConfig.CToolchain.WithFeatureSet deserWithFeatureSetsElem;
        deserWithFeatureSetsElem = null;
        if (codedIn.readBool()) {
          CrosstoolConfig.CToolchain.WithFeatureSet.Builder deserWithFeatureSetsElemBuilder =
              CrosstoolConfig.CToolchain.WithFeatureSet.newBuilder();
          codedIn.readMessage(deserWithFeatureSetsElemBuilder, ExtensionRegistryLite.getEmptyRegistry());
          deserWithFeatureSetsElem = deserWithFeatureSetsElemBuilder.build();
        }
        deserWithFeatureSetsMutable.add(deserWithFeatureSetsElem);
      }
      deserWithFeatureSets = deserWithFeatureSetsMutable.build();
    }
    // Any of the three arguments is null when its presence flag was false.
    return new CcToolchainFeatures.EnvSet(deserActions, deserEnvEntries, deserWithFeatureSets);
  }

  @Override
  public Class<CcToolchainFeatures.EnvSet> getEncodedClass() {
    // Lets the serialization registry match this codec to EnvSet instances.
    return CcToolchainFeatures.EnvSet.class;
  }
}
