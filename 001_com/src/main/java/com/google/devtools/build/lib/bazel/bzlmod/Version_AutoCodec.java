/*
 * Encodes a Version as release, prerelease and normalized, each through the serialization context,
 * in that order. Private VarHandles resolved in the constructor read the fields directly. Decoding
 * reads the same three values in the same order into a Builder via static setters, and the Version
 * is only built from them when the deferred value's call() runs.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class Version_AutoCodec extends DeferredObjectCodec<Version> {


    /**
     * Bound to the fields by exact name and type; a mismatch fails the constructor with an
     * AssertionError.
     */
    private final VarHandle releaseHandle;
    private final VarHandle prereleaseHandle;
    private final VarHandle normalizedHandle;

    Version_AutoCodec() {
        final MethodHandles.Lookup lookup;
        try {
            lookup = MethodHandles.privateLookupIn(Version.class, MethodHandles.lookup());
            MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        try {
            releaseHandle = lookup.findVarHandle(Version.class, "release", ImmutableList.class);
            prereleaseHandle = lookup.findVarHandle(Version.class, "prerelease", ImmutableList.class);
            normalizedHandle = lookup.findVarHandle(Version.class, "normalized", String.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Class<Version> getEncodedClass() {
        return Version.class;
    }

    @Override
    public boolean autoRegister() {
        return true;
    }

    @Override
    public void serialize(SerializationContext context, Version obj, CodedOutputStream codedOut) throws SerializationException, IOException {
        // Write order is the wire format: deserializeDeferred reads release, prerelease,
        // normalized in exactly this sequence, so both methods must change together.
        context.serialize((ImmutableList) releaseHandle.get(obj), codedOut);
        context.serialize((ImmutableList) prereleaseHandle.get(obj), codedOut);
        context.serialize((String) normalizedHandle.get(obj), codedOut);
    }

    /**
     * Collects the three decoded values; call() hands the stored normalized string to the Version
     * constructor alongside the two lists.
     */
    class Builder implements DeferredValue<Version> {
        private ImmutableList release;
        private ImmutableList prerelease;
        private String normalized;

        private static void setRelease(Builder builder, Object value) {
            builder.release = (ImmutableList) value;
        }

        private static void setPrerelease(Builder builder, Object value) {
            builder.prerelease = (ImmutableList) value;
        }

        private static void setNormalized(Builder builder, Object value) {
            builder.normalized = (String) value;
        }

        @Override
        public Version call() {
            return new Version(release, prerelease, normalized);
        }
    }

    @Override
    public DeferredValue<Version> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        Builder builder = new Builder();
        // The context delivers each value to its setter; the Builder is not used to build a
        // Version until call(), when all three fields are expected to be set.
        context.deserialize(codedIn, builder, Builder::setRelease);
        context.deserialize(codedIn, builder, Builder::setPrerelease);
        context.deserialize(codedIn, builder, Builder::setNormalized);
        return builder;
    }
}
