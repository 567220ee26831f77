/*
 * Serializes a ReturnStatement as nothing but its returnExpression field. The field is read
 * through an Unsafe offset and its encoding is delegated to the serialization context.
 * Deserialization decodes that single object and passes it to the ReturnStatement constructor.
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

@SuppressWarnings("unchecked")
class ReturnStatement_AutoCodec implements ObjectCodec<ReturnStatement> {

  private final long returnExpression_offset;

  ReturnStatement_AutoCodec() {
    try {
      // The offset is computed once per codec instance. If ReturnStatement declares no field named
      // returnExpression, construction fails with IllegalStateException.
      returnExpression_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(ReturnStatement.class.getDeclaredField("returnExpression"));
    } catch (NoSuchFieldException ex) {
      throw new IllegalStateException(ex);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, ReturnStatement input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Expression field_returnExpression =
        (Expression) UnsafeProvider.getInstance().getObject(input, returnExpression_offset);
    // No presence flag or length is written around the expression, so the stream holds only what
    // the context produces for it. deserialize must therefore start with the matching
    // context.deserialize call.
    context.serialize(field_returnExpression, codedOut);
  }

  @Override
  public ReturnStatement deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The cast assumes the decoded object is an Expression. A stream holding anything else fails
    // here with ClassCastException.
    Expression returnExpression = (Expression) context.deserialize(codedIn);
    ReturnStatement result = new ReturnStatement(returnExpression);
    return result;
  }

  @Override
  public Class<ReturnStatement> getEncodedClass() {
    return ReturnStatement.class;
  }
}
