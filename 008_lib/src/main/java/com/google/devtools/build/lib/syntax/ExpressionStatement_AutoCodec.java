/*
 * Converts an ExpressionStatement to and from a byte stream by writing its single wrapped
 * expression through the SerializationContext. deserialize reads that one value back and wraps it
 * in a new ExpressionStatement.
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

class ExpressionStatement_AutoCodec implements ObjectCodec<ExpressionStatement> {
    @Override
    public void serialize(
            SerializationContext context, ExpressionStatement obj, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        // Read at the offset found by the constructor, so no getter or visibility is needed.
        com.google.devtools.build.lib.syntax.Expression expression = (com.google.devtools.build.lib.syntax.Expression) UnsafeProvider.getInstance().getObject(obj, expression_offset);
        context.serialize(expression, codedOut);
    }

    @Override
    public ExpressionStatement deserialize(DeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        // Exactly one nested value is read, matching the single write in serialize.
        com.google.devtools.build.lib.syntax.Expression protoArrayBuilder_expression = (com.google.devtools.build.lib.syntax.Expression) context.deserialize(codedIn);
        return new ExpressionStatement((com.google.devtools.build.lib.syntax.Expression)protoArrayBuilder_expression);
    }

    @Override
    public Class<ExpressionStatement> getEncodedClass() {
        return ExpressionStatement.class;
    }

    private final long expression_offset;

    ExpressionStatement_AutoCodec() {
        try {
            // A missing field ends construction with IllegalStateException.
            expression_offset =
                    UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.syntax.ExpressionStatement.class.getDeclaredField("expression"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

}
