/*
 * Encodes a ConstraintSettingInfo as two labels: its own label and the label of its default
 * constraint value. Both are read from private fields by memory offsets found once when the codec
 * is built. They are decoded in the same order and passed to the two-argument constructor.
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

class ConstraintSettingInfo_AutoCodec implements ObjectCodec<ConstraintSettingInfo> {
  private final long label_offset;
  private final long defaultConstraintValueLabel_offset;

  /**
   * Each lookup has its own try block. The first missing field stops construction with an
   * IllegalStateException that carries that field's NoSuchFieldException.
   */
  ConstraintSettingInfo_AutoCodec() {
    try {
      label_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(ConstraintSettingInfo.class.getDeclaredField("label"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      defaultConstraintValueLabel_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  ConstraintSettingInfo.class.getDeclaredField("defaultConstraintValueLabel"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, ConstraintSettingInfo input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Label label = (Label) UnsafeProvider.getInstance().getObject(input, label_offset);
    context.serialize(label, codedOut);
    // The default-value label goes through the context just like the main label. No null check is
    // made here, so any handling of a null label is left to the context.
    Label defaultConstraintValueLabel =
        (Label) UnsafeProvider.getInstance().getObject(input, defaultConstraintValueLabel_offset);
    context.serialize(defaultConstraintValueLabel, codedOut);
  }

  @Override
  public ConstraintSettingInfo deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Label label = (com.google.devtools.build.lib.cmdline.Label) context.deserialize(codedIn);
    // The second label read is the default, matching the write order. Swapping the two reads would
    // give the setting its default value's label as its own.
    Label defaultConstraintValueLabel =
        (com.google.devtools.build.lib.cmdline.Label) context.deserialize(codedIn);
    return new ConstraintSettingInfo(label, defaultConstraintValueLabel);
  }

  @Override
  public Class<ConstraintSettingInfo> getEncodedClass() {
    return ConstraintSettingInfo.class;
  }
}
