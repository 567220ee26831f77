/*
 * Converts a FileValue.SymlinkFileValueWithoutStoredChain to and from a protobuf coded stream. The
 * constructor resolves the offsets of realRootedPath and realFileStateValue on
 * DifferentRealPathFileValueWithoutStoredChain and of linkTarget on
 * SymlinkFileValueWithoutStoredChain. serialize reads those three fields by offset and writes them
 * through the context in that order. deserialize reads them back in the same order and passes them
 * to the three-argument constructor; no resolution chain is written.
 */
package com.google.devtools.build.lib.actions;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.RootedPath;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class FileValue_SymlinkFileValueWithoutStoredChain_AutoCodec implements ObjectCodec<FileValue.SymlinkFileValueWithoutStoredChain> {
  /**
   * Offsets are computed once in the constructor and then used for every instance passed to
   * serialize.
   */
  private final long realRootedPath_offset;
  private final long realFileStateValue_offset;
  private final long linkTarget_offset;

  FileValue_SymlinkFileValueWithoutStoredChain_AutoCodec() {
    try {
      // The declaring class must be named because getDeclaredField does not search superclasses; a
      // renamed or moved field surfaces here as IllegalStateException when the codec is created.
      realRootedPath_offset = UnsafeProvider.getInstance().objectFieldOffset(FileValue.DifferentRealPathFileValueWithoutStoredChain.class.getDeclaredField("realRootedPath"));
    } catch(NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      realFileStateValue_offset = UnsafeProvider.getInstance().objectFieldOffset(FileValue.DifferentRealPathFileValueWithoutStoredChain.class.getDeclaredField("realFileStateValue"));
    } catch(NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      linkTarget_offset = UnsafeProvider.getInstance().objectFieldOffset(FileValue.SymlinkFileValueWithoutStoredChain.class.getDeclaredField("linkTarget"));
    } catch(NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
  }

  public void serialize(SerializationContext context, FileValue.SymlinkFileValueWithoutStoredChain input, CodedOutputStream codedOut) throws SerializationException, IOException {
    // Fields are read by memory offset instead of through getters, so the values written are
    // exactly what the object holds.
    RootedPath unsafe_realRootedPath = (RootedPath) UnsafeProvider.getInstance().getObject(input, realRootedPath_offset);
    context.serialize(unsafe_realRootedPath, codedOut);
    FileStateValue unsafe_realFileStateValue = (FileStateValue) UnsafeProvider.getInstance().getObject(input, realFileStateValue_offset);
    context.serialize(unsafe_realFileStateValue, codedOut);
    PathFragment unsafe_linkTarget = (PathFragment) UnsafeProvider.getInstance().getObject(input, linkTarget_offset);
    context.serialize(unsafe_linkTarget, codedOut);
  }

  public FileValue.SymlinkFileValueWithoutStoredChain deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    // Reads must follow the write order of serialize, real path, then real file state, then link
    // target, because the stream has no tags to tell the values apart.
    RootedPath realRootedPath_ = (RootedPath) context.deserialize(codedIn);
    FileStateValue realFileStateValue_ = (FileStateValue) context.deserialize(codedIn);
    PathFragment linkTarget_ = (PathFragment) context.deserialize(codedIn);
    // The object is rebuilt through its constructor, so the argument order here must match the
    // read order above.
    return new FileValue.SymlinkFileValueWithoutStoredChain(realRootedPath_, realFileStateValue_, linkTarget_);
  }

  /**
   * @return {@link Class} of the object type that this {@link ObjectCodec} can encode and decode.
   */
  public Class<FileValue.SymlinkFileValueWithoutStoredChain> getEncodedClass() {
    return FileValue.SymlinkFileValueWithoutStoredChain.class;
  }

}
