/*
 * Encodes a ConstraintValueInfo as the ConstraintSettingInfo it belongs to, followed by its own
 * label. Both private fields are read by memory offsets resolved in the constructor. The object is
 * rebuilt through the two-argument constructor, reading the values in the same order. The setting
 * is encoded through the context as one nested value.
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

class ConstraintValueInfo_AutoCodec implements ObjectCodec<ConstraintValueInfo> {
  /**
   * Offsets for the two fields written by serialize. A renamed field makes codec construction
   * throw IllegalStateException.
   */
  private final long constraint_offset;
  private final long label_offset;

  ConstraintValueInfo_AutoCodec() {
    try {
      constraint_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(ConstraintValueInfo.class.getDeclaredField("constraint"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      label_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(ConstraintValueInfo.class.getDeclaredField("label"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, ConstraintValueInfo input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ConstraintSettingInfo constraint =
        (ConstraintSettingInfo) UnsafeProvider.getInstance().getObject(input, constraint_offset);
    // Writing the setting before the label fixes the stream layout, and deserialize relies on this
    // order.
    context.serialize(constraint, codedOut);
    Label label = (Label) UnsafeProvider.getInstance().getObject(input, label_offset);
    context.serialize(label, codedOut);
  }

  @Override
  public ConstraintValueInfo deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The first value read must be the setting. If the stream were misaligned, this cast would
    // throw ClassCastException on a Label.
    ConstraintSettingInfo constraint =
        (com.google.devtools.build.lib.analysis.platform.ConstraintSettingInfo)
            context.deserialize(codedIn);
    Label label = (com.google.devtools.build.lib.cmdline.Label) context.deserialize(codedIn);
    // Values are passed to the constructor in the same order in which they were written.
    return new ConstraintValueInfo(constraint, label);
  }

  @Override
  public Class<ConstraintValueInfo> getEncodedClass() {
    return ConstraintValueInfo.class;
  }
}
