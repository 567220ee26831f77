/*
 * Converts a CommandLine.PrefixedCommandLine to and from a protobuf coded stream by reading its
 * executableArgs and commandLine fields at offsets resolved in the constructor. executableArgs is
 * written as a presence flag and a count, then each element as a flag followed by an
 * ASCII-optimized string. The wrapped commandLine follows and is passed to the serialization
 * context. deserialize reads the list first and the command line second, then calls the
 * PrefixedCommandLine constructor.
 */
package com.google.devtools.build.lib.actions;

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

class CommandLine_PrefixedCommandLine_AutoCodec implements ObjectCodec<CommandLine.PrefixedCommandLine> {
  private final long executableArgsOffset;
  private final long commandLineOffset;

  /**
   * A missing field name makes construction throw IllegalStateException.
   */
  CommandLine_PrefixedCommandLine_AutoCodec() {
    try {
      this.executableArgsOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CommandLine.PrefixedCommandLine.class.getDeclaredField("executableArgs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.commandLineOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CommandLine.PrefixedCommandLine.class.getDeclaredField("commandLine"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  public void serialize(SerializationContext context, CommandLine.PrefixedCommandLine input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    ImmutableList<String> executableArgs =
        (ImmutableList<String>)
            UnsafeProvider.getInstance().getObject(input, executableArgsOffset);

    if (executableArgs != null) {
      codedOut.writeBoolNoTag(true);
      // For executableArgs ["a", "b"] the stream gets true, 2, then true and "a", then true and
      // "b". An empty list writes only true and 0.
      codedOut.writeInt32NoTag(Iterables.size(executableArgs));
      for (String el : executableArgs) {
        if (el != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, el, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    CommandLine commandLine =
        (CommandLine) UnsafeProvider.getInstance().getObject(input, commandLineOffset);
    // commandLine is written after the list, so its bytes start right after the last element.
    // Reading it first on the other side would misread the list's flag.
    context.serialize(commandLine, codedOut);
  }

  public CommandLine.PrefixedCommandLine deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ImmutableList<String> executableArgs = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> executableArgs_builder = new ImmutableList.Builder<>();
      // The loop runs exactly count times. Each pass consumes one flag and, only when that flag is
      // true, one string.
      int count = codedIn.readInt32();
      for (int i = 0; i < count; ++i) {
        String el = null;
        if (codedIn.readBool()) {
          el = StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        executableArgs_builder.add(el);
      }
      executableArgs = executableArgs_builder.build();
    }
    CommandLine commandLine = (CommandLine) context.deserialize(codedIn);
    // The constructor takes the list and the wrapped command line in the order they were read.
    return new CommandLine.PrefixedCommandLine(executableArgs, commandLine);
  }

  public Class<CommandLine.PrefixedCommandLine> getEncodedClass() {
    return CommandLine.PrefixedCommandLine.class;
  }
}
