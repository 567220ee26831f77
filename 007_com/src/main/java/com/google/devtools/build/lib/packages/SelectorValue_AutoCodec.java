/*
 * Encodes a SelectorValue as its dictionary map followed by its noMatchError string. Decoding
 * reads the same two values and calls the SelectorValue constructor. The field offsets are found
 * once when the codec is built and reused on every serialize call, so the fields are read directly
 * rather than through getters. Each value is passed to the serialization context, which decides
 * how the map and the string are written.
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
import java.util.Map;

class SelectorValue_AutoCodec implements ObjectCodec<SelectorValue> {
    /**
     * A missing dictionary or noMatchError field in SelectorValue makes construction fail with an
     * IllegalStateException that wraps the lookup error.
     */
    SelectorValue_AutoCodec() {
        try {
            dictionaryField = UnsafeProvider.getInstance()
                .objectFieldOffset(SelectorValue.class.getDeclaredField("dictionary"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            noMatchErrorField = UnsafeProvider.getInstance()
                .objectFieldOffset(SelectorValue.class.getDeclaredField("noMatchError"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private final long dictionaryField;
    private final long noMatchErrorField;

    @SuppressWarnings("unchecked")
    @Override
    public void serialize(SerializationContext context, SelectorValue input, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        // The map is handled as a raw Map, so its key and value types are not checked here.
        // Whatever the context writes is what deserialize later casts back.
        Map dictionary =
            (Map) UnsafeProvider.getInstance().getObject(input, dictionaryField);
        context.serialize(dictionary, codedOut);
        String noMatchError =
            (String) UnsafeProvider.getInstance().getObject(input, noMatchErrorField);
        context.serialize(noMatchError, codedOut);
    }

    @Override
    @SuppressWarnings("unchecked")
    public SelectorValue deserialize(DeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        // Reads must mirror serialize: dictionary first, then noMatchError. Reading them the other
        // way round would cast a Map to String and throw ClassCastException.
        Map dictionary = (Map) context.deserialize(codedIn);
        String noMatchError = (String) context.deserialize(codedIn);
        return new SelectorValue(dictionary, noMatchError);
    }

    @Override
    public Class<SelectorValue> getEncodedClass() {
        return SelectorValue.class;
    }
}
