/*
 * Encodes a RunUnderConverter.RunUnderLabel as three values in a fixed order: the input string,
 * the Label and the string list. It rebuilds one with the matching three-argument constructor. The
 * field offsets are resolved once when the codec is built. serialize reads the private fields
 * through them and hands each value to the serialization context, which chooses the encoding for
 * String, Label and the list. deserialize reads the values in the same sequence, because the
 * stream carries no field tags.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

@SuppressWarnings("unchecked")
class RunUnderConverter_RunUnderLabel_AutoCodec
    implements ObjectCodec<RunUnderConverter.RunUnderLabel> {
  /**
   * Offsets into the nested RunUnderLabel class; they are computed once per codec and reused on
   * every serialize call.
   */
  private final long input_offset;
  private final long runUnderLabel_offset;
  private final long runUnderList_offset;

  RunUnderConverter_RunUnderLabel_AutoCodec() {
    try {
      input_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(RunUnderConverter.RunUnderLabel.class.getDeclaredField("input"));
    } catch (NoSuchFieldException e) {
      // A missing field makes codec construction fail immediately with IllegalStateException, not
      // some later serialize call.
      throw new IllegalStateException(e);
    }
    try {
      runUnderLabel_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  RunUnderConverter.RunUnderLabel.class.getDeclaredField("runUnderLabel"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      runUnderList_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  RunUnderConverter.RunUnderLabel.class.getDeclaredField("runUnderList"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      RunUnderConverter.RunUnderLabel input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String inputValue =
        (String) UnsafeProvider.getInstance().getObject(input, input_offset);
    context.serialize(inputValue, codedOut);
    Label runUnderLabelValue =
        (Label) UnsafeProvider.getInstance().getObject(input, runUnderLabel_offset);
    // The Label is written between the input string and the list, and deserialize expects it at
    // that same position.
    context.serialize(runUnderLabelValue, codedOut);
    ImmutableList<String> runUnderListValue =
        (ImmutableList) UnsafeProvider.getInstance().getObject(input, runUnderList_offset);
    context.serialize(runUnderListValue, codedOut);
  }

  @Override
  public RunUnderConverter.RunUnderLabel deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String input = (String) context.deserialize(codedIn);
    // The cast to Label fails at runtime if the stream was written with a different field order.
    Label runUnderLabel = (Label) context.deserialize(codedIn);
    ImmutableList<String> runUnderList = (ImmutableList) context.deserialize(codedIn);
    // The constructor receives the values in the same order they were read, so its checks, if any,
    // see the decoded data.
    return new RunUnderConverter.RunUnderLabel(input, runUnderLabel, runUnderList);
  }

  @Override
  public Class<RunUnderConverter.RunUnderLabel> getEncodedClass() {
    return RunUnderConverter.RunUnderLabel.class;
  }
}
