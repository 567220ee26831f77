/*
 * Converts a SelectorList to and from a byte stream by writing its type and then its elements, and
 * reading them back in the same order. The constructor looks up each field's offset once,
 * serialize uses those offsets to read the fields directly instead of calling accessors, and
 * deserialize passes the decoded values to the SelectorList constructor. Each value goes through
 * the serialization context, which picks the codec for nested objects.
 */
package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.List;

class SelectorList_AutoCodec implements ObjectCodec<SelectorList> {
    /**
     * Both offsets are looked up by field name. If either field is renamed in SelectorList, the
     * NoSuchFieldException becomes an IllegalStateException here, before any data is touched.
     */
    SelectorList_AutoCodec() {
        try {
            typeField = UnsafeProvider.getInstance()
                .objectFieldOffset(SelectorList.class.getDeclaredField("type"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            elementsField = UnsafeProvider.getInstance()
                .objectFieldOffset(SelectorList.class.getDeclaredField("elements"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private final long typeField;
    private final long elementsField;

    @SuppressWarnings("unchecked")
    @Override
    public void serialize(SerializationContext context, SelectorList input, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        // type is written before elements and deserialize reads them in that order. Swapping these
        // calls would make the reader cast the decoded List to Class and throw ClassCastException.
        Class<?> type = (Class) UnsafeProvider.getInstance().getObject(input, typeField);
        context.serialize(type, codedOut);
        List<Object> elements =
            (List) UnsafeProvider.getInstance().getObject(input, elementsField);
        context.serialize(elements, codedOut);
    }

    @Override
    @SuppressWarnings("unchecked")
    public SelectorList deserialize(DeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        Class<?> type = (Class) context.deserialize(codedIn);
        List<Object> elements = (List) context.deserialize(codedIn);
        // The object is rebuilt through its constructor, not by writing fields at their offsets,
        // so the constructor runs again on every read.
        return new SelectorList(type, elements);
    }

    @Override
    public Class<SelectorList> getEncodedClass() {
        return SelectorList.class;
    }
}
