/*
 * Converts a DictComprehension to and from a byte stream by writing its clause list, then its key
 * expression, then its value expression. serialize reads each field directly at an offset the
 * constructor looked up once. It passes every nested node to the SerializationContext, which
 * leaves the encoding of clauses and expressions to their own codecs. deserialize reads the same
 * items in the same order and hands them to the DictComprehension constructor, so a change to the
 * write order in one method must be matched in the other. getEncodedClass tells the serialization
 * framework which type this codec handles.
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

class DictComprehension_AutoCodec implements ObjectCodec<DictComprehension> {
    @SuppressWarnings("unchecked")
    @Override
    public void serialize(
            SerializationContext context, DictComprehension obj, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        // The field is read by its offset rather than through a getter, so access modifiers do not
        // matter. The cast to a typed list is unchecked, which the annotation on the method
        // silences.
        java.util.List<com.google.devtools.build.lib.syntax.AbstractComprehension.Clause> clauses = (java.util.List<com.google.devtools.build.lib.syntax.AbstractComprehension.Clause>) UnsafeProvider.getInstance().getObject(obj, clauses_offset);
        // A null list is encoded as a single false flag. Otherwise the encoding is true, the
        // element count, then each element, so three clauses give true, 3 and three nested
        // records.
        if (clauses != null) {
            codedOut.writeBoolNoTag(true);
            // The count goes before the elements because it is the only thing that tells
            // deserialize how many nested records to read.
            codedOut.writeInt32NoTag(Iterables.size(clauses));
            for (com.google.devtools.build.lib.syntax.AbstractComprehension.Clause subValue : clauses) {
                context.serialize(subValue, codedOut);
            }
        } else {
            codedOut.writeBoolNoTag(false);
        }
        com.google.devtools.build.lib.syntax.Expression keyExpression = (com.google.devtools.build.lib.syntax.Expression) UnsafeProvider.getInstance().getObject(obj, keyExpression_offset);
        // Key is written before value, and deserialize reads them back in that same order.
        context.serialize(keyExpression, codedOut);
        com.google.devtools.build.lib.syntax.Expression valueExpression = (com.google.devtools.build.lib.syntax.Expression) UnsafeProvider.getInstance().getObject(obj, valueExpression_offset);
        context.serialize(valueExpression, codedOut);
    }

    @Override
    public DictComprehension deserialize(DeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        // Stays null when the presence flag is false, so a list that was null on write comes back
        // as null.
        java.util.List<com.google.devtools.build.lib.syntax.AbstractComprehension.Clause> protoArrayBuilder_clauses = null;
        if (codedIn.readBool()) {
            ImmutableList.Builder<com.google.devtools.build.lib.syntax.AbstractComprehension.Clause> tempBuilder_clauses = new ImmutableList.Builder<>();
            int tempCount_clauses = codedIn.readInt32();
            for (int i = 0; i < tempCount_clauses; i++) {
                com.google.devtools.build.lib.syntax.AbstractComprehension.Clause subBuilder_clauses = (com.google.devtools.build.lib.syntax.AbstractComprehension.Clause) context.deserialize(codedIn);
                // ImmutableList.Builder rejects null elements. At the first null, the elements
                // read so far are copied into a mutable ArrayList, and every later element, null
                // or not, is appended there instead. For clauses a, null, b: a goes into the
                // builder, the list becomes [a], then null and b are appended, giving [a, null,
                // b].
                if (subBuilder_clauses == null && protoArrayBuilder_clauses == null) {
                    ArrayList<com.google.devtools.build.lib.syntax.AbstractComprehension.Clause> baseList_clauses =
                            new ArrayList(tempBuilder_clauses.build());
                    protoArrayBuilder_clauses = baseList_clauses;
                }
                if (protoArrayBuilder_clauses == null) {
                    tempBuilder_clauses.add(subBuilder_clauses);
                } else {
                    protoArrayBuilder_clauses.add(subBuilder_clauses);
                }
            }
            // Without a null the builder's immutable list is used, and with one an unmodifiable
            // view of the ArrayList, so either way the result cannot be changed through this
            // reference.
            Object protoAssertionResult_clauses = protoArrayBuilder_clauses == null ?
                    tempBuilder_clauses.build() : Collections.unmodifiableList(protoArrayBuilder_clauses);
            protoArrayBuilder_clauses = (java.util.List<com.google.devtools.build.lib.syntax.AbstractComprehension.Clause>) protoAssertionResult_clauses;
        }
        com.google.devtools.build.lib.syntax.Expression protoArrayBuilder_keyExpression = (com.google.devtools.build.lib.syntax.Expression) context.deserialize(codedIn);
        com.google.devtools.build.lib.syntax.Expression protoArrayBuilder_valueExpression = (com.google.devtools.build.lib.syntax.Expression) context.deserialize(codedIn);
        // The clause list can reach the constructor as null when the presence flag was false.
        return new DictComprehension((java.util.List<com.google.devtools.build.lib.syntax.AbstractComprehension.Clause>)protoArrayBuilder_clauses, (com.google.devtools.build.lib.syntax.Expression)protoArrayBuilder_keyExpression, (com.google.devtools.build.lib.syntax.Expression)protoArrayBuilder_valueExpression);
    }

    @Override
    public Class<DictComprehension> getEncodedClass() {
        return DictComprehension.class;
    }

    private final long clauses_offset;
    private final long keyExpression_offset;
    private final long valueExpression_offset;

    DictComprehension_AutoCodec() {
        try {
            // clauses is declared on AbstractComprehension, and getDeclaredField only finds fields
            // declared on the class it is called on, so this lookup goes to the superclass.
            clauses_offset =
                    UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.syntax.AbstractComprehension.class.getDeclaredField("clauses"));
        } catch (NoSuchFieldException e) {
            // A renamed or removed field makes construction of the codec fail, so the problem
            // shows up before any object is encoded.
            throw new IllegalStateException(e);
        }
        try {
            keyExpression_offset =
                    UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.syntax.DictComprehension.class.getDeclaredField("keyExpression"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            valueExpression_offset =
                    UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.syntax.DictComprehension.class.getDeclaredField("valueExpression"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

}
