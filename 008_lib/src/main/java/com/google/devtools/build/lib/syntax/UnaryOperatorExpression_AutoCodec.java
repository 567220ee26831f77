/*
 * Encodes and decodes UnaryOperatorExpression by reading its private operator and operand fields
 * through memory offsets. The operator is written as a presence flag followed by the enum's
 * ordinal, and the operand is then handed to the serialization context. Decoding reads the flag
 * and ordinal, maps the ordinal back through UnaryOperator.values(), reads the operand and calls
 * the two-argument constructor.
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

class UnaryOperatorExpression_AutoCodec implements ObjectCodec<UnaryOperatorExpression> {

  private final long operator_offset;
  private final long operand_offset;

  UnaryOperatorExpression_AutoCodec() {
    try {
      operator_offset = UnsafeProvider.getInstance().objectFieldOffset(UnaryOperatorExpression.class.getDeclaredField("operator"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      operand_offset = UnsafeProvider.getInstance().objectFieldOffset(UnaryOperatorExpression.class.getDeclaredField("operand"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, UnaryOperatorExpression input, CodedOutputStream codedOut) throws SerializationException, IOException {
    UnaryOperator operator = (UnaryOperator) UnsafeProvider.getInstance()
                .getObject(input, operator_offset);
    if (operator != null) {
      codedOut.writeBoolNoTag(true);
      {
        // Only the ordinal is stored, so the data depends on the order of the UnaryOperator
        // constants; for example, ordinal 1 is written as 1 and decoded as values()[1], whichever
        // constant sits at that position.
        codedOut.writeInt32NoTag(operator.ordinal());
      }
    } else {
      // A null operator writes only false, with no ordinal after it.
      codedOut.writeBoolNoTag(false);
    }
    Expression operand = (Expression) UnsafeProvider.getInstance()
                .getObject(input, operand_offset);
    {
      context.serialize(operand, codedOut);
    }
  }

  @Override
  public UnaryOperatorExpression deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    UnaryOperator operator = null;
    if (codedIn.readBool()) {
        // An ordinal outside the range of values() causes the array access to throw
        // ArrayIndexOutOfBoundsException rather than return an operator.
        operator = UnaryOperator.values()[codedIn.readInt32()];
    }
    // The operand is read after the operator, matching the order in serialize.
    Expression operand = (Expression) context.deserialize(codedIn);
    return new UnaryOperatorExpression(operator, operand);
  }

  @Override
  public Class<UnaryOperatorExpression> getEncodedClass() {
    return UnaryOperatorExpression.class;
  }
}
