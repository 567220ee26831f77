/*
 * Encodes a ToolchainTypeInfo as its single type label, read directly from the private typeLabel
 * field by an offset found once in the constructor. It rebuilds the object with the one-argument
 * constructor.
 */
package com.google.devtools.build.lib.analysis.platform;

import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class ToolchainTypeInfo_AutoCodec implements ObjectCodec<ToolchainTypeInfo> {
  /**
   * This offset is computed per codec instance. If ToolchainTypeInfo stops declaring typeLabel,
   * building the codec throws IllegalStateException.
   */
  private final long typeLabel_offset;

  ToolchainTypeInfo_AutoCodec() {
    try {
      typeLabel_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(ToolchainTypeInfo.class.getDeclaredField("typeLabel"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, ToolchainTypeInfo input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Label typeLabel = (Label) UnsafeProvider.getInstance().getObject(input, typeLabel_offset);
    // Only this label is written. Any other state of a decoded ToolchainTypeInfo must come from
    // its constructor.
    context.serialize(typeLabel, codedOut);
  }

  @Override
  public ToolchainTypeInfo deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The one value in the stream is read back as the label. A value of another type fails this
    // cast with ClassCastException.
    Label typeLabel = (com.google.devtools.build.lib.cmdline.Label) context.deserialize(codedIn);
    return new ToolchainTypeInfo(typeLabel);
  }

  @Override
  public Class<ToolchainTypeInfo> getEncodedClass() {
    return ToolchainTypeInfo.class;
  }
}
