/*
 * Converts an ArtifactRoot to and from a protobuf coded stream by reading its root, execPath and
 * rootType fields at offsets looked up once in the constructor. root and execPath are handed to
 * the serialization context, while rootType is written as a presence flag followed by its enum
 * ordinal. deserialize reads the three values in the same order and calls the ArtifactRoot
 * constructor directly.
 */
package com.google.devtools.build.lib.actions;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.Root;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class ArtifactRoot_AutoCodec implements ObjectCodec<ArtifactRoot> {
  private final long rootOffset;
  private final long execPathOffset;
  private final long rootTypeOffset;

  /**
   * Each lookup throws IllegalStateException if ArtifactRoot does not declare a field with that
   * name. Renaming a field therefore breaks construction of this codec instead of a later
   * serialize call.
   */
  ArtifactRoot_AutoCodec() {
    try {
      this.rootOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(ArtifactRoot.class.getDeclaredField("root"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.execPathOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(ArtifactRoot.class.getDeclaredField("execPath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.rootTypeOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(ArtifactRoot.class.getDeclaredField("rootType"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  public void serialize(SerializationContext context, ArtifactRoot input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    Root root =
        (Root) UnsafeProvider.getInstance().getObject(input, rootOffset);
    context.serialize(root, codedOut);
    PathFragment execPath =
        (PathFragment) UnsafeProvider.getInstance().getObject(input, execPathOffset);
    context.serialize(execPath, codedOut);
    ArtifactRoot.RootType rootType =
        (ArtifactRoot.RootType) UnsafeProvider.getInstance().getObject(input, rootTypeOffset);
    if (rootType != null) {
      codedOut.writeBoolNoTag(true);
      // The ordinal ties the encoding to RootType's declaration order. The second declared
      // constant is stored as 1, so inserting or reordering constants before it makes earlier data
      // decode to a different value.
      codedOut.writeInt32NoTag(rootType.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  public ArtifactRoot deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Root root = (Root) context.deserialize(codedIn);
    PathFragment execPath = (PathFragment) context.deserialize(codedIn);
    ArtifactRoot.RootType rootType = null;
    if (codedIn.readBool()) {
      // values() is indexed by the stored ordinal. A number outside the array's range throws
      // ArrayIndexOutOfBoundsException.
      rootType = ArtifactRoot.RootType.values()[codedIn.readInt32()];
    }
    return new ArtifactRoot(root, execPath, rootType);
  }

  public Class<ArtifactRoot> getEncodedClass() {
    return ArtifactRoot.class;
  }
}
