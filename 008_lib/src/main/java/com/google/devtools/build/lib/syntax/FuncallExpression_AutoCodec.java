/*
 * Converts a FuncallExpression to and from a byte stream by writing the called function
 * expression, then the argument list as a presence flag, a count and each argument. serialize
 * reads both fields at offsets the constructor looked up once and sends nested nodes through the
 * SerializationContext. deserialize reads them in the same order and rebuilds the expression with
 * its constructor. Unlike the other list fields in this package, the arguments field is typed as
 * ImmutableList, so the list is rebuilt directly with a builder.
 */
package com.google.devtools.build.lib.syntax;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class FuncallExpression_AutoCodec implements ObjectCodec<FuncallExpression> {
    @SuppressWarnings("unchecked")
    @Override
    public void serialize(
            SerializationContext context, FuncallExpression obj, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        com.google.devtools.build.lib.syntax.Expression function = (com.google.devtools.build.lib.syntax.Expression) UnsafeProvider.getInstance().getObject(obj, function_offset);
        context.serialize(function, codedOut);
        // The field's declared type is ImmutableList, so the decoded value must also be an
        // ImmutableList for the constructor call below.
        ImmutableList<com.google.devtools.build.lib.syntax.Argument.Passed> arguments = (ImmutableList<com.google.devtools.build.lib.syntax.Argument.Passed>) UnsafeProvider.getInstance().getObject(obj, arguments_offset);
        // A null argument list is written as false alone, and a call with no arguments writes true
        // and 0.
        if (arguments != null) {
            codedOut.writeBoolNoTag(true);
            codedOut.writeInt32NoTag(Iterables.size(arguments));
            for (com.google.devtools.build.lib.syntax.Argument.Passed subValue : arguments) {
                context.serialize(subValue, codedOut);
            }
        } else {
            codedOut.writeBoolNoTag(false);
        }
    }

    @Override
    public FuncallExpression deserialize(DeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        // The function expression is read before the argument list, matching the write order.
        com.google.devtools.build.lib.syntax.Expression protoArrayBuilder_function = (com.google.devtools.build.lib.syntax.Expression) context.deserialize(codedIn);
        ImmutableList<com.google.devtools.build.lib.syntax.Argument.Passed> protoArrayBuilder_arguments = null;
        if (codedIn.readBool()) {
            ImmutableList.Builder<com.google.devtools.build.lib.syntax.Argument.Passed> tempBuilder_arguments = new ImmutableList.Builder<>();
            int tempCount_arguments = codedIn.readInt32();
            for (int i = 0; i < tempCount_arguments; i++) {
                com.google.devtools.build.lib.syntax.Argument.Passed subBuilder_arguments = (com.google.devtools.build.lib.syntax.Argument.Passed) context.deserialize(codedIn);
                // Each argument goes straight into the builder. Guava's builder rejects null, so a
                // null argument in the stream makes add throw NullPointerException.
                tempBuilder_arguments.add(subBuilder_arguments);
            }
            protoArrayBuilder_arguments = tempBuilder_arguments.build();
        }
        // arguments is null here only when the presence flag was false.
        return new FuncallExpression((com.google.devtools.build.lib.syntax.Expression)protoArrayBuilder_function, (ImmutableList<com.google.devtools.build.lib.syntax.Argument.Passed>)protoArrayBuilder_arguments);
    }

    @Override
    public Class<FuncallExpression> getEncodedClass() {
        return FuncallExpression.class;
    }

    private final long function_offset;
    private final long arguments_offset;

    FuncallExpression_AutoCodec() {
        try {
            function_offset =
                    UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.syntax.FuncallExpression.class.getDeclaredField("function"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            // A missing field ends construction with IllegalStateException.
            arguments_offset =
                    UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.syntax.FuncallExpression.class.getDeclaredField("arguments"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

}
