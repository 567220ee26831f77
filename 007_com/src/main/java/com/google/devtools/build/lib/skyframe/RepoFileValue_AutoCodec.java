/*
 * Writes a RepoFileValue as two values, packageArgsMap then ignoredDirectories, read from its
 * fields through VarHandles. On the way back nothing is built right away. The context delivers
 * each decoded value to a Builder through a static setter, and the Builder's call() then passes
 * both to the RepoFileValue constructor. The stream has no field tags, so the order in serialize,
 * deserializeDeferred and the constructor arguments must all agree.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class RepoFileValue_AutoCodec extends DeferredObjectCodec<RepoFileValue> {

    @Override
    public Class<RepoFileValue> getEncodedClass() {
        return RepoFileValue.class;
    }

    @Override
    public boolean autoRegister() {
        return true;
    }

    @Override
    public ObjectCodec.SerializationLayout getSerializationLayout() {
        return ObjectCodec.SerializationLayout.AUTO_CODEC;
    }

    @Override
    public ObjectCodec.MemoizationEquality getMemoizationEquality(RepoFileValue object) {
        return ObjectCodec.MemoizationEquality.BY_REFERENCE;
    }

    /**
     * Resolved once in the static initializer and shared by every serialize call.
     */
    private static final VarHandle packageArgsMapHandle;
    private static final VarHandle ignoredDirectoriesHandle;

    static {
        try {
            // privateLookupIn gives this codec the access it needs to read RepoFileValue's fields
            // without using its accessors.
            var lookup = MethodHandles.privateLookupIn(RepoFileValue.class, MethodHandles.lookup());
            // The type passed must equal the field's declared erased type. A mismatch throws
            // NoSuchFieldException and fails class initialisation.
            packageArgsMapHandle = lookup.findVarHandle(RepoFileValue.class, "packageArgsMap", ImmutableMap.class);
            ignoredDirectoriesHandle = lookup.findVarHandle(RepoFileValue.class, "ignoredDirectories", ImmutableList.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void serialize(SerializationContext context, RepoFileValue object, CodedOutputStream codedOut) throws SerializationException, IOException {
        context.serialize((Object) packageArgsMapHandle.get(object), codedOut);
        // Written second; deserializeDeferred reads it second into setIgnoredDirectories.
        context.serialize((Object) ignoredDirectoriesHandle.get(object), codedOut);
    }

    @Override
    public DeferredObjectCodec.DeferredValue<RepoFileValue> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        Builder builder = new Builder();
        // The setter references let the context store each value in the builder when it is
        // decoded. These two calls must keep the order used in serialize.
        context.deserialize(codedIn, builder, Builder::setPackageArgsMap);
        context.deserialize(codedIn, builder, Builder::setIgnoredDirectories);
        return builder;
    }

    class Builder implements DeferredObjectCodec.DeferredValue<RepoFileValue> {

        /**
         * Raw types because the setters receive Object from the context. No element types are
         * checked on the way in.
         */
        private ImmutableMap packageArgsMap;
        private ImmutableList ignoredDirectories;

        private static void setPackageArgsMap(Builder builder, Object value) {
            builder.packageArgsMap = (ImmutableMap) value;
        }

        private static void setIgnoredDirectories(Builder builder, Object value) {
            builder.ignoredDirectories = (ImmutableList) value;
        }

        @Override
        public RepoFileValue call() {
            // Uses whatever the fields hold when call() runs. A value whose setter has not yet run
            // is still null here.
            return new RepoFileValue(packageArgsMap, ignoredDirectories);
        }
    }
}
