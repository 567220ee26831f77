/*
 * Serializes a Runfiles.PruningManifest from its two private fields, read through memory offsets,
 * and rebuilds it through its two-argument constructor. The candidate runfiles set is written
 * behind a presence flag with a NestedSetCodec. The manifest file goes through the context. Both
 * methods must keep this order.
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

class Runfiles_PruningManifest_AutoCodec implements ObjectCodec<Runfiles.PruningManifest> {
  /**
   * Offsets into PruningManifest instances, resolved once in the constructor; a renamed field
   * makes construction throw IllegalStateException.
   */
  private final long candidateRunfiles_offset;
  private final long manifestFile_offset;

  Runfiles_PruningManifest_AutoCodec() {
    try {
      candidateRunfiles_offset = UnsafeProvider.getInstance().objectFieldOffset(Runfiles.PruningManifest.class.getDeclaredField("candidateRunfiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      manifestFile_offset = UnsafeProvider.getInstance().objectFieldOffset(Runfiles.PruningManifest.class.getDeclaredField("manifestFile"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  
  @Override
  public void serialize(SerializationContext context, Runfiles.PruningManifest input, CodedOutputStream codedOut)
    throws SerializationException, IOException {
    // A null set is written as a single false flag; otherwise true is followed by the nested set
    // encoding.
    NestedSet<Artifact> candidateRunfiles = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, candidateRunfiles_offset);
    if (candidateRunfiles != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec nestedSetCodec = new NestedSetCodec<Artifact>();
      nestedSetCodec.serialize(context, candidateRunfiles, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The manifest file is written second and without a presence flag, so deserialize reads it
    // directly after the optional set.
    Artifact manifestFile = (Artifact) UnsafeProvider.getInstance().getObject(input, manifestFile_offset);
    context.serialize(manifestFile, codedOut);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Runfiles.PruningManifest deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    NestedSet<Artifact> candidateRunfiles = null;
    if (codedIn.readBool()) {
        NestedSetCodec nestedSetCodec = new NestedSetCodec<Artifact>();
        candidateRunfiles = (NestedSet<Artifact>) nestedSetCodec.deserialize(context, codedIn);
    }
    // Read after the candidate set, matching the write order, then passed as the second
    // constructor argument.
    Artifact manifestFile = (Artifact) context.deserialize(codedIn);
    return new Runfiles.PruningManifest(
        candidateRunfiles,
        manifestFile);
  }

  @Override
  public Class<Runfiles.PruningManifest> getEncodedClass() {
    return Runfiles.PruningManifest.class;
  }
}
