/*
 * Converts a CommandLine.SimpleCommandLine to and from a protobuf coded stream. It reads the
 * private args field directly through an Unsafe field offset, and it rebuilds the object through
 * its constructor. serialize writes a presence flag and then a flag telling whether args is a
 * NestedSet. A NestedSet goes to NestedSetCodec; any other iterable is written as an element count
 * plus a flagged string per element. deserialize must read these fields in exactly the same order.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

class CommandLine_SimpleCommandLine_AutoCodec implements ObjectCodec<CommandLine.SimpleCommandLine> {
  /**
   * Offset of the args field, resolved once in the constructor so each serialize call can read the
   * field without an accessor.
   */
  private final long args_offset;
  CommandLine_SimpleCommandLine_AutoCodec() {
    try {
      args_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CommandLine.SimpleCommandLine.class.getDeclaredField("args") );
    } catch ( NoSuchFieldException e ) {
      // If the args field is missing, the class layout does not match this codec, so construction
      // fails at once rather than on first use.
      throw new IllegalStateException( e );
    }
  }    

  @Override
  public void serialize(SerializationContext context, CommandLine.SimpleCommandLine input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Iterable<String> args =  (Iterable<String>) UnsafeProvider.getInstance().getObject(input, args_offset);
    if (args != null) {
      codedOut.writeBoolNoTag(true);
      if (args instanceof NestedSet) {
        codedOut.writeBoolNoTag(true);
        NestedSetCodec<String> nestedSetCodec = new NestedSetCodec<String>();
        nestedSetCodec.serialize(context, ( NestedSet<String> ) args, codedOut);
      } else {
        codedOut.writeBoolNoTag(false);
        // The count comes before the elements so the reader knows how many element records follow;
        // Iterables.size may walk the iterable once before the loop walks it again.
        codedOut.writeInt32NoTag( Iterables.size( args )  );
        Iterator<String> iter =  args.iterator();
        while (iter.hasNext()) {
          String nextValue = iter.next();
          
          // A null element is written as a false flag with no payload, so elements "a", null
          // become true, "a", false after the count of 2.
          if (nextValue != null) {
            codedOut.writeBoolNoTag(true);
              StringCodecs.asciiOptimized().serialize(context, nextValue, codedOut);
          } else {
            codedOut.writeBoolNoTag(false);
          }
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public CommandLine.SimpleCommandLine deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Iterable<String> args = null;
    if ( codedIn.readBool() ) {
      boolean isNestedSet = codedIn.readBool();
      if (isNestedSet) {
        NestedSetCodec<String> nestedSetCodec = new NestedSetCodec<String>();
        args = nestedSetCodec.deserialize( context, codedIn);
      } else {
        ImmutableList.Builder<String> builderForImmutableList = new ImmutableList.Builder<String>();
        int iLen = codedIn.readInt32();
        ArrayList<String> argsElementsInCaseBuilderIsNull  = null;
        for (int iIter = 0; iIter < iLen; iIter++) {
          String nextValue = null;
          if ( codedIn.readBool()) {
            nextValue = StringCodecs.asciiOptimized().deserialize(context, codedIn);
          } 
          // ImmutableList rejects nulls, so at the first null element the items gathered so far
          // are copied into an ArrayList, and every later element, null or not, is added there
          // instead.
          if (nextValue == null && argsElementsInCaseBuilderIsNull == null) {
            argsElementsInCaseBuilderIsNull = new ArrayList( builderForImmutableList.build() );
            // builderForImmutableList is not used after this point 
          }
          if ( argsElementsInCaseBuilderIsNull == null ) {
            builderForImmutableList.add( nextValue );
          } else {
            argsElementsInCaseBuilderIsNull.add( nextValue );
          }
        }
        
        // Example: for "a", null, "b" the builder holds "a", then the ArrayList takes over, giving
        // an unmodifiable list of all three; with no null the result is an ImmutableList.
        args = argsElementsInCaseBuilderIsNull == null
          ? builderForImmutableList.build()
          : 
          Collections.unmodifiableList( argsElementsInCaseBuilderIsNull );
      } 
    }
    
    return new CommandLine.SimpleCommandLine(args);

  }

  @Override
  public Class<CommandLine.SimpleCommandLine> getEncodedClass() {
    return CommandLine.SimpleCommandLine.class;
  }
}
