/*
 * Encodes a MiddlemanProvider, whose only serialized field is a nested set of artifacts, as a
 * presence flag followed by the set's encoding when the set is present. Decoding reads the flag,
 * decodes the set if the flag is true, and passes the result, possibly null, to the
 * MiddlemanProvider constructor. The field is read at an offset found once in the constructor.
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

class MiddlemanProvider_AutoCodec implements ObjectCodec<MiddlemanProvider> {
  /**
   * Offset of the private middlemanArtifact field, used only by serialize.
   */
  private final long middlemanArtifact_offset;
  /**
   * Throws IllegalStateException if MiddlemanProvider has no field named middlemanArtifact.
   */
  MiddlemanProvider_AutoCodec() {
    try {
      middlemanArtifact_offset = UnsafeProvider.getInstance().objectFieldOffset(MiddlemanProvider.class.getDeclaredField("middlemanArtifact"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @SuppressWarnings("unchecked")
  @Override
  public void serialize(SerializationContext context, MiddlemanProvider input, CodedOutputStream codedOut) throws SerializationException, IOException {
    NestedSet<Artifact> middlemanArtifact = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, middlemanArtifact_offset);
    // True is followed by the set encoding, and false alone stands for a null set.
    if (middlemanArtifact != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec_2 = new NestedSetCodec<Artifact>();
      nestedSetCodec_2.serialize(context, middlemanArtifact, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }
  @SuppressWarnings("unchecked")
  @Override
  public MiddlemanProvider deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    NestedSet<Artifact> middlemanArtifact_temp1 = null;
    // Matches the flag written by serialize: false leaves the set null and reads nothing more.
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec_1 = new NestedSetCodec<Artifact>();
      middlemanArtifact_temp1 = nestedSetCodec_1.deserialize(context, codedIn);
    }
    // A null set is passed to the constructor as is.
    return new MiddlemanProvider(middlemanArtifact_temp1);
  }
  @Override
  public Class<MiddlemanProvider> getEncodedClass() {
    return MiddlemanProvider.class;
  }
}
