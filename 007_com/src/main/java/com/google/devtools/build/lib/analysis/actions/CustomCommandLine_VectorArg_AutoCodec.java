/*
 * Serializes and rebuilds CustomCommandLine.VectorArg from six private fields: two booleans, an
 * int and three strings. The constructor resolves all six offsets once. serialize writes the
 * primitives straight to the CodedOutputStream as untagged protobuf values and hands the strings
 * to the SerializationContext. deserialize reads the primitives back with the matching
 * CodedInputStream calls, reads the strings through the context in the same order, and passes all
 * six to the VectorArg constructor. Nothing in the stream marks field boundaries, so both methods
 * must keep identical order and types.
 */
package com.google.devtools.build.lib.analysis.actions;

import static com.google.devtools.build.lib.unsafe.UnsafeProvider.getInstance;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CustomCommandLine_VectorArg_AutoCodec implements ObjectCodec<CustomCommandLine.VectorArg> {
/**
 * These are memory positions used with getBoolean, getInt and getObject. Each must be used with
 * the accessor that matches the field's declared type.
 */
private final long isNestedSet_offset;
private final long isEmpty_offset;
private final long count_offset;
private final long formatEach_offset;
private final long beforeEach_offset;
private final long joinWith_offset;


CustomCommandLine_VectorArg_AutoCodec() {
  try {
    isNestedSet_offset =
        getInstance().objectFieldOffset(
            CustomCommandLine.VectorArg.class.getDeclaredField("isNestedSet"));
  } catch (NoSuchFieldException e) {
    throw new IllegalStateException(e);
  }
  try {
    isEmpty_offset =
        getInstance().objectFieldOffset(
            CustomCommandLine.VectorArg.class.getDeclaredField("isEmpty"));
  } catch (NoSuchFieldException e) {
    throw new IllegalStateException(e);
  }
  try {
    count_offset =
        getInstance().objectFieldOffset(
            CustomCommandLine.VectorArg.class.getDeclaredField("count"));
  } catch (NoSuchFieldException e) {
    throw new IllegalStateException(e);
  }
  try {
    formatEach_offset =
        getInstance().objectFieldOffset(
            CustomCommandLine.VectorArg.class.getDeclaredField("formatEach"));
  } catch (NoSuchFieldException e) {
    throw new IllegalStateException(e);
  }
  try {
    beforeEach_offset =
        getInstance().objectFieldOffset(
            CustomCommandLine.VectorArg.class.getDeclaredField("beforeEach"));
  } catch (NoSuchFieldException e) {
    throw new IllegalStateException(e);
  }
  try {
    joinWith_offset =
        getInstance().objectFieldOffset(
            CustomCommandLine.VectorArg.class.getDeclaredField("joinWith"));
  } catch (NoSuchFieldException e) {
    throw new IllegalStateException(e);
  }
}


@SuppressWarnings("unchecked")
@Override
public void serialize(
      SerializationContext context, CustomCommandLine.VectorArg input, CodedOutputStream codedOut)
      throws SerializationException, IOException  {

    boolean isNestedSet;
    // Primitive fields skip the context and go straight to the stream; a boolean takes one byte, 0
    // or 1.
    isNestedSet = getInstance().getBoolean(input, isNestedSet_offset);
    codedOut.writeBoolNoTag(isNestedSet);

    boolean isEmpty;
    isEmpty = getInstance().getBoolean(input, isEmpty_offset);
    codedOut.writeBoolNoTag(isEmpty);

    int count;
    count = getInstance().getInt(input, count_offset);
    // int32 is written as a varint. A count of 3 takes one byte, while a negative count is
    // sign-extended and takes ten bytes.
    codedOut.writeInt32NoTag(count);
  
    String formatEach;
    formatEach = (String) getInstance().getObject(input, formatEach_offset);
    // Strings go through the context, which handles object values. The three are written in the
    // order formatEach, beforeEach, joinWith.
    context.serialize(formatEach, codedOut);
  
    String beforeEach;
    beforeEach = (String) getInstance().getObject(input, beforeEach_offset);
    context.serialize(beforeEach, codedOut);
  
    String joinWith;
    joinWith = (String) getInstance().getObject(input, joinWith_offset);
    context.serialize(joinWith, codedOut);
}


@Override
public CustomCommandLine.VectorArg deserialize(DeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException  {

    boolean isNestedSet;
    // readBool and readInt32 are the untagged counterparts of writeBoolNoTag and writeInt32NoTag.
    // Reading in another order would take a string's bytes as a boolean or a count.
    isNestedSet = codedIn.readBool();

    boolean isEmpty;
    isEmpty = codedIn.readBool();

    int count;
    count = codedIn.readInt32();
  
    String formatEach;
    formatEach = (String) context.deserialize(codedIn);
  
    String beforeEach;
    beforeEach = (String) context.deserialize(codedIn);
  
    String joinWith;
    joinWith = (String) context.deserialize(codedIn);
  
    // Built as VectorArg<Object> because the element type is not recorded in the stream.
    return new CustomCommandLine.VectorArg<Object>(
        isNestedSet, isEmpty, count, formatEach, beforeEach, joinWith);
}


/**
 * Returns the raw class, so the element type parameter plays no part in codec lookup.
 */
@Override
public Class<CustomCommandLine.VectorArg> getEncodedClass() {
  return CustomCommandLine.VectorArg.class;
}

}
