/*
 * Writes a FlagGroup to a protobuf stream and rebuilds it, reading its seven private fields by
 * memory offset instead of through accessors. The constructor resolves all the offsets once.
 * serialize then writes the fields in a fixed sequence (expandables, iterateOverVariable,
 * expandIfAllAvailable, expandIfNoneAvailable, expandIfTrue, expandIfFalse, expandIfEqual), and
 * deserialize reads that sequence back and passes the values to the FlagGroup constructor in the
 * same order. Strings go through the ASCII-optimized string codec, while the Expandable list and
 * the VariableWithValue go through the serialization context. Because the stream carries no field
 * tags, the two methods stay correct only while their orders match.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList.Builder;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Expandable;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.FlagGroup;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.VariableWithValue;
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
 * AutoCodec for {@link com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures$FlagGroup}. GENERATED CODE; DO NOT MODIFY!
 */
class CcToolchainFeatures_FlagGroup_AutoCodec implements ObjectCodec<FlagGroup> {
  /**
   * Offsets of the private FlagGroup fields, one per serialized field, resolved in the constructor
   * and used with getObject in serialize.
   */
  private final long expandables_offset;
  private final long iterateOverVariable_offset;
  private final long expandIfAllAvailable_offset;
  private final long expandIfNoneAvailable_offset;
  private final long expandIfTrue_offset;
  private final long expandIfFalse_offset;
  private final long expandIfEqual_offset;

  /**
   * Resolves the offsets in field order. The first name that no longer exists on FlagGroup aborts
   * construction with an IllegalStateException wrapping the NoSuchFieldException, so later offsets
   * are never resolved.
   */
  CcToolchainFeatures_FlagGroup_AutoCodec() {
    try {
      expandables_offset = UnsafeProvider.getInstance().objectFieldOffset(FlagGroup.class.getDeclaredField("expandables"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      iterateOverVariable_offset = UnsafeProvider.getInstance().objectFieldOffset(FlagGroup.class.getDeclaredField("iterateOverVariable"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      expandIfAllAvailable_offset = UnsafeProvider.getInstance().objectFieldOffset(FlagGroup.class.getDeclaredField("expandIfAllAvailable"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      expandIfNoneAvailable_offset = UnsafeProvider.getInstance().objectFieldOffset(FlagGroup.class.getDeclaredField("expandIfNoneAvailable"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      expandIfTrue_offset = UnsafeProvider.getInstance().objectFieldOffset(FlagGroup.class.getDeclaredField("expandIfTrue"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      expandIfFalse_offset = UnsafeProvider.getInstance().objectFieldOffset(FlagGroup.class.getDeclaredField("expandIfFalse"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      expandIfEqual_offset = UnsafeProvider.getInstance().objectFieldOffset(FlagGroup.class.getDeclaredField("expandIfEqual"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, FlagGroup input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    {
      // Expandables are written as marker, int32 count, then one context-encoded entry each. A
      // null list writes only false, while an empty list writes true and 0.
      ImmutableList<Expandable> expandables = (ImmutableList<Expandable>) UnsafeProvider.getInstance().getObject(input, expandables_offset);
      if (expandables != null) {
        codedOut.writeBoolNoTag(true);  // For non-null markers.
        codedOut.writeInt32NoTag(Iterables.size(expandables));
        for (Expandable elt : expandables) {
          context.serialize(elt, codedOut);
        }
      } else {
        codedOut.writeBoolNoTag(false);  // For null markers.
      }
    }
    {
      // Optional strings use a single marker: false alone for null, or true followed by the
      // ASCII-optimized encoding.
      String iterateOverVariable = (String) UnsafeProvider.getInstance().getObject(input, iterateOverVariable_offset);
      if (iterateOverVariable != null) {
        codedOut.writeBoolNoTag(true);  // For non-null markers.
        StringCodecs.asciiOptimized().serialize(context, iterateOverVariable, codedOut);
      } else {
        codedOut.writeBoolNoTag(false);  // For null markers.
      }
    }
    {
      // Both availability sets share one layout: marker, count, then for each element a marker
      // and, if that marker is true, the string. For a set of two names this gives true, 2, true,
      // first name, true, second name.
      ImmutableSet<String> expandIfAllAvailable = (ImmutableSet<String>) UnsafeProvider.getInstance().getObject(input, expandIfAllAvailable_offset);
      if (expandIfAllAvailable != null) {
        codedOut.writeBoolNoTag(true);  // For non-null markers.
        codedOut.writeInt32NoTag(Iterables.size(expandIfAllAvailable));
        for (String elt : expandIfAllAvailable) {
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
      // Written right after expandIfAllAvailable with the identical layout, so the reader tells
      // the two sets apart only by position.
      ImmutableSet<String> expandIfNoneAvailable = (ImmutableSet<String>) UnsafeProvider.getInstance().getObject(input, expandIfNoneAvailable_offset);
      if (expandIfNoneAvailable != null) {
        codedOut.writeBoolNoTag(true);  // For non-null markers.
        codedOut.writeInt32NoTag(Iterables.size(expandIfNoneAvailable));
        for (String elt : expandIfNoneAvailable) {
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
      // expandIfTrue and expandIfFalse are encoded the same way as iterateOverVariable, each with
      // its own presence marker.
      String expandIfTrue = (String) UnsafeProvider.getInstance().getObject(input, expandIfTrue_offset);
      if (expandIfTrue != null) {
        codedOut.writeBoolNoTag(true);  // For non-null markers.
        StringCodecs.asciiOptimized().serialize(context, expandIfTrue, codedOut);
      } else {
        codedOut.writeBoolNoTag(false);  // For null markers.
      }
    }
    {
      String expandIfFalse = (String) UnsafeProvider.getInstance().getObject(input, expandIfFalse_offset);
      if (expandIfFalse != null) {
        codedOut.writeBoolNoTag(true);  // For non-null markers.
        StringCodecs.asciiOptimized().serialize(context, expandIfFalse, codedOut);
      } else {
        codedOut.writeBoolNoTag(false);  // For null markers.
      }
    }
    {
      // expandIfEqual goes to the context with no preceding marker, so deserialize reads it with
      // one context.deserialize call and no readBool.
      VariableWithValue expandIfEqual = (VariableWithValue) UnsafeProvider.getInstance().getObject(input, expandIfEqual_offset);
      context.serialize(expandIfEqual, codedOut);
    }
  }

  /**
   * Each readBool pairs with one marker written by serialize. Reading one marker too many or too
   * few shifts every later field.
   */
  @Override
  public FlagGroup deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ImmutableList<Expandable> expandables_tmp;
    if (codedIn.readBool()) {
      ImmutableList.Builder<Expandable> expandables_tmp_builder = new Builder<Expandable>();
      // The count controls how many Expandable entries are read before the iterateOverVariable
      // marker.
      int expandables_tmp_count = codedIn.readInt32();
      for (int i = 0; i < expandables_tmp_count; i++) {
        expandables_tmp_builder.add(
            (Expandable) context.deserialize(codedIn));
      }
      expandables_tmp = expandables_tmp_builder.build();
    } else {
      expandables_tmp = null;
    }
    String iterateOverVariable_tmp;
    if (codedIn.readBool()) {
      iterateOverVariable_tmp = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    } else {
      iterateOverVariable_tmp = null;
    }
    ImmutableSet<String> expandIfAllAvailable_tmp;
    if (codedIn.readBool()) {
      // The builder keeps insertion order, so names are rebuilt in the order serialize iterated
      // them. Each element's own marker is read before its string.
      ImmutableSet.Builder<String> expandIfAllAvailable_tmp_builder = new ImmutableSet.Builder<String>();
      int expandIfAllAvailable_tmp_count = codedIn.readInt32();
      for (int i = 0; i < expandIfAllAvailable_tmp_count; i++) {
        String deserializedMemoizedPiece;
        if (codedIn.readBool()) {
          deserializedMemoizedPiece = StringCodecs.asciiOptimized().deserialize(context, codedIn);
        } else {
          deserializedMemoizedPiece = null;
        }
        expandIfAllAvailable_tmp_builder.add(deserializedMemoizedPiece);
      }
      expandIfAllAvailable_tmp = expandIfAllAvailable_tmp_builder.build();
    } else {
      expandIfAllAvailable_tmp = null;
    }
    ImmutableSet<String> expandIfNoneAvailable_tmp;
    // Same layout as expandIfAllAvailable and read immediately after it, matching the write order.
    if (codedIn.readBool()) {
      ImmutableSet.Builder<String> expandIfNoneAvailable_tmp_builder = new ImmutableSet.Builder<String>();
      int expandIfNoneAvailable_tmp_count = codedIn.readInt32();
      for (int i = 0; i < expandIfNoneAvailable_tmp_count; i++) {
        String deserializedMemoizedPiece;
        if (codedIn.readBool()) {
          deserializedMemoizedPiece = StringCodecs.asciiOptimized().deserialize(context, codedIn);
        } else {
          deserializedMemoizedPiece = null;
        }
        expandIfNoneAvailable_tmp_builder.add(deserializedMemoizedPiece);
      }
      expandIfNoneAvailable_tmp = expandIfNoneAvailable_tmp_builder.build();
    } else {
      expandIfNoneAvailable_tmp = null;
    }
    String expandIfTrue_tmp;
    // A false marker leaves the string null without reading any further bytes for this field.
    if (codedIn.readBool()) {
      expandIfTrue_tmp = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    } else {
      expandIfTrue_tmp = null;
    }
    String expandIfFalse_tmp;
    if (codedIn.readBool()) {
      expandIfFalse_tmp = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    } else {
      expandIfFalse_tmp = null;
    }
    // Read last, matching its final position in serialize.
    VariableWithValue expandIfEqual_tmp = (VariableWithValue) context.deserialize(codedIn);
    // Arguments follow the FlagGroup constructor's parameter order, which here matches the
    // serialized field order.
    FlagGroup instance = new FlagGroup(expandables_tmp, iterateOverVariable_tmp, expandIfAllAvailable_tmp, expandIfNoneAvailable_tmp, expandIfTrue_tmp, expandIfFalse_tmp, expandIfEqual_tmp);
    return instance;
  }

  @Override
  public Class<FlagGroup> getEncodedClass() {
    return FlagGroup.class;
  }
}
