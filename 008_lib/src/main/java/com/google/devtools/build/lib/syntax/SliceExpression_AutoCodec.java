/*
 * Encodes and decodes SliceExpression by reading its four private Expression fields, object,
 * start, end and step, through memory offsets and passing each to the serialization context in
 * that fixed order. Decoding reads four values back in the same order and hands them to the
 * four-argument constructor. No flag or count is written, so the layout is just four
 * context-encoded values in a row. Reordering either method alone would swap the fields on decode.
 */
package com.google.devtools.build.lib.syntax;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class SliceExpression_AutoCodec implements ObjectCodec<SliceExpression> {

  /**
   * These are memory offsets of the four private fields, found once so serialize can read them
   * directly.
   */
  private final long object_offset;
  private final long start_offset;
  private final long end_offset;
  private final long step_offset;

  /**
   * Each field lookup has its own try block, and the wrapped NoSuchFieldException names the field
   * that was missing.
   */
  SliceExpression_AutoCodec() {
    try {
      object_offset = UnsafeProvider.getInstance().objectFieldOffset(SliceExpression.class.getDeclaredField("object"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      start_offset = UnsafeProvider.getInstance().objectFieldOffset(SliceExpression.class.getDeclaredField("start"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      end_offset = UnsafeProvider.getInstance().objectFieldOffset(SliceExpression.class.getDeclaredField("end"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      step_offset = UnsafeProvider.getInstance().objectFieldOffset(SliceExpression.class.getDeclaredField("step"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, SliceExpression input, CodedOutputStream codedOut) throws SerializationException, IOException {
    Expression object = (Expression) UnsafeProvider.getInstance()
                .getObject(input, object_offset);
    {
      // Unlike the string fields in the other codecs here, these Expression values get no presence
      // flag; any null start, end or step is passed to the context as it is.
      context.serialize(object, codedOut);
    }
    Expression start = (Expression) UnsafeProvider.getInstance()
                .getObject(input, start_offset);
    {
      context.serialize(start, codedOut);
    }
    Expression end = (Expression) UnsafeProvider.getInstance()
                .getObject(input, end_offset);
    {
      context.serialize(end, codedOut);
    }
    Expression step = (Expression) UnsafeProvider.getInstance()
                .getObject(input, step_offset);
    {
      context.serialize(step, codedOut);
    }
  }

  @Override
  public SliceExpression deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    // The reads must follow the same order as the writes: object, start, end, step.
    Expression object = (Expression) context.deserialize(codedIn);
    Expression start = (Expression) context.deserialize(codedIn);
    Expression end = (Expression) context.deserialize(codedIn);
    Expression step = (Expression) context.deserialize(codedIn);
    return new SliceExpression(object, start, end, step);
  }

  @Override
  public Class<SliceExpression> getEncodedClass() {
    return SliceExpression.class;
  }
}
