/*
 * Encodes a CustomCommandLine as its argument list and its artifact substitution map, both read
 * straight from the instance by field offset, and rebuilds it through the two-argument
 * constructor. Each part is written as a presence flag, then a count, then its entries. Arguments
 * and map keys and values are handed to the serialization context, so each one's runtime type
 * picks its codec. deserialize reads the same sequence in the same order, so the two methods must
 * change together.
 */
package com.google.devtools.build.lib.analysis.actions;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.Artifact.TreeFileArtifact;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// GENERATED FILE: DO NOT MODIFY
class CustomCommandLine_AutoCodec implements ObjectCodec<CustomCommandLine> {
  /**
   * Field offsets are resolved once when the codec is constructed. A missing field aborts
   * construction with IllegalStateException.
   */
  private final long arguments_offset;
  private final long substitutionMap_offset;

  CustomCommandLine_AutoCodec() {
    try {
      arguments_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CustomCommandLine.class.getDeclaredField("arguments"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      substitutionMap_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CustomCommandLine.class.getDeclaredField("substitutionMap"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, CustomCommandLine input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    List<Object> unsafe_arguments = (List<Object>) UnsafeProvider.getInstance().getObject(input, arguments_offset);
    if (unsafe_arguments != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(unsafe_arguments));
      for (Object common : unsafe_arguments) {
        // No per-element presence flag is written here; each element, whatever its type, is passed
        // whole to the context.
        context.serialize(common, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Map<Artifact, TreeFileArtifact> unsafe_substitutionMap =
        (Map<Artifact, TreeFileArtifact>) UnsafeProvider.getInstance()
            .getObject(input, substitutionMap_offset);
    if (unsafe_substitutionMap != null) {
      codedOut.writeBoolNoTag(true);
      // Entries are written as alternating key then value, count entries in all, so the map's
      // iteration order becomes the stream order.
      codedOut.writeInt32NoTag(unsafe_substitutionMap.size());
      for (Map.Entry<Artifact, Artifact.TreeFileArtifact> entry : unsafe_substitutionMap.entrySet()) {
        {
          Artifact key = entry.getKey();
          {
            context.serialize(key, codedOut);
          }
        }
        {
          TreeFileArtifact value = entry.getValue();
          {
            context.serialize(value, codedOut);
          }
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public CustomCommandLine deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    List<Object> arguments = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<Object> builder_ = new ImmutableList.Builder<>();
      int length_ = codedIn.readInt32();
      // Switches to a mutable list once a null element is seen, since ImmutableList rejects nulls.
      List<Object> listResult_ = null;
      for (int i_ = 0; i_ < length_; ++i_) {
        Object dep_ = context.deserialize(codedIn);
        // Example: for elements a, null, b, a goes into the builder. At null, the builder's
        // contents [a] are copied into an ArrayList, and null and b are then appended there.
        if (dep_ == null && listResult_ == null) {
          listResult_ = new ArrayList<>(builder_.build());
        }
        if (listResult_ == null) {
          builder_.add(dep_);
        } else {
          listResult_.add(dep_);
        }
      }
      if (listResult_ == null) {
        listResult_ = builder_.build();
      } else {
        // Wrapping keeps the result read-only like the ImmutableList path, while still allowing
        // null elements.
        listResult_ = Collections.unmodifiableList(listResult_);
      }
      arguments = listResult_;
    }
    Map<Artifact, TreeFileArtifact> substitutionMap = null;
    if (codedIn.readBool()) {
      // A LinkedHashMap keeps entries in stream order, which matches the source map's iteration
      // order. A repeated key overwrites the earlier value, leaving fewer entries than the count
      // that was read.
      LinkedHashMap<Artifact, TreeFileArtifact> builder_ =
        new LinkedHashMap<>();
      int length_ = codedIn.readInt32();
      for (int i_ = 0; i_ < length_; ++i_) {
        Artifact key = null;
        {
          // These casts throw ClassCastException if the decoded object has a different type than
          // the map expects.
          key = (Artifact) context.deserialize(codedIn);
        }
        TreeFileArtifact value = null;
        {
          value = (TreeFileArtifact) context.deserialize(codedIn);
        }
        builder_.put(key, value);
      }
      substitutionMap = builder_;
    }
    CustomCommandLine obj = new CustomCommandLine(arguments, substitutionMap);
    return obj;
  }

  @Override
  public Class<CustomCommandLine> getEncodedClass() {
    return CustomCommandLine.class;
  }
}
