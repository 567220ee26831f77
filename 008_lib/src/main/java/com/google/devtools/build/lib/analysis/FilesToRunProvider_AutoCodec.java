/*
 * Converts a FilesToRunProvider to and from a protobuf coded stream by reading its three private
 * fields at memory offsets found once in the constructor and writing them in a fixed order:
 * filesToRun, runfilesSupport, executable. deserialize reads the same three values in that same
 * order and passes them to the FilesToRunProvider constructor, so any change to the order or
 * encoding on one side must be made on the other too. filesToRun carries a leading boolean
 * presence flag so that a null set comes back as null, while the other two values go through the
 * context with no flag of their own.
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

class FilesToRunProvider_AutoCodec implements ObjectCodec<FilesToRunProvider> {
  /**
   * Offsets of the named private fields, resolved once so that serialize can read each field
   * without a reflective lookup on every call.
   */
  private final long filesToRun_offset;
  private final long runfilesSupport_offset;
  private final long executable_offset;
  /**
   * Throws IllegalStateException if FilesToRunProvider lacks any of the three named fields, so
   * renaming one of them there makes this codec fail when it is built rather than later.
   */
  FilesToRunProvider_AutoCodec() {
    try {
      filesToRun_offset = UnsafeProvider.getInstance().objectFieldOffset(FilesToRunProvider.class.getDeclaredField("filesToRun"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      runfilesSupport_offset = UnsafeProvider.getInstance().objectFieldOffset(FilesToRunProvider.class.getDeclaredField("runfilesSupport"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      executable_offset = UnsafeProvider.getInstance().objectFieldOffset(FilesToRunProvider.class.getDeclaredField("executable"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @SuppressWarnings("unchecked")
  @Override
  public void serialize(SerializationContext context, FilesToRunProvider input, CodedOutputStream codedOut) throws SerializationException, IOException {
    NestedSet<Artifact> filesToRun = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, filesToRun_offset);
    // Presence flag: true is followed by the nested-set encoding and false by nothing, and
    // deserialize reads this flag first to decide whether a set follows.
    if (filesToRun != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec_2 = new NestedSetCodec<Artifact>();
      nestedSetCodec_2.serialize(context, filesToRun, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    RunfilesSupport runfilesSupport = (RunfilesSupport) UnsafeProvider.getInstance().getObject(input, runfilesSupport_offset);
    // Written through the context rather than a fixed codec and with no presence flag, so how null
    // is handled is up to the context.
    context.serialize(runfilesSupport, codedOut);
    Artifact executable = (Artifact) UnsafeProvider.getInstance().getObject(input, executable_offset);
    context.serialize(executable, codedOut);
  }
  @SuppressWarnings("unchecked")
  @Override
  public FilesToRunProvider deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    NestedSet<Artifact> filesToRun_temp1 = null;
    // Mirrors serialize: a false flag leaves filesToRun null and no set bytes are read.
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec_1 = new NestedSetCodec<Artifact>();
      filesToRun_temp1 = nestedSetCodec_1.deserialize(context, codedIn);
    }
    RunfilesSupport runfilesSupport_temp2 = (RunfilesSupport) context.deserialize(codedIn);
    Artifact executable_temp3 = (Artifact) context.deserialize(codedIn);
    // The result is built through the constructor; the field offsets are used only when
    // serializing.
    return new FilesToRunProvider(filesToRun_temp1, runfilesSupport_temp2, executable_temp3);
  }
  @Override
  public Class<FilesToRunProvider> getEncodedClass() {
    return FilesToRunProvider.class;
  }
}
