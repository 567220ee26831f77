/*
 * Converts one key/value entry of a dictionary literal to and from a byte stream. It writes the
 * key expression and then the value expression through the SerializationContext, with no flag or
 * count of its own. serialize reads both fields at offsets the constructor looked up once.
 * deserialize reads two nested values in the same order and builds a new entry from them, so
 * changing the order in only one method would swap key and value on decode.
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

class DictionaryLiteral_DictionaryEntryLiteral_AutoCodec implements ObjectCodec<DictionaryLiteral.DictionaryEntryLiteral> {
    @Override
    public void serialize(
            SerializationContext context, DictionaryLiteral.DictionaryEntryLiteral obj, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        // No presence flag is written for either field, so a null key or value goes to
        // context.serialize unchanged, and decoding it is left to that context.
        com.google.devtools.build.lib.syntax.Expression key = (com.google.devtools.build.lib.syntax.Expression) UnsafeProvider.getInstance().getObject(obj, key_offset);
        context.serialize(key, codedOut);
        com.google.devtools.build.lib.syntax.Expression value = (com.google.devtools.build.lib.syntax.Expression) UnsafeProvider.getInstance().getObject(obj, value_offset);
        context.serialize(value, codedOut);
    }

    @Override
    public DictionaryLiteral.DictionaryEntryLiteral deserialize(DeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        // Key is read first to match the write order, then value.
        com.google.devtools.build.lib.syntax.Expression protoArrayBuilder_key = (com.google.devtools.build.lib.syntax.Expression) context.deserialize(codedIn);
        com.google.devtools.build.lib.syntax.Expression protoArrayBuilder_value = (com.google.devtools.build.lib.syntax.Expression) context.deserialize(codedIn);
        return new DictionaryLiteral.DictionaryEntryLiteral((com.google.devtools.build.lib.syntax.Expression)protoArrayBuilder_key, (com.google.devtools.build.lib.syntax.Expression)protoArrayBuilder_value);
    }

    @Override
    public Class<DictionaryLiteral.DictionaryEntryLiteral> getEncodedClass() {
        return DictionaryLiteral.DictionaryEntryLiteral.class;
    }

    private final long key_offset;
    private final long value_offset;

    DictionaryLiteral_DictionaryEntryLiteral_AutoCodec() {
        try {
            // Both offsets come from the entry class itself, and a missing field stops the codec
            // from being constructed.
            key_offset =
                    UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.syntax.DictionaryLiteral.DictionaryEntryLiteral.class.getDeclaredField("key"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            value_offset =
                    UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.syntax.DictionaryLiteral.DictionaryEntryLiteral.class.getDeclaredField("value"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

}
