/*
 * Converts a CppDebugFileProvider to and from a protobuf byte stream by reading its two nested
 * sets of artifacts through Unsafe field offsets resolved in the constructor. Each set is written
 * as a boolean presence flag, followed by a NestedSetCodec encoding only when the set is non-null.
 * deserialize reads the flags and sets in the same order, leaves any absent set as null, and
 * rebuilds the provider through its constructor. For example, if transitiveDwoFiles is null and
 * transitivePicDwoFiles is present, the stream holds false, then true, then the pic set's
 * encoding.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CppDebugFileProvider_AutoCodec implements ObjectCodec<CppDebugFileProvider> {
  private final long transitiveDwoFiles_offset;
  private final long transitivePicDwoFiles_offset;

  /**
   * Looks up both field offsets once. A missing field name fails construction with
   * IllegalStateException.
   */
  CppDebugFileProvider_AutoCodec() {
    try {
      transitiveDwoFiles_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppDebugFileProvider.class.getDeclaredField("transitiveDwoFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      transitivePicDwoFiles_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  CppDebugFileProvider.class.getDeclaredField("transitivePicDwoFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, CppDebugFileProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The field is read through its raw offset. The unchecked cast assumes the field holds a
    // NestedSet of Artifacts.
    NestedSet<Artifact> unsafe_transitiveDwoFiles = (NestedSet<Artifact>)
        UnsafeProvider.getInstance().getObject(input, transitiveDwoFiles_offset);
    if (unsafe_transitiveDwoFiles != null) {
      codedOut.writeBoolNoTag(true);
      // A new NestedSetCodec is created on each call rather than obtained from the context. The
      // same pattern repeats for the second set and in deserialize.
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      nestedSetCodec.serialize(context, unsafe_transitiveDwoFiles, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The second set is encoded independently of the first, so either one can be null without
    // affecting the other.
    NestedSet<Artifact> unsafe_transitivePicDwoFiles = (NestedSet<Artifact>)
        UnsafeProvider.getInstance().getObject(input, transitivePicDwoFiles_offset);
    if (unsafe_transitivePicDwoFiles != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      nestedSetCodec.serialize(context, unsafe_transitivePicDwoFiles, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public CppDebugFileProvider deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The flags must be read in serialize's order, non-pic set first, then the pic set.
    NestedSet<Artifact> transitiveDwoFiles_ = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      transitiveDwoFiles_ = nestedSetCodec.deserialize(context, codedIn);
    }
    NestedSet<Artifact> transitivePicDwoFiles_ = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      transitivePicDwoFiles_ = nestedSetCodec.deserialize(context, codedIn);
    }
    // Absent sets are passed as null, so the constructor receives exactly the nullness that was
    // serialized.
    return new CppDebugFileProvider(
        transitiveDwoFiles_, transitivePicDwoFiles_);
  }

  @Override
  public Class<CppDebugFileProvider> getEncodedClass() {
    // Identifies CppDebugFileProvider as the class this codec handles.
    return CppDebugFileProvider.class;
  }
}
