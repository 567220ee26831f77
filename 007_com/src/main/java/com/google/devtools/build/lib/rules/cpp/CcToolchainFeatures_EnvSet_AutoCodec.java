/*
 * Serializes CcToolchainFeatures.EnvSet by reading its three private fields through VarHandles and
 * writing them in a fixed order: actions, envEntries, then withFeatureSets. Deserialization reads
 * the same three values in the same order and hands each one to a Builder through a static setter
 * that the async context invokes. The Builder is returned as the deferred value, and its call()
 * builds the EnvSet from whatever the setters stored. The stream carries no field tags, so the
 * write order in serialize and the read order in deserializeDeferred must always match.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

// -----------------------------------------------------------------------
// ---------------the start of AutoCodec-generated codecs-----------------

/**
 * AutoCodec of {@link CcToolchainFeatures.EnvSet}.
 */
class CcToolchainFeatures_EnvSet_AutoCodec extends DeferredObjectCodec<CcToolchainFeatures.EnvSet>
{

    /**
     * Each handle is resolved once, at class initialization, and is then shared by every serialize
     * call.
     */
    private static final VarHandle actionsHandle;
    private static final VarHandle envEntriesHandle;
    private static final VarHandle withFeatureSetsHandle;

    static
    {
        try
        {
            // privateLookupIn gives this codec access to EnvSet's private fields, which a plain
            // lookup from another class could not read.
            MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(CcToolchainFeatures.EnvSet.class, MethodHandles.lookup());
            // findVarHandle matches the declared field type exactly, so a change such as actions
            // becoming an ImmutableList makes this lookup throw.
            actionsHandle = lookup.findVarHandle(CcToolchainFeatures.EnvSet.class,
                                               "actions", ImmutableSet.class);
            envEntriesHandle = lookup.findVarHandle(CcToolchainFeatures.EnvSet.class,
                                               "envEntries", ImmutableList.class);
            withFeatureSetsHandle = lookup.findVarHandle(CcToolchainFeatures.EnvSet.class,
                                               "withFeatureSets", ImmutableSet.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A renamed, retyped or inaccessible field fails class initialization here, so a codec
            // that no longer matches EnvSet breaks at load time instead of writing bad data.
            throw new AssertionError(e);
        }
    }

    @Override
    public Class<CcToolchainFeatures.EnvSet> getEncodedClass()
    {
        return CcToolchainFeatures.EnvSet.class;
    }


    @Override
    public boolean autoRegister() {
        return true;
    }


    @Override
    public SerializationLayout getSerializationLayout() {
        return SerializationLayout.AUTO_CODEC;
    }


    @Override
    public MemoizationEquality getMemoizationEquality(CcToolchainFeatures.EnvSet obj) {
        return MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public void serialize(SerializationContext context, CcToolchainFeatures.EnvSet obj, CodedOutputStream codedOut) throws SerializationException, IOException {
        // Each field is handed to the context as an object, so the context picks the codec for the
        // collection and its elements.
        context.serialize(actionsHandle.get(obj), codedOut);
        context.serialize(envEntriesHandle.get(obj), codedOut);
        context.serialize(withFeatureSetsHandle.get(obj), codedOut);
    }

        @Override
        public DeferredObjectCodec.DeferredValue<CcToolchainFeatures.EnvSet> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
            CcToolchainFeatures_EnvSet_AutoCodec.Builder builder =
                    new CcToolchainFeatures_EnvSet_AutoCodec.Builder();
            // The context calls each setter with the decoded value, possibly after this method has
            // already returned, so the builder can be handed back before all fields are set.
            context.deserialize(codedIn, builder, CcToolchainFeatures_EnvSet_AutoCodec.Builder::setActions);
            context.deserialize(codedIn, builder, CcToolchainFeatures_EnvSet_AutoCodec.Builder::setEnvEntries);
            context.deserialize(codedIn, builder, CcToolchainFeatures_EnvSet_AutoCodec.Builder::setWithFeatureSets);
            return builder;
        }

    class Builder implements DeferredValue<CcToolchainFeatures.EnvSet>
    {
        /**
         * The fields are raw types, so the setter casts check only the collection class and not
         * its element type.
         */
        private ImmutableSet actions;
        private ImmutableList envEntries;
        private ImmutableSet withFeatureSets;

        private static void setActions(CcToolchainFeatures_EnvSet_AutoCodec.Builder builder,
                                       Object value) {
            builder.actions = (ImmutableSet) value;
        }

        private static void setEnvEntries(
                CcToolchainFeatures_EnvSet_AutoCodec.Builder builder, Object value) {
            builder.envEntries = (ImmutableList) value;
        }

        private static void setWithFeatureSets(CcToolchainFeatures_EnvSet_AutoCodec.Builder builder, Object value) {
            builder.withFeatureSets = (ImmutableSet) value;
        }

        @Override
        public CcToolchainFeatures.EnvSet call() {
            // EnvSet is built through its constructor, so any checks that constructor performs run
            // again on decoded data.
            return new CcToolchainFeatures.EnvSet(
                    this.actions, this.envEntries, this.withFeatureSets);
        }
    }
}
// ---------------the end of AutoCodec-generated codecs-----------------
// -----------------------------------------------------------------------
