/*
 * Converts ExtraActionArtifactsProvider to and from a coded stream by reading its two NestedSet
 * fields directly through field offsets and passing them back to its constructor. The constructor
 * resolves both offsets once. serialize writes the direct artifacts and then the transitive
 * artifacts, each as a presence flag followed by a NestedSetCodec encoding. deserialize reads the
 * same two entries in the same order, so swapping the order in only one method would hand each set
 * to the wrong constructor argument.
 */
package com.google.devtools.build.lib.analysis;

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

/** AutoCodec for {@link com.google.devtools.build.lib.analysis.ExtraActionArtifactsProvider}. */
 class ExtraActionArtifactsProvider_AutoCodec implements ObjectCodec<ExtraActionArtifactsProvider> {
  /**
   * Offsets of the two fields, resolved once and reused for every object.
   */
  private final long extraActionArtifacts_offset;
  private final long transitiveExtraActionArtifacts_offset;
  ExtraActionArtifactsProvider_AutoCodec() {
    // A missing field fails codec construction with IllegalStateException.
    try {
      extraActionArtifacts_offset = UnsafeProvider.getInstance().objectFieldOffset(ExtraActionArtifactsProvider.class.getDeclaredField("extraActionArtifacts"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      transitiveExtraActionArtifacts_offset = UnsafeProvider.getInstance().objectFieldOffset(ExtraActionArtifactsProvider.class.getDeclaredField("transitiveExtraActionArtifacts"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, ExtraActionArtifactsProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Null is written as a single false flag; otherwise true precedes the set's NestedSetCodec
    // encoding.
    NestedSet<Artifact> unsafe_extraActionArtifacts = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, extraActionArtifacts_offset);
    if (unsafe_extraActionArtifacts != null) {
      codedOut.writeBoolNoTag(true);
      // A fresh NestedSetCodec is made for each set; no codec instance is carried between calls
      // here.
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      nestedSetCodec.serialize(context, unsafe_extraActionArtifacts, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<Artifact> unsafe_transitiveExtraActionArtifacts = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, transitiveExtraActionArtifacts_offset);
    if (unsafe_transitiveExtraActionArtifacts != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      nestedSetCodec.serialize(context, unsafe_transitiveExtraActionArtifacts, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public ExtraActionArtifactsProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    NestedSet<Artifact> extraActionArtifacts_ = null;
    // The flag written by serialize decides whether a set follows; when it is false the field
    // stays null.
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      extraActionArtifacts_ = nestedSetCodec.deserialize(context, codedIn);
    }
    NestedSet<Artifact> transitiveExtraActionArtifacts_ = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      transitiveExtraActionArtifacts_ = nestedSetCodec.deserialize(context, codedIn);
    }
    // Arguments follow the stream order: direct artifacts first, transitive second.
    return new ExtraActionArtifactsProvider(extraActionArtifacts_, transitiveExtraActionArtifacts_);
  }

  @Override
  public Class<ExtraActionArtifactsProvider> getEncodedClass() {
    return ExtraActionArtifactsProvider.class;
  }
}
