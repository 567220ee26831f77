/*
 * Encodes a SingleVersionOverride as five fields in a fixed order: version, registry, patches and
 * patchCmds through the serialization context, then patchStrip as a raw varint. The constructor
 * resolves private VarHandles so serialize reads the fields straight from the object. Decoding
 * reads the same order into a Builder, which the context fills through static setters, and the
 * override is only constructed when the returned deferred value's call() runs.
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

class SingleVersionOverride_AutoCodec extends DeferredObjectCodec<SingleVersionOverride> {


    /**
     * Resolved once in the constructor and reused by every serialize call.
     */
    private final VarHandle versionHandle;
    private final VarHandle registryHandle;
    private final VarHandle patchesHandle;
    private final VarHandle patchCmdsHandle;
    private final VarHandle patchStripHandle;

    SingleVersionOverride_AutoCodec() {
        final MethodHandles.Lookup lookup;
        try {
            lookup = MethodHandles.privateLookupIn(SingleVersionOverride.class,
                    MethodHandles.lookup());
            MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Each lookup needs the exact field name and declared type; renaming a field or changing
        // its type makes findVarHandle throw, which surfaces as an AssertionError when the codec
        // is created.
        try {
            versionHandle = lookup.findVarHandle(SingleVersionOverride.class, "version", Version.class);
            registryHandle = lookup.findVarHandle(SingleVersionOverride.class, "registry", String.class);
            patchesHandle = lookup.findVarHandle(SingleVersionOverride.class, "patches", ImmutableList.class);
            patchCmdsHandle = lookup.findVarHandle(SingleVersionOverride.class, "patchCmds", ImmutableList.class);
            patchStripHandle = lookup.findVarHandle(SingleVersionOverride.class, "patchStrip", int.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Class<SingleVersionOverride> getEncodedClass() {
        return SingleVersionOverride.class;
    }

    @Override
    public boolean autoRegister() {
        return true;
    }

    @Override
    public void serialize(SerializationContext context, SingleVersionOverride obj, CodedOutputStream codedOut) throws SerializationException, IOException {
        context.serialize((Version) versionHandle.get(obj), codedOut);
        context.serialize((String) registryHandle.get(obj), codedOut);
        context.serialize((ImmutableList) patchesHandle.get(obj), codedOut);
        context.serialize((ImmutableList) patchCmdsHandle.get(obj), codedOut);
        // patchStrip is a primitive, so it is written inline rather than through the context; a
        // negative value still round-trips but takes ten bytes as a varint.
        codedOut.writeInt32NoTag((int) patchStripHandle.get(obj));
    }

    /**
     * Holds decoded fields until call(); the static setters take (Builder, Object) so they can be
     * passed as method references for the context to fill object fields.
     */
    class Builder implements DeferredValue<SingleVersionOverride> {
        private Version version;
        private String registry;
        private ImmutableList patches;
        private ImmutableList patchCmds;
        private int patchStrip;

        private static void setVersion(Builder builder, Object value) {
            builder.version = (Version) value;
        }

        private static void setRegistry(Builder builder, Object value) {
            builder.registry = (String) value;
        }

        private static void setPatches(Builder builder, Object value) {
            builder.patches = (ImmutableList) value;
        }

        private static void setPatchCmds(Builder builder, Object value) {
            builder.patchCmds = (ImmutableList) value;
        }

        @Override
        public SingleVersionOverride call() {
            return new SingleVersionOverride(version, registry, patches, patchCmds, patchStrip);
        }
    }

    @Override
    public DeferredValue<SingleVersionOverride> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        Builder builder = new Builder();
        // These reads must follow the exact order serialize writes, since the stream carries no
        // tags; swapping two lines would hand one field's bytes to another.
        context.deserialize(codedIn, builder, Builder::setVersion);
        context.deserialize(codedIn, builder, Builder::setRegistry);
        context.deserialize(codedIn, builder, Builder::setPatches);
        context.deserialize(codedIn, builder, Builder::setPatchCmds);
        // Read directly, matching writeInt32NoTag, and only after the four context reads because
        // that is where serialize placed it.
        builder.patchStrip = codedIn.readInt32();
        return builder;
    }
}
