/*
 * Converts an Artifact.SpecialArtifact to and from a protobuf coded stream. Three fields, root,
 * execPath and owner, are declared on Artifact and one, type, on SpecialArtifact, so each offset
 * is looked up on the class that declares the field. serialize reads the fields at those offsets,
 * hands the first three to the context and writes type as a presence flag plus ordinal.
 * deserialize reads the same four values in order and passes them to the SpecialArtifact
 * constructor.
 */
package com.google.devtools.build.lib.actions;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class Artifact_SpecialArtifact_AutoCodec implements ObjectCodec<Artifact.SpecialArtifact> {
  private final long rootOffset;
  private final long execPathOffset;
  private final long ownerOffset;
  private final long typeOffset;

  Artifact_SpecialArtifact_AutoCodec() {
    try {
      // getDeclaredField finds only fields declared on the class itself, not inherited ones, so
      // the superclass fields must be looked up on Artifact rather than SpecialArtifact.
      this.rootOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(Artifact.class.getDeclaredField("root"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.execPathOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(Artifact.class.getDeclaredField("execPath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.ownerOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(Artifact.class.getDeclaredField("owner"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      // type is declared on the subclass itself, so this lookup uses SpecialArtifact.class.
      this.typeOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(Artifact.SpecialArtifact.class.getDeclaredField("type"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  public void serialize(SerializationContext context, Artifact.SpecialArtifact input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    // Root, exec path and owner are written in that order, with no flags from this class;
    // deserialize casts them back in the same order.
    ArtifactRoot root =
        (ArtifactRoot) UnsafeProvider.getInstance().getObject(input, rootOffset);
    context.serialize(root, codedOut);
    PathFragment execPath =
        (PathFragment) UnsafeProvider.getInstance().getObject(input, execPathOffset);
    context.serialize(execPath, codedOut);
    ArtifactOwner owner =
        (ArtifactOwner) UnsafeProvider.getInstance().getObject(input, ownerOffset);
    context.serialize(owner, codedOut);
    Artifact.SpecialArtifactType type =
        (Artifact.SpecialArtifactType) UnsafeProvider.getInstance().getObject(input, typeOffset);
    if (type != null) {
      codedOut.writeBoolNoTag(true);
      // Storing the ordinal depends on SpecialArtifactType's declaration order. Reordering its
      // constants changes what previously written numbers decode to.
      codedOut.writeInt32NoTag(type.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  public Artifact.SpecialArtifact deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ArtifactRoot root = (ArtifactRoot) context.deserialize(codedIn);
    PathFragment execPath = (PathFragment) context.deserialize(codedIn);
    ArtifactOwner owner = (ArtifactOwner) context.deserialize(codedIn);
    Artifact.SpecialArtifactType type = null;
    if (codedIn.readBool()) {
      // A stored ordinal outside the values() array throws ArrayIndexOutOfBoundsException.
      type = Artifact.SpecialArtifactType.values()[codedIn.readInt32()];
    }
    // Values go to the constructor in stream order: root, exec path, owner, type.
    return new Artifact.SpecialArtifact(root, execPath, owner, type);
  }

  public Class<Artifact.SpecialArtifact> getEncodedClass() {
    return Artifact.SpecialArtifact.class;
  }
}
