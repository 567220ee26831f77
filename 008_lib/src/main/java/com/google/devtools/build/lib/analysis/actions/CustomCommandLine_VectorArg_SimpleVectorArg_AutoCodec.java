/*
 * Converts a SimpleVectorArg to and from a protobuf coded stream. It reads the object's private
 * fields directly from memory and rebuilds it through its constructor. The constructor resolves a
 * memory offset for each of seven fields once. Serialize then writes those fields in a fixed
 * order, and deserialize reads them back in that same order and passes them to the SimpleVectorArg
 * constructor. Each nullable value is preceded by a presence flag, and the values iterable is
 * written either as a nested set or as a counted list of elements.
 */
package com.google.devtools.build.lib.analysis.actions;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.analysis.actions.CustomCommandLine.VectorArg;
import com.google.devtools.build.lib.analysis.actions.CustomCommandLine.VectorArg.SimpleVectorArg;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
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
import java.util.List;

class CustomCommandLine_VectorArg_SimpleVectorArg_AutoCodec implements ObjectCodec<SimpleVectorArg> {
  /**
   * Six offsets belong to fields inherited from VectorArg, and values_offset belongs to a field
   * declared on SimpleVectorArg itself; they are fixed after construction, so one codec instance
   * can serve many calls.
   */
  private final long isNestedSet_offset;
  private final long isEmpty_offset;
  private final long count_offset;
  private final long formatEach_offset;
  private final long beforeEach_offset;
  private final long joinWith_offset;
  private final long values_offset;
  CustomCommandLine_VectorArg_SimpleVectorArg_AutoCodec() {
    // Each lookup names the class that declares the field, since getDeclaredField does not search
    // superclasses; renaming or moving a field makes construction fail with an
    // IllegalStateException wrapping the NoSuchFieldException.
    try {
      isNestedSet_offset = UnsafeProvider.getInstance().objectFieldOffset(VectorArg.class.getDeclaredField("isNestedSet"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      isEmpty_offset = UnsafeProvider.getInstance().objectFieldOffset(VectorArg.class.getDeclaredField("isEmpty"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      count_offset = UnsafeProvider.getInstance().objectFieldOffset(VectorArg.class.getDeclaredField("count"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      formatEach_offset = UnsafeProvider.getInstance().objectFieldOffset(VectorArg.class.getDeclaredField("formatEach"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      beforeEach_offset = UnsafeProvider.getInstance().objectFieldOffset(VectorArg.class.getDeclaredField("beforeEach"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      joinWith_offset = UnsafeProvider.getInstance().objectFieldOffset(VectorArg.class.getDeclaredField("joinWith"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      values_offset = UnsafeProvider.getInstance().objectFieldOffset(SimpleVectorArg.class.getDeclaredField("values"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  /**
   * The order of writes here is the wire format: deserialize reads the same sequence, so adding,
   * removing or reordering a write requires the matching change there.
   */
  @Override
  public void serialize(SerializationContext context, SimpleVectorArg input, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The field is read without calling any accessor, so private fields work and no getter is
    // needed.
    boolean isNestedSet = UnsafeProvider.getInstance().getBoolean(input, isNestedSet_offset);
    codedOut.writeBoolNoTag(isNestedSet);
    boolean isEmpty = UnsafeProvider.getInstance().getBoolean(input, isEmpty_offset);
    codedOut.writeBoolNoTag(isEmpty);
    int count = UnsafeProvider.getInstance().getInt(input, count_offset);
    codedOut.writeInt32NoTag(count);
    String formatEach = (String) UnsafeProvider.getInstance().getObject(input, formatEach_offset);
    // A non-null string is written as a true flag followed by the string, and null as a lone
    // false; for example a null formatEach writes one false and deserialize leaves formatEach_
    // null.
    if (formatEach != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, formatEach, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    String beforeEach = (String) UnsafeProvider.getInstance().getObject(input, beforeEach_offset);
    if (beforeEach != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, beforeEach, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    String joinWith = (String) UnsafeProvider.getInstance().getObject(input, joinWith_offset);
    if (joinWith != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, joinWith, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The values are encoded as a presence flag, then a nested-set flag, then either the
    // nested-set codec's payload or an int32 count followed by each element through the context.
    Iterable<Object> values = (Iterable<Object>) UnsafeProvider.getInstance().getObject(input, values_offset);
    if (values != null) {
      codedOut.writeBoolNoTag(true);
    if (values instanceof NestedSet) {
      codedOut.writeBoolNoTag(true);
      com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<Object> nestedSetCodec = new com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<>();
      nestedSetCodec.serialize(context, (NestedSet<Object>) values, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
      // The count comes first so the reader knows how many elements to read; Iterables.size walks
      // the iterable once and the loop walks it again, so both passes must see the same elements.
      codedOut.writeInt32NoTag(Iterables.size(values));
      for (Object elt : values) {
        // Elements go through the context, which handles each one's runtime type and also accepts
        // nulls.
        context.serialize(elt, codedOut);
      }
    }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }
  @Override
  public SimpleVectorArg deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    // Reads must follow serialize's write order exactly, since the stream carries no field tags.
    boolean isNestedSet_ = codedIn.readBool();
    boolean isEmpty_ = codedIn.readBool();
    int count_ = codedIn.readInt32();
    String formatEach_ = null;
    if (codedIn.readBool()) {
      formatEach_ = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    String beforeEach_ = null;
    if (codedIn.readBool()) {
      beforeEach_ = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    String joinWith_ = null;
    if (codedIn.readBool()) {
      joinWith_ = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    Iterable<Object> values_ = null;
    if (codedIn.readBool()) {
      boolean valuesAreNestedSet;
      valuesAreNestedSet = codedIn.readBool();
      // The nested-set flag written by serialize picks the branch, so a NestedSet comes back as a
      // NestedSet and any other iterable comes back as a list.
      if (valuesAreNestedSet) {
        com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<Object> nestedSetCodec = new com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<>();
        values_ = nestedSetCodec.deserialize(context, codedIn);
      } else {
        ImmutableList.Builder<Object> builder = new ImmutableList.Builder<>();
        // A zero or negative length skips the loop and yields an empty ImmutableList.
        int length = codedIn.readInt32();
        // ImmutableList rejects nulls, so switch to an ArrayList once a null element shows up
        List<Object> arrayListInCaseNull = null;
        for (int i = 0; i < length; i++) {
          Object elt;
          elt = context.deserialize(codedIn);
          // On the first null, the elements built so far are copied into an ArrayList that
          // receives the rest; for example, with [a, null, b] the builder takes a, then [a] is
          // copied and null and b are appended to the copy.
          if (elt == null && arrayListInCaseNull == null) {
            arrayListInCaseNull = new ArrayList<>(builder.build());
          }
          if (arrayListInCaseNull == null) {
            builder.add((Object) elt);
          } else {
            arrayListInCaseNull.add((Object) elt);
          }
        }
        // In both cases the returned list cannot be modified through its own interface.
        values_ = arrayListInCaseNull == null ? builder.build() : Collections.unmodifiableList(arrayListInCaseNull);
      }
    }
    // isNestedSet_ is passed on exactly as stored, independent of whether values_ came back as a
    // nested set.
    return new SimpleVectorArg<Object>(isNestedSet_, isEmpty_, count_, formatEach_, beforeEach_, joinWith_, values_);
  }
  @Override
  public Class<SimpleVectorArg> getEncodedClass() {
    return SimpleVectorArg.class;
  }
}
