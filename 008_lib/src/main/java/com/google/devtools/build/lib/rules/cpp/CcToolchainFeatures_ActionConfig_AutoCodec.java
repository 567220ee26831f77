/*
 * Encodes and decodes CcToolchainFeatures.ActionConfig objects for the serialization framework. It
 * reads the four private fields directly through memory offsets and rebuilds the object with its
 * constructor. The offsets are resolved once per codec instance in the initializer block.
 * serialize and deserialize then both walk the fields in the same fixed order: configName,
 * actionName, tools, flagSets. Each field is preceded by a boolean presence flag, so a null field
 * round-trips as null, and any change to the order or the flags on one side must be mirrored on
 * the other.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class CcToolchainFeatures_ActionConfig_AutoCodec
    implements ObjectCodec<CcToolchainFeatures.ActionConfig> {
  CcToolchainFeatures_ActionConfig_AutoCodec() {}

  /**
   * Offsets of ActionConfig's fields as returned by objectFieldOffset; they let serialize read
   * private fields without accessors and are only meaningful when applied to ActionConfig
   * instances.
   */
  private final long configNameOffset;
  private final long actionNameOffset;
  private final long toolsOffset;
  private final long flagSetsOffset;

  {
    // Each field is looked up by its exact declared name, so renaming a field in ActionConfig
    // makes codec construction fail with IllegalStateException rather than failing later during
    // serialization.
    try {
      configNameOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  CcToolchainFeatures.ActionConfig.class.getDeclaredField("configName"));
    } catch (NoSuchFieldException e) {
      // Should be impossible - the field is a part of the class definition.
      throw new IllegalStateException(e);
    }

    try {
      actionNameOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  CcToolchainFeatures.ActionConfig.class.getDeclaredField("actionName"));
    } catch (NoSuchFieldException e) {
      // Should be impossible - the field is a part of the class definition.
      throw new IllegalStateException(e);
    }

    try {
      toolsOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CcToolchainFeatures.ActionConfig.class.getDeclaredField("tools"));
    } catch (NoSuchFieldException e) {
      // Should be impossible - the field is a part of the class definition.
      throw new IllegalStateException(e);
    }

    try {
      flagSetsOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  CcToolchainFeatures.ActionConfig.class.getDeclaredField("flagSets"));
    } catch (NoSuchFieldException e) {
      // Should be impossible - the field is a part of the class definition.
      throw new IllegalStateException(e);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void serialize(
      SerializationContext context,
      CcToolchainFeatures.ActionConfig input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Written as a presence flag followed by the ASCII-optimized string encoding; a null name
    // costs only the single false flag, and deserialize restores it as null.
    String configName =
        (String) UnsafeProvider.getInstance().getObject(input, configNameOffset);
    if (configName != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, configName, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    String actionName =
        (String) UnsafeProvider.getInstance().getObject(input, actionNameOffset);
    if (actionName != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, actionName, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Tools are protobuf messages. After the list flag comes the element count, then for each
    // element a flag and, when the flag is true, a length-delimited message. For example, the list
    // [t1, t2] is written as true, 2, true, t1, true, t2.
    List<CrosstoolConfig.CToolchain.Tool> tools =
        (List<CrosstoolConfig.CToolchain.Tool>)
            UnsafeProvider.getInstance().getObject(input, toolsOffset);
    if (tools != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(tools));
      for (CrosstoolConfig.CToolchain.Tool tool : tools) {
        if (tool != null) {
          codedOut.writeBoolNoTag(true);
          codedOut.writeMessageNoTag(tool);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Flag sets carry no per-element flag; each element is handed to the context, which picks the
    // codec for FlagSet and writes its own encoding.
    ImmutableList<CcToolchainFeatures.FlagSet> flagSets =
        (ImmutableList<CcToolchainFeatures.FlagSet>)
            UnsafeProvider.getInstance().getObject(input, flagSetsOffset);
    if (flagSets != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(flagSets));
      for (CcToolchainFeatures.FlagSet flagSet : flagSets) {
        context.serialize(flagSet, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  /**
   * Reads exactly what serialize wrote, in the same field order, and passes the four results to
   * ActionConfig's constructor; a stream written in another order would be misread field by field.
   */
  @Override
  public CcToolchainFeatures.ActionConfig deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String deserConfigName;
    deserConfigName = null;
    if (codedIn.readBool()) {
      deserConfigName =
          StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    String deserActionName;
    deserActionName = null;
    if (codedIn.readBool()) {
      deserActionName =
          StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    List<CrosstoolConfig.CToolchain.Tool> deserTools;
    deserTools = null;
    if (codedIn.readBool()) {
      // ImmutableList.Builder rejects null elements, so the builder is used only until the first
      // null tool appears. From then on, elements go into deserToolsTmp, a plain ArrayList seeded
      // with everything built so far.
      ImmutableList.Builder<CrosstoolConfig.CToolchain.Tool> deserToolsMutable =
          new ImmutableList.Builder<>();
      int deserToolsSize = codedIn.readInt32();
      List<CrosstoolConfig.CToolchain.Tool> deserToolsTmp = null;
      for (int i = 0; i < deserToolsSize; i++) {
        CrosstoolConfig.CToolchain.Tool deserToolsElem;
        deserToolsElem = null;
        if (codedIn.readBool()) {
          CrosstoolConfig.CToolchain.Tool.Builder deserToolsElemBuilder =
              CrosstoolConfig.CToolchain.Tool.newBuilder();
          codedIn.readMessage(deserToolsElemBuilder, ExtensionRegistryLite.getEmptyRegistry());
          deserToolsElem = deserToolsElemBuilder.build();
        }
        // Example: decoding [a, null, b] first puts a in the builder. At null, it copies the
        // builder into deserToolsTmp = [a] and appends null. b then goes to deserToolsTmp because
        // that list now exists, giving [a, null, b].
        if (deserToolsElem == null || deserToolsTmp != null) {
          if (deserToolsTmp == null) {
            deserToolsTmp = new ArrayList<>(deserToolsMutable.build());
          }
          deserToolsTmp.add(deserToolsElem);
          continue;
        }

        deserToolsMutable.add(deserToolsElem);
      }
      // With no nulls the result is an ImmutableList; with any null it is an unmodifiable wrapper
      // over the ArrayList, so callers cannot rely on the concrete list type.
      deserTools = deserToolsTmp != null
          ? Collections.unmodifiableList(deserToolsTmp)
          : deserToolsMutable.build();
    }
    ImmutableList<CcToolchainFeatures.FlagSet> deserFlagSets;
    deserFlagSets = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<CcToolchainFeatures.FlagSet> deserFlagSetsMutable =
          new ImmutableList.Builder<>();
      int deserFlagSetsSize = codedIn.readInt32();
      // Elements are decoded through the context in stream order, and the loop trusts the count
      // read above to match how many elements the serializer wrote.
      for (int i = 0; i < deserFlagSetsSize; i++) {
        CcToolchainFeatures.FlagSet deserFlagSetsElem;
          deserFlagSetsElem =
            context.deserialize(codedIn);
        deserFlagSetsMutable.add(deserFlagSetsElem);
      }
      deserFlagSets = deserFlagSetsMutable.build();
    }
    return new CcToolchainFeatures.ActionConfig(deserConfigName, deserActionName, deserTools, deserFlagSets);
  }

  @Override
  public Class<CcToolchainFeatures.ActionConfig> getEncodedClass() {
    // Lets the serialization registry match this codec to ActionConfig instances.
    return CcToolchainFeatures.ActionConfig.class;
  }
}
