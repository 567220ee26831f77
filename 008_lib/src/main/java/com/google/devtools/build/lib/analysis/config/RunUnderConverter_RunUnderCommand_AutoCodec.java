/*
 * Converts a RunUnderConverter.RunUnderCommand to and from a protobuf coded stream by reading its
 * input, runUnderCommand and runUnderList fields at precomputed memory offsets and passing them
 * back to the three-argument constructor. Every string, standalone or in the list, is preceded by
 * a boolean that says whether it is non-null, and when that boolean is true the string is written
 * with the ASCII-optimized string codec. The list adds its own presence flag and an int32 count.
 * deserialize reads these in the same order serialize writes them, so both must change together.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class RunUnderConverter_RunUnderCommand_AutoCodec implements ObjectCodec<RunUnderConverter.RunUnderCommand> {
  private final long input_offset;
  private final long runUnderCommand_offset;
  private final long runUnderList_offset;
  /**
   * Field offsets are looked up by name once; if any of the three fields is missing, construction
   * fails with IllegalStateException.
   */
  RunUnderConverter_RunUnderCommand_AutoCodec() {
    {
      try {
        input_offset =
            UnsafeProvider.getInstance()
                .objectFieldOffset(RunUnderConverter.RunUnderCommand.class.getDeclaredField("input"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        runUnderCommand_offset =
            UnsafeProvider.getInstance()
                .objectFieldOffset(RunUnderConverter.RunUnderCommand.class.getDeclaredField("runUnderCommand"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        runUnderList_offset =
            UnsafeProvider.getInstance()
                .objectFieldOffset(RunUnderConverter.RunUnderCommand.class.getDeclaredField("runUnderList"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      RunUnderConverter.RunUnderCommand input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String inputValue = ((String) UnsafeProvider.getInstance().getObject(input, input_offset));
    // Example: a null input writes just false, while "abc" writes true followed by the codec's
    // encoding of "abc".
    if (inputValue != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, inputValue, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    String runUnderCommandValue = ((String) UnsafeProvider.getInstance().getObject(input, runUnderCommand_offset));
    if (runUnderCommandValue != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, runUnderCommandValue, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Read last, after both string fields, matching the read order in deserialize.
    ImmutableList<String> runUnderList =
        ((ImmutableList<String>)
            UnsafeProvider.getInstance().getObject(input, runUnderList_offset));
    if (runUnderList != null) {
      codedOut.writeBoolNoTag(true);
      // Each element gets its own null flag after the count, so the count equals the number of
      // flag-prefixed slots that follow.
      codedOut.writeInt32NoTag(Iterables.size(runUnderList));
      for (String elt : runUnderList) {
        if (elt != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, elt, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public RunUnderConverter.RunUnderCommand deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Null stays the default when the flag is false, so a field that was null when written comes
    // back null.
    String inputValue = null;
    if (codedIn.readBool()) {
      inputValue = ((String) StringCodecs.asciiOptimized().deserialize(context, codedIn));
    }
    String runUnderCommandValue = null;
    if (codedIn.readBool()) {
      runUnderCommandValue = ((String) StringCodecs.asciiOptimized().deserialize(context, codedIn));
    }
    ImmutableList<String> runUnderList = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> runUnderList_builder = new ImmutableList.Builder<String>();
      // A count of zero or below reads no elements and yields an empty list, distinct from the
      // null produced when the presence flag is false.
      int runUnderList_count = codedIn.readInt32();
      for (int i = 0; i < runUnderList_count; i++) {
        String runUnderList_elt = null;
        if (codedIn.readBool()) {
          runUnderList_elt = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        runUnderList_builder.add(runUnderList_elt);
      }
      runUnderList = runUnderList_builder.build();
    }
    // Arguments follow the stream order: input, runUnderCommand, then the list.
    return new RunUnderConverter.RunUnderCommand(inputValue, runUnderCommandValue, runUnderList);
  }

  @Override
  public Class<RunUnderConverter.RunUnderCommand> getEncodedClass() {
    return RunUnderConverter.RunUnderCommand.class;
  }
}
