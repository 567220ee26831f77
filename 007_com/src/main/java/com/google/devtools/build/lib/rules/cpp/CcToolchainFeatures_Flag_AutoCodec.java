/*
 * Serializes a Flag as its single chunks list and rebuilds it through a Builder that calls the
 * Flag constructor. The static block resolves the VarHandle that reads the private chunks field.
 * serialize writes that one value, and deserializeDeferred registers one setter for it, so the
 * stream holds exactly one value per Flag.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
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

// Serialization codec for CcToolchainFeatures.Flag, reading and writing its private fields through VarHandles.
class CcToolchainFeatures_Flag_AutoCodec extends DeferredObjectCodec<CcToolchainFeatures.Flag> { 
    private static final VarHandle chunksHandle;
    static {
        try {
            // Private lookup so the handle can read Flag's private chunks field.
            MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(CcToolchainFeatures.Flag.class, MethodHandles.lookup());
            // Fails class initialization with an AssertionError if Flag has no ImmutableList field
            // named chunks.
            chunksHandle = lookup.findVarHandle(CcToolchainFeatures.Flag.class, "chunks", ImmutableList.class);        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Class<CcToolchainFeatures.Flag> getEncodedClass() {
        return CcToolchainFeatures.Flag.class;
    }

    @Override
    public boolean autoRegister() {
        return true;
    }
    
    @Override
    public ObjectCodec.SerializationLayout getSerializationLayout() {
        return ObjectCodec.SerializationLayout.AUTO_CODEC;
    }

    /**
     * Memoization compares Flag instances by reference identity.
     */
    @Override
    public ObjectCodec.MemoizationEquality getMemoizationEquality(CcToolchainFeatures.Flag obj) {
        return ObjectCodec.MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public void serialize(SerializationContext context, CcToolchainFeatures.Flag obj, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        // The context encodes the list with whatever codec it selects for it; this codec adds
        // nothing before or after.
        context.serialize((ImmutableList)chunksHandle.get(obj), codedOut);
    }

    @Override
    public DeferredObjectCodec.DeferredValue<CcToolchainFeatures.Flag> deserializeDeferred(
            AsyncDeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        // The decoded list may reach setChunks after this method returns; call() uses whatever
        // chunks holds then, which is null if unset.
        Builder builder = new Builder();
        context.deserialize(
                codedIn, builder, Builder::setChunks);
        return builder;
    }

    class Builder implements DeferredObjectCodec.DeferredValue<CcToolchainFeatures.Flag> {
        private ImmutableList chunks;

        /**
         * The cast throws ClassCastException if the decoded value is not an ImmutableList.
         */
        private static void setChunks(Builder builder, Object value) {
            builder.chunks = (ImmutableList)value;
        }

        @Override
        public CcToolchainFeatures.Flag call() {
            return new CcToolchainFeatures.Flag(
                     chunks);
         }
    }
}
