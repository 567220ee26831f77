/*
 * Converts FdoSupport to and from a coded stream, covering its mode, LIPO mode, root, root exec
 * path, instrument path, profile path and zip contents. The constructor resolves six field offsets
 * once, and serialize reads those six fields directly from memory. The zip contents are not read
 * by offset; they come from the getter getFdoZipContents. The two enums are written as a presence
 * flag plus an integer, and the other values are passed to the context. deserialize reads all
 * seven values in the written order and hands them, in that order, to the seven-argument
 * FdoSupport constructor, so any added, removed or reordered value needs matching changes in
 * serialize, deserialize and that call.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class FdoSupport_AutoCodec implements ObjectCodec<FdoSupport> {
  /**
   * These six offsets cover six of the seven serialized values; fdoZipContents has no offset
   * because it is read through its getter.
   */
  private final long fdoMode_offset;

  private final long lipoMode_offset;

  private final long fdoRoot_offset;

  private final long fdoRootExecPath_offset;

  private final long fdoInstrument_offset;

  private final long fdoProfile_offset;

  /**
   * Each lookup sits in its own try, so a missing field's NoSuchFieldException becomes the cause
   * of its own IllegalStateException.
   */
  FdoSupport_AutoCodec() {
    try {
      fdoMode_offset = UnsafeProvider.getInstance().objectFieldOffset(FdoSupport.class.getDeclaredField("fdoMode"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      lipoMode_offset = UnsafeProvider.getInstance().objectFieldOffset(FdoSupport.class.getDeclaredField("lipoMode"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      fdoRoot_offset = UnsafeProvider.getInstance().objectFieldOffset(FdoSupport.class.getDeclaredField("fdoRoot"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      fdoRootExecPath_offset = UnsafeProvider.getInstance().objectFieldOffset(FdoSupport.class.getDeclaredField("fdoRootExecPath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      fdoInstrument_offset = UnsafeProvider.getInstance().objectFieldOffset(FdoSupport.class.getDeclaredField("fdoInstrument"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      fdoProfile_offset = UnsafeProvider.getInstance().objectFieldOffset(FdoSupport.class.getDeclaredField("fdoProfile"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @SuppressWarnings("all")
  @Override
  public void serialize(SerializationContext context, FdoSupport input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // FdoMode is written by ordinal and read back by indexing values(), so the two sides agree
    // only while the enum's constant order is unchanged.
    com.google.devtools.build.lib.rules.cpp.FdoSupport.FdoMode unsafe_fdoMode;
    unsafe_fdoMode = (com.google.devtools.build.lib.rules.cpp.FdoSupport.FdoMode) com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider.getInstance().getObject(input, fdoMode_offset);
    if (unsafe_fdoMode != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(unsafe_fdoMode.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }

    com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode unsafe_lipoMode;
    unsafe_lipoMode = (com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode) com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider.getInstance().getObject(input, lipoMode_offset);
    // LipoMode is written as its protobuf number; on the reading side LipoMode.forNumber turns an
    // unrecognized number into null.
    if (unsafe_lipoMode != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(unsafe_lipoMode.getNumber());
    } else {
      codedOut.writeBoolNoTag(false);
    }

    com.google.devtools.build.lib.actions.ArtifactRoot unsafe_fdoRoot;
    unsafe_fdoRoot = (com.google.devtools.build.lib.actions.ArtifactRoot) com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider.getInstance().getObject(input, fdoRoot_offset);
    // fdoRoot, fdoRootExecPath, fdoInstrument and fdoProfile are passed to the context as they
    // are, with no presence flag of their own.
    context.serialize(unsafe_fdoRoot, codedOut);

    com.google.devtools.build.lib.vfs.PathFragment unsafe_fdoRootExecPath;
    unsafe_fdoRootExecPath = (com.google.devtools.build.lib.vfs.PathFragment) com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider.getInstance().getObject(input, fdoRootExecPath_offset);
    context.serialize(unsafe_fdoRootExecPath, codedOut);

    com.google.devtools.build.lib.vfs.PathFragment unsafe_fdoInstrument;
    unsafe_fdoInstrument = (com.google.devtools.build.lib.vfs.PathFragment) com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider.getInstance().getObject(input, fdoInstrument_offset);
    context.serialize(unsafe_fdoInstrument, codedOut);

    com.google.devtools.build.lib.vfs.Path unsafe_fdoProfile;
    unsafe_fdoProfile = (com.google.devtools.build.lib.vfs.Path) com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider.getInstance().getObject(input, fdoProfile_offset);
    context.serialize(unsafe_fdoProfile, codedOut);

    // The zip contents are written last; deserialize reads them last and passes them as the final
    // constructor argument.
    com.google.devtools.build.lib.rules.cpp.FdoSupport.FdoZipContents fdoZipContents = input.getFdoZipContents();
    context.serialize(fdoZipContents, codedOut);
  }

  /**
   * Mirrors serialize step for step: two flagged enums, then four values decoded by the context,
   * then the zip contents.
   */
  @SuppressWarnings("all")
  @Override
  public FdoSupport deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    com.google.devtools.build.lib.rules.cpp.FdoSupport.FdoMode fdoMode_;
    fdoMode_ = null;
    if (codedIn.readBool()) {
      // A stored ordinal of 0 decodes to the first declared FdoMode constant, and an ordinal past
      // the end throws ArrayIndexOutOfBoundsException.
      fdoMode_ = com.google.devtools.build.lib.rules.cpp.FdoSupport.FdoMode.values()[codedIn.readInt32()];
    }

    com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode lipoMode_;
    lipoMode_ = null;
    if (codedIn.readBool()) {
      lipoMode_ = com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode.forNumber(codedIn.readInt32());
    }

    com.google.devtools.build.lib.actions.ArtifactRoot fdoRoot_;
    fdoRoot_ = (com.google.devtools.build.lib.actions.ArtifactRoot) context.deserialize(codedIn);
    com.google.devtools.build.lib.vfs.PathFragment fdoRootExecPath_;
    fdoRootExecPath_ = (com.google.devtools.build.lib.vfs.PathFragment) context.deserialize(codedIn);

    com.google.devtools.build.lib.vfs.PathFragment fdoInstrument_;
    fdoInstrument_ = (com.google.devtools.build.lib.vfs.PathFragment) context.deserialize(codedIn);

    com.google.devtools.build.lib.vfs.Path fdoProfile_;
    fdoProfile_ = (com.google.devtools.build.lib.vfs.Path) context.deserialize(codedIn);

    com.google.devtools.build.lib.rules.cpp.FdoSupport.FdoZipContents fdoZipContents_;
    fdoZipContents_ = (com.google.devtools.build.lib.rules.cpp.FdoSupport.FdoZipContents) context.deserialize(codedIn);

    // Argument order must match the constructor's parameter order. fdoRootExecPath and
    // fdoInstrument are both PathFragments, so swapping them would still compile but would put
    // each value in the wrong field.
    return new FdoSupport(fdoMode_, lipoMode_, fdoRoot_, fdoRootExecPath_, fdoInstrument_, fdoProfile_, fdoZipContents_);
  }

  @Override
  public Class<FdoSupport> getEncodedClass() {
    return FdoSupport.class;
  }
}
