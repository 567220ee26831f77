/*
 * Serializes a DeclaredExecGroup as its toolchainTypesMap followed by its execCompatibleWith set,
 * and rebuilds it through the two-argument constructor. VarHandles obtained with a private lookup
 * let serialize read the private fields. deserializeDeferred hands each decoded value to a Builder
 * setter in the same order and returns the Builder, whose call method creates the group. Both
 * collections are encoded by whatever codecs the context selects for them.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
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

// CHECKSTYLE.OFF: ParameterNumber
// CHECKSTYLE.OFF: UnnecessaryParentheses

/**
 * Automatically generated {@link ObjectCodec} for {@link DeclaredExecGroup}.
 */
class DeclaredExecGroup_AutoCodec extends DeferredObjectCodec<DeclaredExecGroup> {
    private static final VarHandle toolchainTypesMapHandle;
    private static final VarHandle execCompatibleWithHandle;
    static {
        try {
            var lookup = MethodHandles.privateLookupIn(DeclaredExecGroup.class, MethodHandles.lookup());
            // The fields are declared with raw ImmutableMap and ImmutableSet types, which is what
            // findVarHandle matches; element types are not checked here.
            toolchainTypesMapHandle = lookup.findVarHandle(DeclaredExecGroup.class, "toolchainTypesMap", ImmutableMap.class);
            execCompatibleWithHandle = lookup.findVarHandle(DeclaredExecGroup.class, "execCompatibleWith", ImmutableSet.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A missing or inaccessible field stops class initialization with an AssertionError
            // instead of failing later during serialization.
            throw new AssertionError(e);
        }
    }

    @Override
    public Class<DeclaredExecGroup> getEncodedClass() {
        return DeclaredExecGroup.class;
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
    public ObjectCodec.MemoizationEquality getMemoizationEquality(DeclaredExecGroup obj) {
        // Only the same instance counts as a repeat when memoizing; two equal groups are treated
        // as distinct objects.
        return ObjectCodec.MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public void serialize(SerializationContext context, DeclaredExecGroup obj, CodedOutputStream codedOut)
        throws SerializationException, IOException {
        // The map comes first and the set second. deserializeDeferred reads in that order, and the
        // stream has no field tags to correct a mismatch.
        context.serialize((Object) toolchainTypesMapHandle.get(obj), codedOut);
        context.serialize((Object) execCompatibleWithHandle.get(obj), codedOut);
    }

    @Override
    public DeferredValue<DeclaredExecGroup> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
        throws SerializationException, IOException {
        Builder builder = new Builder();
        context.deserialize(codedIn, builder, Builder::setToolchainTypesMap);
        context.deserialize(codedIn, builder, Builder::setExecCompatibleWith);
        return builder;
    }

    /**
     * Holds the two decoded collections until call. A value of another type fails with
     * ClassCastException in its setter.
     */
    class Builder implements DeferredObjectCodec.DeferredValue<DeclaredExecGroup> {
        private ImmutableMap toolchainTypesMap;
        private ImmutableSet execCompatibleWith;

        private static void setToolchainTypesMap(Builder builder, Object value) {
            builder.toolchainTypesMap = (ImmutableMap) value;
        }
        private static void setExecCompatibleWith(Builder builder, Object value) {
            builder.execCompatibleWith = (ImmutableSet) value;
        }

        @Override
        public DeclaredExecGroup call() {
            // Passes the fields in constructor order. A setter that was never invoked leaves its
            // field null.
            return new DeclaredExecGroup(toolchainTypesMap, execCompatibleWith);
        }
    }

}
