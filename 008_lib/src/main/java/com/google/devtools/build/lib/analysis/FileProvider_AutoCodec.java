/*
 * Converts FileProvider to and from a coded stream through its single NestedSet field. serialize
 * reads the field straight from the object by offset, and deserialize passes the decoded value to
 * the constructor. The value is written as a presence flag followed, when present, by its
 * NestedSetCodec encoding.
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

/** AutoCodec for {@link com.google.devtools.build.lib.analysis.FileProvider}. */
 class FileProvider_AutoCodec implements ObjectCodec<FileProvider> {
  /**
   * Offset of the field, resolved once by the constructor and reused for every object.
   */
  private final long filesToBuild_offset;
  FileProvider_AutoCodec() {
    // If the field cannot be found, the codec cannot be built and IllegalStateException is thrown.
    try {
      filesToBuild_offset = UnsafeProvider.getInstance().objectFieldOffset(FileProvider.class.getDeclaredField("filesToBuild"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, FileProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    NestedSet<Artifact> unsafe_filesToBuild = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, filesToBuild_offset);
    // A null set is encoded as a lone false flag, with nothing after it.
    if (unsafe_filesToBuild != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      nestedSetCodec.serialize(context, unsafe_filesToBuild, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public FileProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    NestedSet<Artifact> filesToBuild_ = null;
    // Reads the set only when the flag is true; otherwise the provider is built with null.
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      filesToBuild_ = nestedSetCodec.deserialize(context, codedIn);
    }
    return new FileProvider(filesToBuild_);
  }

  /**
   * Names the exact class this codec handles.
   */
  @Override
  public Class<FileProvider> getEncodedClass() {
    return FileProvider.class;
  }
}
