/*
 * Encodes a RunUnderConverter.RunUnderCommand as three values in a fixed order: the input string,
 * the command string and the string list. It rebuilds one with the matching three-argument
 * constructor. The constructor resolves each field's offset on the nested class, and serialize
 * uses those offsets to read the private fields directly. deserialize reads the values in the same
 * order, so swapping any two writes without swapping the reads would put one string into the
 * other's place without a type error, because both are strings.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

@SuppressWarnings("unchecked")
class RunUnderConverter_RunUnderCommand_AutoCodec
    implements ObjectCodec<RunUnderConverter.RunUnderCommand> {
  /**
   * Offsets into the nested RunUnderCommand class; they are computed once and reused on every
   * serialize call.
   */
  private final long input_offset;
  private final long runUnderCommand_offset;
  private final long runUnderList_offset;

  RunUnderConverter_RunUnderCommand_AutoCodec() {
    try {
      input_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(RunUnderConverter.RunUnderCommand.class.getDeclaredField("input"));
    } catch (NoSuchFieldException e) {
      // A missing field makes codec construction fail immediately with IllegalStateException.
      throw new IllegalStateException(e);
    }
    try {
      runUnderCommand_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  RunUnderConverter.RunUnderCommand.class.getDeclaredField("runUnderCommand"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      runUnderList_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  RunUnderConverter.RunUnderCommand.class.getDeclaredField("runUnderList"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      RunUnderConverter.RunUnderCommand input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String inputValue =
        (String) UnsafeProvider.getInstance().getObject(input, input_offset);
    // input comes first, then runUnderCommand; both are Strings, so only their position in the
    // stream tells them apart.
    context.serialize(inputValue, codedOut);
    String runUnderCommandValue =
        (String) UnsafeProvider.getInstance().getObject(input, runUnderCommand_offset);
    context.serialize(runUnderCommandValue, codedOut);
    ImmutableList<String> runUnderListValue =
        (ImmutableList) UnsafeProvider.getInstance().getObject(input, runUnderList_offset);
    context.serialize(runUnderListValue, codedOut);
  }

  @Override
  public RunUnderConverter.RunUnderCommand deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String input = (String) context.deserialize(codedIn);
    String runUnderCommand = (String) context.deserialize(codedIn);
    // The list is cast without checking its element type.
    ImmutableList<String> runUnderList = (ImmutableList) context.deserialize(codedIn);
    // The argument order must match the write order above, since the two String arguments cannot
    // be told apart by type.
    return new RunUnderConverter.RunUnderCommand(input, runUnderCommand, runUnderList);
  }

  @Override
  public Class<RunUnderConverter.RunUnderCommand> getEncodedClass() {
    return RunUnderConverter.RunUnderCommand.class;
  }
}
