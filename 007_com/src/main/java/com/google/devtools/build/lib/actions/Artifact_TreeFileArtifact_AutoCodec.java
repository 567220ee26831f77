/*
 * Encodes and decodes a file inside a tree artifact as its parent tree artifact, its path relative
 * to that parent, and the key of its generating action, in that order. The first two are read
 * straight from private fields whose offsets the constructor resolves once; the action key comes
 * through the public getter. Deserialize reads the three values back in the same order and
 * rebuilds the object through createInternal.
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
class Artifact_TreeFileArtifact_AutoCodec implements ObjectCodec<Artifact.TreeFileArtifact> {

  /**
   * Both offsets are resolved on TreeFileArtifact, where the parent and relative-path fields are
   * declared.
   */
  private final long parent_offset;

  private final long parentRelativePath_offset;

  Artifact_TreeFileArtifact_AutoCodec() {
    try {
      parent_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(Artifact.TreeFileArtifact.class.getDeclaredField("parent"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    // A missing field surfaces as IllegalStateException when the codec is built, before any object
    // is encoded.
    try {
      parentRelativePath_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  Artifact.TreeFileArtifact.class.getDeclaredField("parentRelativePath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, Artifact.TreeFileArtifact input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Artifact.SpecialArtifact unsafe_parent =
        (Artifact.SpecialArtifact) UnsafeProvider.getInstance().getObject(input, parent_offset);
    context.serialize(unsafe_parent, codedOut);
    PathFragment unsafe_parentRelativePath =
        (PathFragment) UnsafeProvider.getInstance().getObject(input, parentRelativePath_offset);
    context.serialize(unsafe_parentRelativePath, codedOut);
    // The generating action key is the third value in the stream; unlike the first two it is taken
    // via getGeneratingActionKey(), so whatever that getter returns is what gets written.
    context.serialize(input.getGeneratingActionKey(), codedOut);
  }

  @Override
  public Artifact.TreeFileArtifact deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Artifact.SpecialArtifact parent_ = (Artifact.SpecialArtifact) context.deserialize(codedIn);
    PathFragment parentRelativePath_ = (PathFragment) context.deserialize(codedIn);
    // The third read must be an ActionLookupData, matching the third write in serialize.
    ActionLookupData generatingActionKey_ = (ActionLookupData) context.deserialize(codedIn);
    return Artifact.TreeFileArtifact.createInternal(
        parent_, parentRelativePath_, generatingActionKey_);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Class<Artifact.TreeFileArtifact> getEncodedClass() {
    return Artifact.TreeFileArtifact.class;
  }
}
