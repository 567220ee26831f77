/*
 * Encodes a YankedVersionsValue as its single Optional field, handed whole to the serialization
 * context. A VarHandle resolved in the constructor reads the field; decoding passes the context a
 * Builder setter and builds the value from it when call() runs.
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
import java.util.Optional;

class YankedVersionsValue_AutoCodec extends DeferredObjectCodec<YankedVersionsValue> {


    /**
     * Looked up with type Optional.class; the field must be declared exactly as Optional or the
     * constructor fails with an AssertionError.
     */
    private final VarHandle yankedVersionsHandle;

    YankedVersionsValue_AutoCodec() {
        final MethodHandles.Lookup lookup;
        try {
            lookup = MethodHandles.privateLookupIn(YankedVersionsValue.class, MethodHandles.lookup());
            MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        try {
            yankedVersionsHandle = lookup.findVarHandle(YankedVersionsValue.class, "yankedVersions", Optional.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Class<YankedVersionsValue> getEncodedClass() {
        return YankedVersionsValue.class;
    }

    @Override
    public boolean autoRegister() {
        return true;
    }

    @Override
    public void serialize(SerializationContext context, YankedVersionsValue obj, CodedOutputStream codedOut) throws SerializationException, IOException {
        // The Optional itself, not its contents, goes to the context, so how an empty versus a
        // present value is written is left to the context.
        context.serialize((Optional) yankedVersionsHandle.get(obj), codedOut);
    }

    /**
     * The raw Optional means the element type is not checked here; call() passes whatever the
     * context delivered straight to the constructor.
     */
    class Builder implements DeferredValue<YankedVersionsValue> {
        private Optional yankedVersions;

        private static void setYankedVersions(Builder builder, Object value) {
            builder.yankedVersions = (Optional) value;
        }

        @Override
        public YankedVersionsValue call() {
            return new YankedVersionsValue(yankedVersions);
        }
    }

    @Override
    public DeferredValue<YankedVersionsValue> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        Builder builder = new Builder();
        context.deserialize(codedIn, builder, Builder::setYankedVersions);
        return builder;
    }
}
