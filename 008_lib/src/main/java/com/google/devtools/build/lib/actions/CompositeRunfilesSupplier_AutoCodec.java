/*
 * Converts a CompositeRunfilesSupplier to and from a coded stream by reading its private suppliers
 * field through an Unsafe offset. serialize writes a presence flag and then a NestedSet flag. A
 * NestedSet is delegated to NestedSetCodec; any other iterable is written as a count followed by
 * each supplier through the context's generic serialize. deserialize reads the same sequence and
 * rebuilds the iterable as a NestedSet or a list before calling the constructor.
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
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

class CompositeRunfilesSupplier_AutoCodec implements ObjectCodec<CompositeRunfilesSupplier> {
  /**
   * Offset of the suppliers field, resolved in the constructor; a missing field fails construction
   * with IllegalStateException.
   */
  private final long suppliers_offset;
  CompositeRunfilesSupplier_AutoCodec() {
    try {
      suppliers_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CompositeRunfilesSupplier.class.getDeclaredField("suppliers") );
    } catch ( NoSuchFieldException e ) {
      throw new IllegalStateException( e );
    }
  }    

  @Override
  public void serialize(SerializationContext context, CompositeRunfilesSupplier input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Iterable<RunfilesSupplier> suppliers =  (Iterable<RunfilesSupplier>) UnsafeProvider.getInstance().getObject(input, suppliers_offset);
    if (suppliers != null) {
      codedOut.writeBoolNoTag(true);
      // The runtime type decides the encoding, so the second flag lets deserialize know which
      // reader to use; a NestedSet keeps its own form rather than being flattened to a list.
      if (suppliers instanceof NestedSet) {
        codedOut.writeBoolNoTag(true);
        NestedSetCodec<RunfilesSupplier> nestedSetCodec = new NestedSetCodec<RunfilesSupplier>();
        nestedSetCodec.serialize(context, ( NestedSet<RunfilesSupplier> ) suppliers, codedOut);
      } else {
        codedOut.writeBoolNoTag(false);
        codedOut.writeInt32NoTag( Iterables.size( suppliers )  );
        Iterator<RunfilesSupplier> iter =  suppliers.iterator();
        while (iter.hasNext()) {
          RunfilesSupplier nextValue = iter.next();
          
          // Elements carry no presence flag of their own here; each one, whatever its concrete
          // RunfilesSupplier type, is written entirely by the context.
          context.serialize(nextValue, codedOut);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public CompositeRunfilesSupplier deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Iterable<RunfilesSupplier> suppliers = null;
    // If the presence flag is false, suppliers stays null and the constructor receives null.
    if ( codedIn.readBool() ) {
      boolean isNestedSet = codedIn.readBool();
      if (isNestedSet) {
        NestedSetCodec<RunfilesSupplier> nestedSetCodec = new NestedSetCodec<RunfilesSupplier>();
        suppliers = nestedSetCodec.deserialize( context, codedIn);
      } else {
        ImmutableList.Builder<RunfilesSupplier> builderForImmutableList = new ImmutableList.Builder<RunfilesSupplier>();
        int iLen = codedIn.readInt32();
        ArrayList<RunfilesSupplier> suppliersElementsInCaseBuilderIsNull  = null;
        for (int iIter = 0; iIter < iLen; iIter++) {
          // Each element is read back through the context, which may yield null for an element.
          RunfilesSupplier nextValue = (RunfilesSupplier) context.deserialize(codedIn);
          // ImmutableList does not accept nulls, so on the first null the elements so far are
          // copied into an ArrayList, and that list takes every remaining element.
          if (nextValue == null && suppliersElementsInCaseBuilderIsNull == null) {
            suppliersElementsInCaseBuilderIsNull = new ArrayList( builderForImmutableList.build() );
            // builderForImmutableList is not used after this point 
          }
          if ( suppliersElementsInCaseBuilderIsNull == null ) {
            builderForImmutableList.add( nextValue );
          } else {
            suppliersElementsInCaseBuilderIsNull.add( nextValue );
          }
        }
        
        // Example: with suppliers s1, null, s2 the builder holds s1, then the ArrayList receives
        // null and s2, and the result is an unmodifiable list of three; with no nulls it is an
        // ImmutableList.
        suppliers = suppliersElementsInCaseBuilderIsNull == null
          ? builderForImmutableList.build()
          : Collections.unmodifiableList( suppliersElementsInCaseBuilderIsNull );
      } 
    }
    
    return new CompositeRunfilesSupplier(suppliers);

  }

  @Override
  public Class<CompositeRunfilesSupplier> getEncodedClass() {
    return CompositeRunfilesSupplier.class;
  }
}
