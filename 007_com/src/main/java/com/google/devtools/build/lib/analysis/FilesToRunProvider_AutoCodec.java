/*
 * Encodes a files-to-run provider as three values in a fixed order: the nested set of files to
 * run, the runfiles support object, and the executable artifact. Serialize reads all three from
 * private fields through offsets the constructor resolves once and writes each through the
 * serialization context. Deserialize reads them back in the same order and calls the
 * three-argument constructor. The runfiles support and executable are encoded by whatever codecs
 * the context picks for their types.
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
class FilesToRunProvider_AutoCodec implements ObjectCodec<FilesToRunProvider> {

  /**
   * Offsets are looked up by declared field name, so a renamed field in FilesToRunProvider makes
   * this constructor throw IllegalStateException.
   */
  private final long filesToRun_offset;

  private final long runfilesSupport_offset;

  private final long executable_offset;

  FilesToRunProvider_AutoCodec() {
    try {
      filesToRun_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(FilesToRunProvider.class.getDeclaredField("filesToRun"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      runfilesSupport_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(FilesToRunProvider.class.getDeclaredField("runfilesSupport"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      executable_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(FilesToRunProvider.class.getDeclaredField("executable"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, FilesToRunProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Write order (filesToRun, runfilesSupport, executable) is the wire format and must match the
    // reads in deserialize.
    NestedSet<Artifact> unsafe_filesToRun =
        (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, filesToRun_offset);
    context.serialize(unsafe_filesToRun, codedOut);
    RunfilesSupport unsafe_runfilesSupport =
        (RunfilesSupport) UnsafeProvider.getInstance().getObject(input, runfilesSupport_offset);
    context.serialize(unsafe_runfilesSupport, codedOut);
    Artifact unsafe_executable =
        (Artifact) UnsafeProvider.getInstance().getObject(input, executable_offset);
    context.serialize(unsafe_executable, codedOut);
  }

  @Override
  public FilesToRunProvider deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    NestedSet<Artifact>
        filesToRun_ = (NestedSet<Artifact>) context.deserialize(codedIn);
    // The three reads mirror the three writes in serialize one for one; inserting a field in only
    // one method would shift every later value.
    RunfilesSupport runfilesSupport_ = (RunfilesSupport) context.deserialize(codedIn);
    Artifact executable_ = (Artifact) context.deserialize(codedIn);
    return new FilesToRunProvider(filesToRun_, runfilesSupport_, executable_);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Class<FilesToRunProvider> getEncodedClass() {
    return FilesToRunProvider.class;
  }
}
