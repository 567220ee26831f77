/*
 * Encodes and decodes an archived tree artifact as three values written through the serialization
 * context in a fixed order: the tree artifact it belongs to, its root, and its exec path. The
 * constructor resolves raw field offsets once, so serialize can read each field straight from the
 * object, including the root and exec path declared on the Artifact superclass. Deserialize reads
 * the same three values back in the same order and hands them to the class's deserialization
 * factory rather than to a constructor.
 */
package com.google.devtools.build.lib.actions;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

@SuppressWarnings("unchecked")
class Artifact_ArchivedTreeArtifact_AutoCodec implements ObjectCodec<Artifact.ArchivedTreeArtifact> {

  /**
   * Offset of the field holding the owning tree artifact, looked up on ArchivedTreeArtifact
   * itself; the next two offsets are looked up on Artifact because those fields are declared
   * there.
   */
  private final long treeArtifact_offset;

  private final long root_offset;

  private final long execPath_offset;

  Artifact_ArchivedTreeArtifact_AutoCodec() {
    // A missing field stops codec construction with IllegalStateException; the final offset fields
    // must be assigned, so the only alternative to a valid offset is to throw.
    try {
      treeArtifact_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  Artifact.ArchivedTreeArtifact.class.getDeclaredField("treeArtifact"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      root_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(Artifact.class.getDeclaredField("root"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      execPath_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(Artifact.class.getDeclaredField("execPath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, Artifact.ArchivedTreeArtifact input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Write order here is the wire format: tree artifact, root, exec path. Deserialize must read
    // in exactly this order, so adding or moving a field means changing both methods together.
    Artifact.SpecialArtifact unsafe_treeArtifact =
        (Artifact.SpecialArtifact) UnsafeProvider.getInstance().getObject(input, treeArtifact_offset);
    context.serialize(unsafe_treeArtifact, codedOut);
    ArtifactRoot unsafe_root =
        (ArtifactRoot) UnsafeProvider.getInstance().getObject(input, root_offset);
    context.serialize(unsafe_root, codedOut);
    PathFragment unsafe_execPath =
        (PathFragment) UnsafeProvider.getInstance().getObject(input, execPath_offset);
    context.serialize(unsafe_execPath, codedOut);
  }

  @Override
  public Artifact.ArchivedTreeArtifact deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Artifact.SpecialArtifact treeArtifact_ = (Artifact.SpecialArtifact) context.deserialize(codedIn);
    ArtifactRoot root_ = (ArtifactRoot) context.deserialize(codedIn);
    PathFragment execPath_ = (PathFragment) context.deserialize(codedIn);
    // The decoded parts go to createForDeserialization as they are, in the same order they were
    // read.
    return Artifact.ArchivedTreeArtifact.createForDeserialization(
        treeArtifact_, root_, execPath_);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Class<Artifact.ArchivedTreeArtifact> getEncodedClass() {
    return Artifact.ArchivedTreeArtifact.class;
  }
}
