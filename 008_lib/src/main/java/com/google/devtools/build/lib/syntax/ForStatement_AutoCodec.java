/*
 * Converts a ForStatement to and from a byte stream in three steps: the loop variable, the
 * collection expression, then the body's statement list. The body list is written as a presence
 * flag, a count and each statement. serialize reads every field at an offset the constructor
 * looked up once, and sends each nested node through the SerializationContext. deserialize reads
 * the three items in the same order and passes them to the ForStatement constructor, so reordering
 * steps in one method but not the other breaks decoding.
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
import java.util.ArrayList;
import java.util.Collections;

class ForStatement_AutoCodec implements ObjectCodec<ForStatement> {
    @SuppressWarnings("unchecked")
    @Override
    public void serialize(
            SerializationContext context, ForStatement obj, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        // The variable and collection are written without flags, so a null value is left to
        // context.serialize.
        com.google.devtools.build.lib.syntax.LValue variable = (com.google.devtools.build.lib.syntax.LValue) UnsafeProvider.getInstance().getObject(obj, variable_offset);
        context.serialize(variable, codedOut);
        com.google.devtools.build.lib.syntax.Expression collection = (com.google.devtools.build.lib.syntax.Expression) UnsafeProvider.getInstance().getObject(obj, collection_offset);
        context.serialize(collection, codedOut);
        java.util.List<com.google.devtools.build.lib.syntax.Statement> block = (java.util.List<com.google.devtools.build.lib.syntax.Statement>) UnsafeProvider.getInstance().getObject(obj, block_offset);
        // A null block writes false alone. A body of two statements writes true, 2 and then two
        // nested records, and an empty body writes true and 0.
        if (block != null) {
            codedOut.writeBoolNoTag(true);
            codedOut.writeInt32NoTag(Iterables.size(block));
            for (com.google.devtools.build.lib.syntax.Statement subValue : block) {
                context.serialize(subValue, codedOut);
            }
        } else {
            codedOut.writeBoolNoTag(false);
        }
    }

    @Override
    public ForStatement deserialize(DeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        // Variable, then collection, then block, mirroring the write order in serialize.
        com.google.devtools.build.lib.syntax.LValue protoArrayBuilder_variable = (com.google.devtools.build.lib.syntax.LValue) context.deserialize(codedIn);
        com.google.devtools.build.lib.syntax.Expression protoArrayBuilder_collection = (com.google.devtools.build.lib.syntax.Expression) context.deserialize(codedIn);
        // Remains null unless the presence flag is true, so a null block round-trips as null.
        java.util.List<com.google.devtools.build.lib.syntax.Statement> protoArrayBuilder_block = null;
        if (codedIn.readBool()) {
            ImmutableList.Builder<com.google.devtools.build.lib.syntax.Statement> tempBuilder_block = new ImmutableList.Builder<>();
            int tempCount_block = codedIn.readInt32();
            for (int i = 0; i < tempCount_block; i++) {
                com.google.devtools.build.lib.syntax.Statement subBuilder_block = (com.google.devtools.build.lib.syntax.Statement) context.deserialize(codedIn);
                // ImmutableList.Builder rejects null, so at the first null statement the
                // statements read so far are copied into an ArrayList, and every later statement
                // is appended there. For s1, null, s2 the builder holds s1, then the ArrayList
                // becomes [s1], then [s1, null], then [s1, null, s2].
                if (subBuilder_block == null && protoArrayBuilder_block == null) {
                    ArrayList<com.google.devtools.build.lib.syntax.Statement> baseList_block =
                            new ArrayList(tempBuilder_block.build());
                    protoArrayBuilder_block = baseList_block;
                }
                if (protoArrayBuilder_block == null) {
                    tempBuilder_block.add(subBuilder_block);
                } else {
                    protoArrayBuilder_block.add(subBuilder_block);
                }
            }
            // Either the immutable built list or an unmodifiable view of the ArrayList is kept, so
            // the resulting block cannot be modified through this reference.
            Object protoAssertionResult_block = protoArrayBuilder_block == null ?
                    tempBuilder_block.build() : Collections.unmodifiableList(protoArrayBuilder_block);
            protoArrayBuilder_block = (java.util.List<com.google.devtools.build.lib.syntax.Statement>) protoAssertionResult_block;
        }
        // The block can be null here when the presence flag was false.
        return new ForStatement((com.google.devtools.build.lib.syntax.LValue)protoArrayBuilder_variable, (com.google.devtools.build.lib.syntax.Expression)protoArrayBuilder_collection, (java.util.List<com.google.devtools.build.lib.syntax.Statement>)protoArrayBuilder_block);
    }

    @Override
    public Class<ForStatement> getEncodedClass() {
        return ForStatement.class;
    }

    private final long variable_offset;
    private final long collection_offset;
    private final long block_offset;

    ForStatement_AutoCodec() {
        try {
            variable_offset =
                    UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.syntax.ForStatement.class.getDeclaredField("variable"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            collection_offset =
                    UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.syntax.ForStatement.class.getDeclaredField("collection"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            // A missing field ends construction with IllegalStateException.
            block_offset =
                    UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.syntax.ForStatement.class.getDeclaredField("block"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

}
