/*
 * Serializes an LValue by handing its one expr field to the context, and rebuilds it through the
 * LValue(Expression) constructor. The field offset is resolved once when the codec is built, and
 * serialize reads the field directly through it.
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

class LValue_AutoCodec implements ObjectCodec<LValue> {
  private final long exprOffset;

  LValue_AutoCodec() {
    try {
      exprOffset = UnsafeProvider.getInstance().objectFieldOffset(LValue.class.getDeclaredField("expr"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, LValue input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Expression exprVal = (Expression) UnsafeProvider.getInstance().getObject(input, exprOffset);
    // The whole nested expression is written through the context rather than by this codec, and
    // deserialize reads it back with the matching context call.
    context.serialize(exprVal, codedOut);
  }

  @Override
  public LValue deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The cast throws ClassCastException if the stream holds something other than an Expression at
    // this position.
    Expression expr = (Expression) context.deserialize(codedIn);
    return new LValue(expr);
  }

  @Override
  public Class<LValue> getEncodedClass() {
    return LValue.class;
  }
}
