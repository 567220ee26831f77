/*
 * Converts a DictionaryLiteral to and from a byte stream by writing only its entries list. The
 * list is written as a presence flag, then the entry count, then each entry through the
 * SerializationContext, which uses the entry type's own codec. The constructor looks up the field
 * offset once, and serialize reads the list at that offset. deserialize rebuilds the list in the
 * same order and passes it to the DictionaryLiteral constructor.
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

class DictionaryLiteral_AutoCodec implements ObjectCodec<DictionaryLiteral> {
    @SuppressWarnings("unchecked")
    @Override
    public void serialize(
            SerializationContext context, DictionaryLiteral obj, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        // Read by offset, so this works whatever the field's access modifier is.
        java.util.List<com.google.devtools.build.lib.syntax.DictionaryLiteral.DictionaryEntryLiteral> entries = (java.util.List<com.google.devtools.build.lib.syntax.DictionaryLiteral.DictionaryEntryLiteral>) UnsafeProvider.getInstance().getObject(obj, entries_offset);
        // An empty list writes true and 0 and reads back as an empty list, while a null list
        // writes only false and reads back as null.
        if (entries != null) {
            codedOut.writeBoolNoTag(true);
            // The count written here is what bounds the read loop in deserialize.
            codedOut.writeInt32NoTag(Iterables.size(entries));
            for (com.google.devtools.build.lib.syntax.DictionaryLiteral.DictionaryEntryLiteral subValue : entries) {
                context.serialize(subValue, codedOut);
            }
        } else {
            codedOut.writeBoolNoTag(false);
        }
    }

    @Override
    public DictionaryLiteral deserialize(DeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        java.util.List<com.google.devtools.build.lib.syntax.DictionaryLiteral.DictionaryEntryLiteral> protoArrayBuilder_entries = null;
        // Flag, then count, then entries, in the order serialize wrote them.
        if (codedIn.readBool()) {
            ImmutableList.Builder<com.google.devtools.build.lib.syntax.DictionaryLiteral.DictionaryEntryLiteral> tempBuilder_entries = new ImmutableList.Builder<>();
            int tempCount_entries = codedIn.readInt32();
            for (int i = 0; i < tempCount_entries; i++) {
                com.google.devtools.build.lib.syntax.DictionaryLiteral.DictionaryEntryLiteral subBuilder_entries = (com.google.devtools.build.lib.syntax.DictionaryLiteral.DictionaryEntryLiteral) context.deserialize(codedIn);
                // The builder cannot hold null, so the first null entry switches collection to an
                // ArrayList seeded with the entries read so far. For entries e1, null, e2 the
                // result is [e1, null, e2], with e1 taken from the builder and the rest appended
                // to the ArrayList.
                if (subBuilder_entries == null && protoArrayBuilder_entries == null) {
                    ArrayList<com.google.devtools.build.lib.syntax.DictionaryLiteral.DictionaryEntryLiteral> baseList_entries =
                            new ArrayList(tempBuilder_entries.build());
                    protoArrayBuilder_entries = baseList_entries;
                }
                if (protoArrayBuilder_entries == null) {
                    tempBuilder_entries.add(subBuilder_entries);
                } else {
                    protoArrayBuilder_entries.add(subBuilder_entries);
                }
            }
            // The caller gets either the immutable built list or an unmodifiable view of the
            // ArrayList, so neither path hands out a list it can modify.
            Object protoAssertionResult_entries = protoArrayBuilder_entries == null ?
                    tempBuilder_entries.build() : Collections.unmodifiableList(protoArrayBuilder_entries);
            protoArrayBuilder_entries = (java.util.List<com.google.devtools.build.lib.syntax.DictionaryLiteral.DictionaryEntryLiteral>) protoAssertionResult_entries;
        }
        // entries is null here exactly when the presence flag was false.
        return new DictionaryLiteral((java.util.List<com.google.devtools.build.lib.syntax.DictionaryLiteral.DictionaryEntryLiteral>)protoArrayBuilder_entries);
    }

    @Override
    public Class<DictionaryLiteral> getEncodedClass() {
        return DictionaryLiteral.class;
    }

    private final long entries_offset;

    DictionaryLiteral_AutoCodec() {
        try {
            entries_offset =
                    UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.syntax.DictionaryLiteral.class.getDeclaredField("entries"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

}
