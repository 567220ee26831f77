/*
 * Serializes and rebuilds CustomCommandLine.VectorArg.SimpleVectorArg. Six of its fields are
 * looked up on VectorArg, where they are declared, and one, values, on SimpleVectorArg. serialize
 * writes the two booleans and the int straight to the stream as untagged protobuf values, then the
 * three strings and values through the SerializationContext. deserialize reads them in the same
 * order and passes all seven to the SimpleVectorArg constructor. The first six values are written
 * exactly as CustomCommandLine_VectorArg_AutoCodec writes them, with values appended last.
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

class CustomCommandLine_VectorArg_SimpleVectorArg_AutoCodec
  implements ObjectCodec<CustomCommandLine.VectorArg.SimpleVectorArg> {
private final long isNestedSet_offset;
private final long isEmpty_offset;
private final long count_offset;
private final long formatEach_offset;
private final long beforeEach_offset;
private final long joinWith_offset;
private final long values_offset;


CustomCommandLine_VectorArg_SimpleVectorArg_AutoCodec() {
  try {
    // getDeclaredField sees only fields a class declares itself, so the six shared fields must be
    // looked up on VectorArg, not on SimpleVectorArg.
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
  try {
    // values is the one field looked up on SimpleVectorArg.
    values_offset =
        getInstance().objectFieldOffset(
            CustomCommandLine.VectorArg.SimpleVectorArg.class.getDeclaredField("values"));
  } catch (NoSuchFieldException e) {
    throw new IllegalStateException(e);
  }
}


@SuppressWarnings("unchecked")
@Override
public void serialize(
      SerializationContext context,
      CustomCommandLine.VectorArg.SimpleVectorArg input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException  {

    boolean isNestedSet;
    isNestedSet = getInstance().getBoolean(input, isNestedSet_offset);
    // Untagged bool takes one byte, 0 or 1, and is read back by readBool.
    codedOut.writeBoolNoTag(isNestedSet);

    boolean isEmpty;
    isEmpty = getInstance().getBoolean(input, isEmpty_offset);
    codedOut.writeBoolNoTag(isEmpty);

    int count;
    count = getInstance().getInt(input, count_offset);
    // Untagged varint: a count of 3 takes one byte, while a negative count takes ten bytes.
    codedOut.writeInt32NoTag(count);
  
    String formatEach;
    formatEach = (String) getInstance().getObject(input, formatEach_offset);
    context.serialize(formatEach, codedOut);
  
    String beforeEach;
    beforeEach = (String) getInstance().getObject(input, beforeEach_offset);
    context.serialize(beforeEach, codedOut);
  
    String joinWith;
    joinWith = (String) getInstance().getObject(input, joinWith_offset);
    context.serialize(joinWith, codedOut);
  
    // values is read as a plain Object, so encoding whatever type it holds is left to the context.
    // It is written last and read last.
    Object values;
    values = getInstance().getObject(input, values_offset);
    context.serialize(values, codedOut);
}


@Override
public CustomCommandLine.VectorArg.SimpleVectorArg deserialize(DeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException  {

    boolean isNestedSet;
    // Reads mirror the writes one for one: bool, bool, int32, then four context values. Any
    // mismatch shifts every later field.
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
  
    Object values;
    // No cast is applied; the value is passed on as Object.
    values = context.deserialize(codedIn);
  
    // Built as SimpleVectorArg<Object> because the element type is not recorded in the stream.
    return new CustomCommandLine.VectorArg.SimpleVectorArg<Object>(
        isNestedSet, isEmpty, count, formatEach, beforeEach, joinWith, values);
}


@Override
public Class<CustomCommandLine.VectorArg.SimpleVectorArg> getEncodedClass() {
  return CustomCommandLine.VectorArg.SimpleVectorArg.class;
}

}
