/*
 * Encodes a CustomCommandLine.VectorArg as six values read directly from the instance by field
 * offset: two booleans, an int count and three optional strings. It rebuilds the object through
 * the six-argument constructor in that same order. serialize writes the primitives unconditionally
 * and gives each string a presence flag followed by its ASCII-optimized encoding, and deserialize
 * consumes the identical sequence. Example: isNestedSet false, isEmpty false, count 3, formatEach
 * null, beforeEach "-I", joinWith null is written as false, false, 3, false, true, "-I", false.
 */
package com.google.devtools.build.lib.analysis.actions;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

// GENERATED FILE: DO NOT MODIFY
class CustomCommandLine_VectorArg_AutoCodec implements ObjectCodec<CustomCommandLine.VectorArg> {
  /**
   * Offsets for the six encoded fields, resolved by name in the constructor and reused on every
   * serialize call.
   */
  private final long isNestedSet_offset;
  private final long isEmpty_offset;
  private final long count_offset;
  private final long formatEach_offset;
  private final long beforeEach_offset;
  private final long joinWith_offset;

  /**
   * Each field has its own lookup, so the IllegalStateException wraps the NoSuchFieldException for
   * the specific field that is absent. Construction fails on the first missing one.
   */
  CustomCommandLine_VectorArg_AutoCodec() {
    try {
      isNestedSet_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CustomCommandLine.VectorArg.class.getDeclaredField("isNestedSet"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      isEmpty_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CustomCommandLine.VectorArg.class.getDeclaredField("isEmpty"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      count_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CustomCommandLine.VectorArg.class.getDeclaredField("count"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      formatEach_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CustomCommandLine.VectorArg.class.getDeclaredField("formatEach"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      beforeEach_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CustomCommandLine.VectorArg.class.getDeclaredField("beforeEach"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      joinWith_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CustomCommandLine.VectorArg.class.getDeclaredField("joinWith"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, CustomCommandLine.VectorArg input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    boolean unsafe_isNestedSet =
        UnsafeProvider.getInstance().getBoolean(input, isNestedSet_offset);
    // Primitive fields cannot be null, so they are written without a presence flag.
    codedOut.writeBoolNoTag(unsafe_isNestedSet);
    boolean unsafe_isEmpty =
        UnsafeProvider.getInstance().getBoolean(input, isEmpty_offset);
    codedOut.writeBoolNoTag(unsafe_isEmpty);
    int unsafe_count =
        UnsafeProvider.getInstance().getInt(input, count_offset);
    // writeInt32NoTag writes a varint, so small counts take one byte while a negative count takes
    // ten.
    codedOut.writeInt32NoTag(unsafe_count);
    String unsafe_formatEach = (String) UnsafeProvider.getInstance()
        .getObject(input, formatEach_offset);
    // Each of the three string fields follows the same pattern: false alone for null, or true
    // followed by the encoded string.
    if (unsafe_formatEach != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized()
          .serialize(context, unsafe_formatEach, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    String unsafe_beforeEach =
        (String) UnsafeProvider.getInstance().getObject(input, beforeEach_offset);
    if (unsafe_beforeEach != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized()
          .serialize(context, unsafe_beforeEach, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    String unsafe_joinWith =
        (String) UnsafeProvider.getInstance().getObject(input, joinWith_offset);
    if (unsafe_joinWith != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized()
          .serialize(context, unsafe_joinWith, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public CustomCommandLine.VectorArg deserialize(DeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException {
    // These first three reads must stay in the same order as the writes in serialize, since the
    // stream carries no field tags to tell them apart.
    boolean isNestedSet = codedIn.readBool();
    boolean isEmpty = codedIn.readBool();
    int count = codedIn.readInt32();
    String formatEach = null;
    // A false flag leaves the string null, matching a null field on the serializing side.
    if (codedIn.readBool()) {
      formatEach = StringCodecs.asciiOptimized()
          .deserialize(context, codedIn);
    }
    String beforeEach = null;
    if (codedIn.readBool()) {
      beforeEach = StringCodecs.asciiOptimized()
          .deserialize(context, codedIn);
    }
    String joinWith = null;
    if (codedIn.readBool()) {
      joinWith = StringCodecs.asciiOptimized()
          .deserialize(context, codedIn);
    }
    CustomCommandLine.VectorArg obj =
        new CustomCommandLine.VectorArg(isNestedSet, isEmpty, count, formatEach, beforeEach, joinWith);
    return obj;
  }

  @Override
  public Class<CustomCommandLine.VectorArg> getEncodedClass() {
    return CustomCommandLine.VectorArg.class;
  }
}
