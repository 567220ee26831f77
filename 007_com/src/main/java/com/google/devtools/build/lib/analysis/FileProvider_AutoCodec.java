/*
 * Encodes a file provider as a single nested set of artifacts, its files to build. Serialize reads
 * the set from the private filesToBuild field through an offset the constructor resolves once and
 * hands it to the serialization context. Deserialize reads that one value back and wraps it in a
 * new FileProvider.
 */
package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

@SuppressWarnings("unchecked")
class FileProvider_AutoCodec implements ObjectCodec<FileProvider> {

  private final long filesToBuild_offset;

  FileProvider_AutoCodec() {
    try {
      // Resolved once per codec instance; a missing field aborts construction with
      // IllegalStateException.
      filesToBuild_offset =
          UnsafeProvider.getInstance().objectFieldOffset(FileProvider.class.getDeclaredField("filesToBuild"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, FileProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    NestedSet<Artifact> unsafe_filesToBuild =
        (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, filesToBuild_offset);
    context.serialize(unsafe_filesToBuild, codedOut);
  }

  @Override
  public FileProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Exactly one value is read, matching the single write in serialize.
    NestedSet<Artifact> filesToBuild_ = (NestedSet<Artifact>) context.deserialize(codedIn);
    return new FileProvider(filesToBuild_);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Class<FileProvider> getEncodedClass() {
    return FileProvider.class;
  }
}
