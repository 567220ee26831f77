/*
 * Converts CcLinkParams.Linkstamp to and from a tagless protobuf stream by reading its private
 * artifact and declaredIncludeSrcs fields through memory offsets resolved once in the constructor.
 * serialize writes the artifact through the shared context, then the include sources as a presence
 * flag and, when present, a NestedSetCodec payload. deserialize reads both in that order and
 * passes them to the Linkstamp constructor.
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

class CcLinkParams_Linkstamp_AutoCodec implements ObjectCodec<CcLinkParams.Linkstamp> {
  /**
   * Offsets of the two private fields; a missing field makes the constructor throw
   * IllegalStateException.
   */
  private final long artifact_offset;
  private final long declaredIncludeSrcs_offset;

  CcLinkParams_Linkstamp_AutoCodec() {
    try {
      this.artifact_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CcLinkParams.Linkstamp.class.getDeclaredField("artifact"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.declaredIncludeSrcs_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CcLinkParams.Linkstamp.class.getDeclaredField("declaredIncludeSrcs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, CcLinkParams.Linkstamp input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Artifact artifact =
      (Artifact)  UnsafeProvider.getInstance().getObject(input, artifact_offset);
    // The artifact has no presence flag here; it is written by whichever codec the context selects
    // and must be read back first.
    context.serialize(artifact, codedOut);
    NestedSet<Artifact> declaredIncludeSrcs =
      (NestedSet<Artifact>)  UnsafeProvider.getInstance().getObject(input, declaredIncludeSrcs_offset);

    if (declaredIncludeSrcs != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact>  nestedSetCodec = new NestedSetCodec<>();
      nestedSetCodec.serialize(context,  declaredIncludeSrcs, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public CcLinkParams.Linkstamp deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Artifact artifact = (Artifact) context.deserialize(codedIn);
    NestedSet<Artifact> declaredIncludeSrcs = null;
    // A false flag leaves declaredIncludeSrcs null, the value serialize encodes by writing false.
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      declaredIncludeSrcs = nestedSetCodec.deserialize(context, codedIn);
    }
    // Constructor order is artifact, then include sources, the same order both fields occupy in
    // the stream.
    return new CcLinkParams.Linkstamp(artifact, declaredIncludeSrcs);
  }

  @Override
  public Class<CcLinkParams.Linkstamp> getEncodedClass() {
    return CcLinkParams.Linkstamp.class;
  }
}
