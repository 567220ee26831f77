/*
 * Converts a CommandLine.SuffixedCommandLine to and from a coded stream, reading its private
 * executableArgs and commandLine fields through Unsafe offsets. The string list is written inline
 * as a presence flag, a count, and a flagged ASCII-optimized string per element. The wrapped
 * CommandLine is then handed to the context's generic serialize. deserialize reads the list first
 * and the nested command line second, mirroring that order, and passes both to the constructor.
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
import java.util.Iterator;

class CommandLine_SuffixedCommandLine_AutoCodec implements ObjectCodec<CommandLine.SuffixedCommandLine> {
  /**
   * Unsafe offsets of the two private fields, looked up once per codec instance; a missing field
   * fails the constructor with IllegalStateException.
   */
  private final long executableArgs_offset;
  private final long commandLine_offset;
  CommandLine_SuffixedCommandLine_AutoCodec() {
    try {
      executableArgs_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CommandLine.SuffixedCommandLine.class.getDeclaredField("executableArgs") );
    } catch ( NoSuchFieldException e ) {
      throw new IllegalStateException( e );
    }
    try {
      commandLine_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CommandLine.SuffixedCommandLine.class.getDeclaredField("commandLine") );
    } catch ( NoSuchFieldException e ) {
      throw new IllegalStateException( e );
    }
  }    

  @Override
  public void serialize(SerializationContext context, CommandLine.SuffixedCommandLine input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
     ImmutableList<String> executableArgs =  (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, executableArgs_offset);
    if (executableArgs != null) {
      codedOut.writeBoolNoTag(true);
      // Writes the element count before the elements; the reader uses it as the exact loop bound,
      // so the count and the elements written must agree.
      codedOut.writeInt32NoTag( Iterables.size( executableArgs )  );
      Iterator<String> iter =  executableArgs.iterator();
      while (iter.hasNext()) {
        String nextValue = iter.next();
    	
    	// Each element carries its own presence flag, so a null string costs one boolean and no
    	// payload.
    	if (nextValue != null) {
          codedOut.writeBoolNoTag(true);
    	    StringCodecs.asciiOptimized().serialize(context, nextValue, codedOut);
    	} else {
          codedOut.writeBoolNoTag(false);
    	}
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    CommandLine commandLine =  (CommandLine) UnsafeProvider.getInstance().getObject(input, commandLine_offset);
    // The nested command line goes through the context instead of a fixed codec, so this block
    // must stay after the executableArgs block to match deserialize.
    context.serialize(commandLine, codedOut);
  }

  @Override
  public CommandLine.SuffixedCommandLine deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ImmutableList<String> executableArgs = null;
    // A false presence flag leaves executableArgs null, and that null is passed on to the
    // constructor.
    if ( codedIn.readBool() ) {
      ImmutableList.Builder<String> builderForImmutableList = new ImmutableList.Builder<String>();
      int iLen = codedIn.readInt32();
      
      for (int iIter = 0; iIter < iLen; iIter++) {
        String nextValue = null;
        if ( codedIn.readBool()) {
          nextValue = StringCodecs.asciiOptimized().deserialize(context, codedIn);
        } 
        
        builderForImmutableList.add( nextValue );
      }
      executableArgs = builderForImmutableList.build();
    }
    // Read only after the whole executableArgs block has been consumed, because the stream holds
    // the two parts back to back.
    CommandLine commandLine = (CommandLine) context.deserialize(codedIn);
    return new CommandLine.SuffixedCommandLine(executableArgs, commandLine);

  }

  @Override
  public Class<CommandLine.SuffixedCommandLine> getEncodedClass() {
    return CommandLine.SuffixedCommandLine.class;
  }
}
