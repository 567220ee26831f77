/*
 * Converts FdoSupportValue.Key to and from a coded stream. Its four parts are a LipoMode protobuf
 * enum, an fdoZip Path, an fdoInstrument PathFragment and an FdoMode Java enum. Field offsets are
 * resolved once in the constructor, and serialize reads the four fields directly at those offsets.
 * The two enums are written as a presence flag plus an integer, while the two path values go
 * through the context. deserialize reads the same four values in the same order and rebuilds the
 * key through Key.of rather than a constructor.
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

class FdoSupportValue_Key_AutoCodec implements ObjectCodec<FdoSupportValue.Key> {
  /**
   * Each offset is valid only for FdoSupportValue.Key instances, because it was looked up on that
   * class.
   */
  private final long lipoMode_offset;

  private final long fdoZip_offset;

  private final long fdoInstrument_offset;

  private final long fdoMode_offset;

  FdoSupportValue_Key_AutoCodec() {
    try {
      lipoMode_offset = UnsafeProvider.getInstance().objectFieldOffset(FdoSupportValue.Key.class.getDeclaredField("lipoMode"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      fdoZip_offset = UnsafeProvider.getInstance().objectFieldOffset(FdoSupportValue.Key.class.getDeclaredField("fdoZip"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      fdoInstrument_offset = UnsafeProvider.getInstance().objectFieldOffset(FdoSupportValue.Key.class.getDeclaredField("fdoInstrument"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      fdoMode_offset = UnsafeProvider.getInstance().objectFieldOffset(FdoSupportValue.Key.class.getDeclaredField("fdoMode"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @SuppressWarnings("all")
  @Override
  public void serialize(
      SerializationContext context, FdoSupportValue.Key input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode unsafe_lipoMode;
    unsafe_lipoMode = (com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode) com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider.getInstance().getObject(input, lipoMode_offset);
    // LipoMode is stored as the protobuf number from getNumber, not as its ordinal, which is the
    // form LipoMode.forNumber expects on the reading side.
    if (unsafe_lipoMode != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(unsafe_lipoMode.getNumber());
    } else {
      codedOut.writeBoolNoTag(false);
    }

    com.google.devtools.build.lib.vfs.Path unsafe_fdoZip;
    unsafe_fdoZip = (com.google.devtools.build.lib.vfs.Path) com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider.getInstance().getObject(input, fdoZip_offset);
    context.serialize(unsafe_fdoZip, codedOut);

    com.google.devtools.build.lib.vfs.PathFragment unsafe_fdoInstrument;
    unsafe_fdoInstrument = (com.google.devtools.build.lib.vfs.PathFragment) com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider.getInstance().getObject(input, fdoInstrument_offset);
    context.serialize(unsafe_fdoInstrument, codedOut);

    com.google.devtools.build.lib.rules.cpp.FdoSupport.FdoMode unsafe_fdoMode;
    unsafe_fdoMode = (com.google.devtools.build.lib.rules.cpp.FdoSupport.FdoMode) com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider.getInstance().getObject(input, fdoMode_offset);
    // FdoMode is stored by ordinal, so reordering its constants changes which mode an already
    // written value decodes to.
    if (unsafe_fdoMode != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(unsafe_fdoMode.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  /**
   * Reads lipoMode, fdoZip, fdoInstrument and fdoMode in the order serialize wrote them; fdoZip
   * and fdoInstrument have no presence flag here.
   */
  @SuppressWarnings("all")
  @Override
  public FdoSupportValue.Key deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode lipoMode_;
    lipoMode_ = null;
    // forNumber returns null for a number it does not recognize, so an unknown value reads back as
    // null, the same as an absent one.
    if (codedIn.readBool()) {
      lipoMode_ = com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode.forNumber(codedIn.readInt32());
    }

    com.google.devtools.build.lib.vfs.Path fdoZip_;
    fdoZip_ = (com.google.devtools.build.lib.vfs.Path) context.deserialize(codedIn);

    com.google.devtools.build.lib.vfs.PathFragment fdoInstrument_;
    fdoInstrument_ = (com.google.devtools.build.lib.vfs.PathFragment) context.deserialize(codedIn);

    com.google.devtools.build.lib.rules.cpp.FdoSupport.FdoMode fdoMode_;
    fdoMode_ = null;
    if (codedIn.readBool()) {
      // The stored ordinal indexes values() directly, so ordinal 1 maps to the second declared
      // constant. A number outside the array's range throws ArrayIndexOutOfBoundsException.
      fdoMode_ = com.google.devtools.build.lib.rules.cpp.FdoSupport.FdoMode.values()[codedIn.readInt32()];
    }

    return FdoSupportValue.Key.of(lipoMode_, fdoZip_, fdoInstrument_, fdoMode_);
  }

  @Override
  public Class<FdoSupportValue.Key> getEncodedClass() {
    return FdoSupportValue.Key.class;
  }
}
