/*
 * Converts a flag set to and from a protobuf byte stream by reading its four private fields
 * directly through memory offsets and writing them in a fixed order: actions,
 * expandIfAllAvailable, withFeatureSets, flagGroups. Each field starts with a presence flag and,
 * when present, an element count, so deserialize must read in exactly the order and shape that
 * serialize writes. String elements go through the ASCII-optimized string codec, feature-set
 * elements go as length-delimited protobuf messages, and flag groups go through the serialization
 * context, which picks a codec for each group. Decoding rebuilds the object through its
 * constructor rather than by writing fields.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.FlagGroup;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.FlagSet;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CToolchain;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

class CcToolchainFeatures_FlagSet_AutoCodec implements ObjectCodec<CcToolchainFeatures.FlagSet> {
  /**
   * Memory offsets of the four FlagSet fields, resolved once in the constructor and reused by
   * every serialize call to read the fields without going through accessors.
   */
  private final long actionsOffset;
  private final long expandIfAllAvailableOffset;
  private final long withFeatureSetsOffset;
  private final long flagGroupsOffset;

  /**
   * Looks each field up by its declared name, so renaming or removing a field in FlagSet makes
   * this constructor fail instead of letting later reads go wrong.
   */
  CcToolchainFeatures_FlagSet_AutoCodec() {
    try {
      actionsOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(FlagSet.class.getDeclaredField("actions"));
    } catch (NoSuchFieldException e) {
      // A missing field means this codec no longer matches FlagSet, and the constructor declares
      // no checked exceptions, so the error is rethrown as an unchecked one.
      throw new IllegalStateException(e);
    }
    try {
      expandIfAllAvailableOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(FlagSet.class.getDeclaredField("expandIfAllAvailable"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      withFeatureSetsOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(FlagSet.class.getDeclaredField("withFeatureSets"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      flagGroupsOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(FlagSet.class.getDeclaredField("flagGroups"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, FlagSet input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Field layout: a true flag, then the element count, then for each element a flag followed by
    // the element if it is non-null; a null field is written as a single false flag.
    @SuppressWarnings("unchecked")
    ImmutableSet<String> actions =
        (ImmutableSet<String>) UnsafeProvider.getInstance().getObject(input, actionsOffset);
    // Example: actions {"a", "b"} writes true, 2, true, the encoded "a", true, the encoded "b"; a
    // null set writes only false and no count.
    if (actions != null) {
      codedOut.writeBoolNoTag(true);
      // Iterables.size returns the set's size here, and a set holds no duplicates, so the count
      // matches the number of element entries that follow.
      codedOut.writeInt32NoTag(Iterables.size(actions));
      for (String actionsValue : actions) {
        if (actionsValue != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, actionsValue, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    @SuppressWarnings("unchecked")
    ImmutableSet<String> expandIfAllAvailable =
        (ImmutableSet<String>)
            UnsafeProvider.getInstance().getObject(input, expandIfAllAvailableOffset);
    // Uses the same flagged, counted layout as actions, so the reader can use an identical loop
    // for it.
    if (expandIfAllAvailable != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(expandIfAllAvailable));
      for (String expandIfAllAvailableValue : expandIfAllAvailable) {
        if (expandIfAllAvailableValue != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, expandIfAllAvailableValue, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    @SuppressWarnings("unchecked")
    ImmutableSet<CToolchain.WithFeatureSet> withFeatureSets =
        (ImmutableSet<CToolchain.WithFeatureSet>)
            UnsafeProvider.getInstance().getObject(input, withFeatureSetsOffset);
    if (withFeatureSets != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(withFeatureSets));
      for (CToolchain.WithFeatureSet withFeatureSetsValue : withFeatureSets) {
        if (withFeatureSetsValue != null) {
          codedOut.writeBoolNoTag(true);
          // Written as a length-prefixed protobuf message, which the reader parses back with
          // readMessage into a fresh builder.
          codedOut.writeMessageNoTag(withFeatureSetsValue);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    @SuppressWarnings("unchecked")
    ImmutableList<FlagGroup> flagGroups =
        (ImmutableList<FlagGroup>)
            UnsafeProvider.getInstance().getObject(input, flagGroupsOffset);
    // Unlike the other three fields, flag groups carry no per-element presence flag; each group is
    // handed to the context, which writes whatever that group's own codec needs.
    if (flagGroups != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(flagGroups));
      for (FlagGroup flagGroupsValue : flagGroups) {
        context.serialize(flagGroupsValue, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  /**
   * Reads the four fields in the order serialize wrote them; if one side changes its order or its
   * per-element flags, the other side must change too, or later fields will be read from the wrong
   * bytes.
   */
  @Override
  public FlagSet deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ImmutableSet<String> actions = null;
    if (codedIn.readBool()) {
      // The ImmutableSet builder keeps insertion order, so the rebuilt set iterates in the same
      // order as the set that was written.
      ImmutableSet.Builder<String> actionsBuilder = new ImmutableSet.Builder<>();
      // The count read here bounds the loop; each pass consumes one element flag and, when that
      // flag is true, one encoded string.
      int actionsLength = codedIn.readInt32();
      for (int actionsIndex = 0; actionsIndex < actionsLength; actionsIndex++) {
        String actionsElement = null;
        if (codedIn.readBool()) {
          actionsElement =
              (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        actionsBuilder.add(actionsElement);
      }
      actions = actionsBuilder.build();
    }
    ImmutableSet<String> expandIfAllAvailable = null;
    if (codedIn.readBool()) {
      ImmutableSet.Builder<String> expandIfAllAvailableBuilder = new ImmutableSet.Builder<>();
      int expandIfAllAvailableLength = codedIn.readInt32();
      for (int expandIfAllAvailableIndex = 0;
          expandIfAllAvailableIndex < expandIfAllAvailableLength;
          expandIfAllAvailableIndex++) {
        String expandIfAllAvailableElement = null;
        if (codedIn.readBool()) {
          expandIfAllAvailableElement =
              (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        expandIfAllAvailableBuilder.add(expandIfAllAvailableElement);
      }
      expandIfAllAvailable = expandIfAllAvailableBuilder.build();
    }
    ImmutableSet<CToolchain.WithFeatureSet> withFeatureSets = null;
    if (codedIn.readBool()) {
      ImmutableSet.Builder<CToolchain.WithFeatureSet> withFeatureSetsBuilder =
          new ImmutableSet.Builder<>();
      int withFeatureSetsLength = codedIn.readInt32();
      for (int withFeatureSetsIndex = 0;
          withFeatureSetsIndex < withFeatureSetsLength;
          withFeatureSetsIndex++) {
        CToolchain.WithFeatureSet withFeatureSetsElement = null;
        if (codedIn.readBool()) {
          CToolchain.WithFeatureSet.Builder withFeatureSetsElementBuilder =
              CToolchain.WithFeatureSet.newBuilder();
          // readMessage reads the length prefix written by writeMessageNoTag and merges exactly
          // that many bytes into the builder; the empty registry means no extensions are
          // registered for parsing.
          codedIn.readMessage(
              withFeatureSetsElementBuilder, ExtensionRegistryLite.getEmptyRegistry());
          withFeatureSetsElement = withFeatureSetsElementBuilder.build();
        }
        withFeatureSetsBuilder.add(withFeatureSetsElement);
      }
      withFeatureSets = withFeatureSetsBuilder.build();
    }
    ImmutableList<FlagGroup> flagGroups = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<FlagGroup> flagGroupsBuilder = new ImmutableList.Builder<>();
      int flagGroupsLength = codedIn.readInt32();
      for (int flagGroupsIndex = 0; flagGroupsIndex < flagGroupsLength; flagGroupsIndex++) {
        // No presence flag is read here, matching serialize; the context chooses the codec from
        // the stream, and the result is cast to FlagGroup.
        FlagGroup flagGroupsElement = (FlagGroup) context.deserialize(codedIn);
        flagGroupsBuilder.add(flagGroupsElement);
      }
      flagGroups = flagGroupsBuilder.build();
    }
    // Arguments follow the constructor's parameter order: actions, expandIfAllAvailable,
    // withFeatureSets, flagGroups.
    return new FlagSet(
        actions,
        expandIfAllAvailable,
        withFeatureSets,
        flagGroups);
  }

  /**
   * Reports FlagSet as the class this codec encodes.
   */
  @Override
  public Class<FlagSet> getEncodedClass() {
    return FlagSet.class;
  }
}
