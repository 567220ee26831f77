/*
 * Encodes a Version.Identifier as a raw boolean for isDigitsOnly, a raw 64-bit varint for
 * asNumber, and asString through the serialization context. The two primitives are read back
 * directly in the same order, while asString arrives through a static setter on the Builder; the
 * Identifier is constructed from all three only in call().
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class Version_Identifier_AutoCodec extends DeferredObjectCodec<Version.Identifier> {


    /**
     * Resolved once by exact field name and primitive type; boolean.class and long.class must
     * match the declared types or the constructor fails with an AssertionError.
     */
    private final VarHandle isDigitsOnlyHandle;
    private final VarHandle asNumberHandle;
    private final VarHandle asStringHandle;

    Version_Identifier_AutoCodec() {
        final MethodHandles.Lookup lookup;
        try {
            lookup = MethodHandles.privateLookupIn(Version.Identifier.class, MethodHandles.lookup());
            MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        try {
            isDigitsOnlyHandle = lookup.findVarHandle(Version.Identifier.class, "isDigitsOnly", boolean.class);
            asNumberHandle = lookup.findVarHandle(Version.Identifier.class, "asNumber", long.class);
            asStringHandle = lookup.findVarHandle(Version.Identifier.class, "asString", String.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Class<Version.Identifier> getEncodedClass() {
        return Version.Identifier.class;
    }

    @Override
    public boolean autoRegister() {
        return true;
    }

    @Override
    public void serialize(SerializationContext context, Version.Identifier obj, CodedOutputStream codedOut) throws SerializationException, IOException {
        codedOut.writeBoolNoTag((boolean) isDigitsOnlyHandle.get(obj));
        // asNumber is written even when isDigitsOnly is false, so every encoding carries all three
        // fields; a negative value takes ten bytes as a varint.
        codedOut.writeInt64NoTag((long) asNumberHandle.get(obj));
        context.serialize((String) asStringHandle.get(obj), codedOut);
    }

    class Builder implements DeferredValue<Version.Identifier> {
        private boolean isDigitsOnly;
        private long asNumber;
        private String asString;

        /**
         * Only asString needs a setter; the two primitives are assigned directly in
         * deserializeDeferred.
         */
        private static void setAsString(Builder builder, Object value) {
            builder.asString = (String) value;
        }

        @Override
        public Version.Identifier call() {
            return new Version.Identifier(isDigitsOnly, asNumber, asString);
        }
    }

    @Override
    public DeferredValue<Version.Identifier> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        Builder builder = new Builder();
        // The bool and the int64 must be read before the context read, mirroring serialize, where
        // they come first.
        builder.isDigitsOnly = codedIn.readBool();
        builder.asNumber = codedIn.readInt64();
        context.deserialize(codedIn, builder, Builder::setAsString);
        return builder;
    }
}
