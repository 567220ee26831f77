/*
 * Converts a DotExpression to and from a byte stream by writing the object expression and then the
 * field identifier through the SerializationContext. serialize reads both at offsets the
 * constructor computed once. deserialize reads two nested values in that same order and passes
 * them to the DotExpression constructor. Swapping the order in one method only would make the
 * stream decode with the wrong type in each slot.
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

class DotExpression_AutoCodec implements ObjectCodec<DotExpression> {
    @Override
    public void serialize(
            SerializationContext context, DotExpression obj, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        // The object expression is written first and read back first.
        com.google.devtools.build.lib.syntax.Expression object = (com.google.devtools.build.lib.syntax.Expression) UnsafeProvider.getInstance().getObject(obj, object_offset);
        context.serialize(object, codedOut);
        com.google.devtools.build.lib.syntax.Identifier field = (com.google.devtools.build.lib.syntax.Identifier) UnsafeProvider.getInstance().getObject(obj, field_offset);
        // The identifier is encoded by whatever codec the context picks for Identifier.
        context.serialize(field, codedOut);
    }

    @Override
    public DotExpression deserialize(DeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        // The casts rely on the stream holding an Expression and then an Identifier, as serialize
        // wrote them.
        com.google.devtools.build.lib.syntax.Expression protoArrayBuilder_object = (com.google.devtools.build.lib.syntax.Expression) context.deserialize(codedIn);
        com.google.devtools.build.lib.syntax.Identifier protoArrayBuilder_field = (com.google.devtools.build.lib.syntax.Identifier) context.deserialize(codedIn);
        return new DotExpression((com.google.devtools.build.lib.syntax.Expression)protoArrayBuilder_object, (com.google.devtools.build.lib.syntax.Identifier)protoArrayBuilder_field);
    }

    @Override
    public Class<DotExpression> getEncodedClass() {
        return DotExpression.class;
    }

    private final long object_offset;
    private final long field_offset;

    DotExpression_AutoCodec() {
        try {
            // A field that cannot be found ends construction with IllegalStateException.
            object_offset =
                    UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.syntax.DotExpression.class.getDeclaredField("object"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            field_offset =
                    UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.syntax.DotExpression.class.getDeclaredField("field"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

}
