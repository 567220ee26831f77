/*
 * Encodes a YankedVersionsValue.Key as moduleName then registryUrl, both strings through the
 * serialization context. VarHandles resolved in the constructor read the private fields; decoding
 * reads the two strings back in that order into a Builder, and call() rebuilds the key through
 * Key.create.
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

class YankedVersionsValue_Key_AutoCodec extends DeferredObjectCodec<YankedVersionsValue.Key> {


    /**
     * Both handles require String fields named exactly moduleName and registryUrl, otherwise
     * construction fails with an AssertionError.
     */
    private final VarHandle moduleNameHandle;
    private final VarHandle registryUrlHandle;

    YankedVersionsValue_Key_AutoCodec() {
        final MethodHandles.Lookup lookup;
        try {
            lookup = MethodHandles.privateLookupIn(YankedVersionsValue.Key.class, MethodHandles.lookup());
            MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        try {
            moduleNameHandle = lookup.findVarHandle(YankedVersionsValue.Key.class, "moduleName", String.class);
            registryUrlHandle = lookup.findVarHandle(YankedVersionsValue.Key.class, "registryUrl", String.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Class<YankedVersionsValue.Key> getEncodedClass() {
        return YankedVersionsValue.Key.class;
    }

    @Override
    public boolean autoRegister() {
        return true;
    }

    @Override
    public void serialize(SerializationContext context, YankedVersionsValue.Key obj, CodedOutputStream codedOut) throws SerializationException, IOException {
        // Order is the wire format: moduleName must be written first because deserializeDeferred
        // reads it first; the strings are untagged, so swapping would silently exchange the two
        // values.
        context.serialize((String) moduleNameHandle.get(obj), codedOut);
        context.serialize((String) registryUrlHandle.get(obj), codedOut);
    }

    class Builder implements DeferredValue<YankedVersionsValue.Key> {
        private String moduleName;
        private String registryUrl;

        private static void setModuleName(Builder builder, Object value) {
            builder.moduleName = (String) value;
        }

        private static void setRegistryUrl(Builder builder, Object value) {
            builder.registryUrl = (String) value;
        }

        /**
         * Goes through the create factory instead of a constructor, so decoded keys get the same
         * treatment create gives to newly made ones.
         */
        @Override
        public YankedVersionsValue.Key call() {
            return YankedVersionsValue.Key.create(moduleName, registryUrl);
        }
    }

    @Override
    public DeferredValue<YankedVersionsValue.Key> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        Builder builder = new Builder();
        // Each string reaches its field only through the setter callback; call() is the point at
        // which both are expected to be present.
        context.deserialize(codedIn, builder, Builder::setModuleName);
        context.deserialize(codedIn, builder, Builder::setRegistryUrl);
        return builder;
    }
}
