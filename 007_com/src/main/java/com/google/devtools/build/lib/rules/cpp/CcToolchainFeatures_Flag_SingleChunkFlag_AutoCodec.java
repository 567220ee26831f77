/*
 * Serializes SingleChunkFlag, a type nested in Flag, as the one StringChunk it holds. A VarHandle
 * resolved at class load reads the private chunk field for serialize. deserializeDeferred reads
 * one value back and stores it via setChunk in a Builder whose call() constructs the
 * SingleChunkFlag. Unlike the Flag codec, which writes a list of chunks, this writes a single
 * chunk value.
 */
package com.google.devtools.build.lib.rules.cpp;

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

// Serialization codec for CcToolchainFeatures.Flag.SingleChunkFlag, reading and writing its private field through a VarHandle.
class CcToolchainFeatures_Flag_SingleChunkFlag_AutoCodec extends DeferredObjectCodec<CcToolchainFeatures.Flag.SingleChunkFlag> { 
    private static final VarHandle chunkHandle;
    static {
        try {
            // The lookup targets the nested class itself, since chunk is a private field of
            // SingleChunkFlag rather than of Flag.
            MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(CcToolchainFeatures.Flag.SingleChunkFlag.class, MethodHandles.lookup());
            // The field must be declared exactly as CcToolchainVariables.StringChunk; any other
            // name or type fails class initialization through the AssertionError.
            chunkHandle = lookup.findVarHandle(CcToolchainFeatures.Flag.SingleChunkFlag.class, "chunk", CcToolchainVariables.StringChunk.class);        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Class<CcToolchainFeatures.Flag.SingleChunkFlag> getEncodedClass() {
        return CcToolchainFeatures.Flag.SingleChunkFlag.class;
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
     * Memoization compares SingleChunkFlag instances by reference identity.
     */
    @Override
    public ObjectCodec.MemoizationEquality getMemoizationEquality(CcToolchainFeatures.Flag.SingleChunkFlag obj) {
        return ObjectCodec.MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public void serialize(SerializationContext context, CcToolchainFeatures.Flag.SingleChunkFlag obj, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        // The cast fixes the return type of the polymorphic get to the field's type; the chunk's
        // own encoding is left to the context.
        context.serialize((CcToolchainVariables.StringChunk)chunkHandle.get(obj), codedOut);
    }

    @Override
    public DeferredObjectCodec.DeferredValue<CcToolchainFeatures.Flag.SingleChunkFlag> deserializeDeferred(
            AsyncDeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        // One deserialize call matches the one serialize write; the Builder is returned before its
        // chunk is necessarily set.
        Builder builder = new Builder();
        context.deserialize(
                codedIn, builder, Builder::setChunk);
        return builder;
    }

    class Builder implements DeferredObjectCodec.DeferredValue<CcToolchainFeatures.Flag.SingleChunkFlag> {
        private CcToolchainVariables.StringChunk chunk;

        /**
         * A value that is not a StringChunk throws ClassCastException here.
         */
        private static void setChunk(Builder builder, Object value) {
            builder.chunk = (CcToolchainVariables.StringChunk)value;
        }

        /**
         * Builds the flag from the stored chunk, passing null if setChunk has not run.
         */
        @Override
        public CcToolchainFeatures.Flag.SingleChunkFlag call() {
            return new CcToolchainFeatures.Flag.SingleChunkFlag(
                     chunk);
         }
    }
}
