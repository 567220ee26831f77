/*
 * Converts a FailAction to and from a coded stream. It reads owner and outputs from the
 * AbstractAction superclass and errorMessage from FailAction itself, all through Unsafe field
 * offsets. The stream holds the owner, then the outputs, then the error message. deserialize reads
 * them in that same order and passes all three to the FailAction constructor. Outputs are written
 * as a NestedSet or as a counted list, and the error message as a flagged ASCII-optimized string.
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

class FailAction_AutoCodec implements ObjectCodec<FailAction> {
  /**
   * Offsets for the three private fields read during serialize; each is looked up once and a
   * missing field fails the constructor.
   */
  private final long owner_offset;
  private final long outputs_offset;
  private final long errorMessage_offset;
  FailAction_AutoCodec() {
    try {
      // owner and outputs are looked up on AbstractAction because getDeclaredField only sees
      // fields declared by that exact class, not inherited ones.
      owner_offset = UnsafeProvider.getInstance().objectFieldOffset(
        AbstractAction.class.getDeclaredField("owner") );
    } catch ( NoSuchFieldException e ) {
      throw new IllegalStateException( e );
    }
    try {
      outputs_offset = UnsafeProvider.getInstance().objectFieldOffset(
        AbstractAction.class.getDeclaredField("outputs") );
    } catch ( NoSuchFieldException e ) {
      throw new IllegalStateException( e );
    }
    try {
      errorMessage_offset = UnsafeProvider.getInstance().objectFieldOffset(
        FailAction.class.getDeclaredField("errorMessage") );
    } catch ( NoSuchFieldException e ) {
      throw new IllegalStateException( e );
    }
  }    

  @Override
  public void serialize(SerializationContext context, FailAction input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ActionOwner owner =  (ActionOwner) UnsafeProvider.getInstance().getObject(input, owner_offset);
    // The owner is written through the context with no presence flag of its own, and it must come
    // first because deserialize reads it first.
    context.serialize(owner, codedOut);
    Iterable<Artifact> outputs =  (Iterable<Artifact>) UnsafeProvider.getInstance().getObject(input, outputs_offset);
    if (outputs != null) {
      codedOut.writeBoolNoTag(true);
      // A second flag records whether outputs is a NestedSet, so deserialize can choose
      // NestedSetCodec or the counted-list reader.
      if (outputs instanceof NestedSet) {
        codedOut.writeBoolNoTag(true);
        NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<Artifact>();
        nestedSetCodec.serialize(context, ( NestedSet<Artifact> ) outputs, codedOut);
      } else {
        codedOut.writeBoolNoTag(false);
        // For a plain iterable the count is written before the elements, and the reader loops
        // exactly that many times.
        codedOut.writeInt32NoTag( Iterables.size( outputs )  );
        Iterator<Artifact> iter =  outputs.iterator();
        while (iter.hasNext()) {
          Artifact nextValue = iter.next();
          
          context.serialize(nextValue, codedOut);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    String errorMessage =  (String) UnsafeProvider.getInstance().getObject(input, errorMessage_offset);
    // A null message is stored as a single false flag; otherwise a true flag precedes the
    // ASCII-optimized string.
    if (errorMessage != null) {
      codedOut.writeBoolNoTag(true);
        StringCodecs.asciiOptimized().serialize(context, errorMessage, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public FailAction deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ActionOwner owner = (ActionOwner) context.deserialize(codedIn);
    // Remains null if the outputs presence flag is false.
    Iterable<Artifact> outputs = null;
    if ( codedIn.readBool() ) {
      boolean isNestedSet = codedIn.readBool();
      if (isNestedSet) {
        NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<Artifact>();
        outputs = nestedSetCodec.deserialize( context, codedIn);
      } else {
        ImmutableList.Builder<Artifact> builderForImmutableList = new ImmutableList.Builder<Artifact>();
        int iLen = codedIn.readInt32();
        ArrayList<Artifact> outputsElementsInCaseBuilderIsNull  = null;
        for (int iIter = 0; iIter < iLen; iIter++) {
          Artifact nextValue = (Artifact) context.deserialize(codedIn);
          // Guava's ImmutableList rejects null elements, so the first null output moves the items
          // so far into an ArrayList, and all later outputs are appended there.
          if (nextValue == null && outputsElementsInCaseBuilderIsNull == null) {
            outputsElementsInCaseBuilderIsNull = new ArrayList( builderForImmutableList.build() );
            // builderForImmutableList is not used after this point 
          }
          if ( outputsElementsInCaseBuilderIsNull == null ) {
            builderForImmutableList.add( nextValue );
          } else {
            outputsElementsInCaseBuilderIsNull.add( nextValue );
          }
        }
        
        // Example: outputs a1, null give an unmodifiable list [a1, null]; outputs a1, a2 give an
        // ImmutableList.
        outputs = outputsElementsInCaseBuilderIsNull == null
          ? builderForImmutableList.build()
          : Collections.unmodifiableList( outputsElementsInCaseBuilderIsNull );
      } 
    }
    // Read last, matching serialize, which writes the message after the outputs.
    String errorMessage = null;
    if ( codedIn.readBool()) {
      errorMessage = StringCodecs.asciiOptimized().deserialize(context, codedIn);
    } 
    
    return new FailAction(owner, outputs, errorMessage);

  }

  @Override
  public Class<FailAction> getEncodedClass() {
    return FailAction.class;
  }
}
