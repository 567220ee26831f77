/*
 * Writes a ProtoSource as its three private fields, sourceFile, originalSourceFile and sourceRoot,
 * and rebuilds it by passing the values to the ProtoSource constructor in that same order. The
 * constructor looks up each field's offset through UnsafeProvider once, and serialize then reads
 * the field values by offset on every call. Each value goes through the serialization context,
 * which picks the codec for its type.
 */
package com.google.devtools.build.lib.rules.proto;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class ProtoSource_AutoCodec implements ObjectCodec<ProtoSource> {
  /**
   * Offsets are computed once per codec instance and are valid for any ProtoSource instance.
   */
  private final long sourceFile_offset;
  private final long originalSourceFile_offset;
  private final long sourceRoot_offset;

  ProtoSource_AutoCodec() {
    // Field offsets let the codec read the private fields directly.
    try {
      sourceFile_offset =
          UnsafeProvider.getInstance().objectFieldOffset(ProtoSource.class.getDeclaredField("sourceFile"));
    } catch (NoSuchFieldException e) {
      // A missing or renamed field makes codec construction fail immediately instead of producing
      // a codec that cannot read the object.
      throw new IllegalStateException(e);
    }
    try {
      originalSourceFile_offset =
          UnsafeProvider.getInstance().objectFieldOffset(ProtoSource.class.getDeclaredField("originalSourceFile"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      sourceRoot_offset =
          UnsafeProvider.getInstance().objectFieldOffset(ProtoSource.class.getDeclaredField("sourceRoot"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, ProtoSource input, CodedOutputStream codedOut)
      throws SerializationException, IOException {

    // The two Artifacts are written back to back, and deserialize tells them apart only by
    // position, so sourceFile must stay before originalSourceFile.
    Artifact sourceFile = (Artifact) UnsafeProvider.getInstance().getObject(input, sourceFile_offset);
    context.serialize(sourceFile, codedOut);

    Artifact originalSourceFile = (Artifact) UnsafeProvider.getInstance().getObject(input, originalSourceFile_offset);
    context.serialize(originalSourceFile, codedOut);

    // sourceRoot is written last, so it is also the last value read in deserialize.
    PathFragment sourceRoot = (PathFragment) UnsafeProvider.getInstance().getObject(input, sourceRoot_offset);
    context.serialize(sourceRoot, codedOut);
  }

  @Override
  public ProtoSource deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {

    Artifact sourceFile = (Artifact) context.deserialize(codedIn);
    Artifact originalSourceFile = (Artifact) context.deserialize(codedIn);
    PathFragment sourceRoot = (PathFragment) context.deserialize(codedIn);

    // The constructor receives the values in stream order, so it must take the source file, the
    // original source file and then the root.
    return new ProtoSource(sourceFile, originalSourceFile, sourceRoot);
  }

  @Override
  public Class<ProtoSource> getEncodedClass() {
    return ProtoSource.class;
  }
}
