/*
 * Encodes a FlagSet as four consecutive values: actions, expandIfAllAvailable, withFeatureSets and
 * flagGroups. It decodes them into a Builder that constructs the FlagSet when call() runs.
 * VarHandles resolved in the static block give serialize access to the private fields, and the
 * Builder's static setters receive each decoded value from the context. A value's position in the
 * stream is its only identity, so serialize, deserializeDeferred and call() must list the fields
 * in the same order.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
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

// Serialization codec for CcToolchainFeatures.FlagSet, reading and writing its private fields through VarHandles.
class CcToolchainFeatures_FlagSet_AutoCodec extends DeferredObjectCodec<CcToolchainFeatures.FlagSet> { 
    /**
     * One handle per private FlagSet field, resolved once and reused for every serialize call.
     */
    private static final VarHandle actionsHandle;
    private static final VarHandle expandIfAllAvailableHandle;
    private static final VarHandle withFeatureSetsHandle;
    private static final VarHandle flagGroupsHandle;
    static {
        try {
            // A private lookup is required because all four target fields are private to FlagSet.
            MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(CcToolchainFeatures.FlagSet.class, MethodHandles.lookup());
            actionsHandle = lookup.findVarHandle(CcToolchainFeatures.FlagSet.class, "actions", ImmutableSet.class);
            expandIfAllAvailableHandle = lookup.findVarHandle(CcToolchainFeatures.FlagSet.class, "expandIfAllAvailable", ImmutableSet.class);
            withFeatureSetsHandle = lookup.findVarHandle(CcToolchainFeatures.FlagSet.class, "withFeatureSets", ImmutableSet.class);
            // A renamed or retyped field makes findVarHandle throw, and the AssertionError fails
            // class initialization at load time instead of producing bad data later.
            flagGroupsHandle = lookup.findVarHandle(CcToolchainFeatures.FlagSet.class, "flagGroups", ImmutableList.class);        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Class<CcToolchainFeatures.FlagSet> getEncodedClass() {
        return CcToolchainFeatures.FlagSet.class;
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
     * Memoization compares FlagSet instances by reference identity, not by their contents.
     */
    @Override
    public ObjectCodec.MemoizationEquality getMemoizationEquality(CcToolchainFeatures.FlagSet obj) {
        return ObjectCodec.MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public void serialize(SerializationContext context, CcToolchainFeatures.FlagSet obj, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        // Three of the four fields are ImmutableSets, so reordering these writes without matching
        // reads would decode silently into the wrong fields; for example, actions would receive
        // the withFeatureSets value.
        context.serialize((ImmutableSet)actionsHandle.get(obj), codedOut);
        context.serialize((ImmutableSet)expandIfAllAvailableHandle.get(obj), codedOut);
        context.serialize((ImmutableSet)withFeatureSetsHandle.get(obj), codedOut);
        context.serialize((ImmutableList)flagGroupsHandle.get(obj), codedOut);
    }

    @Override
    public DeferredObjectCodec.DeferredValue<CcToolchainFeatures.FlagSet> deserializeDeferred(
            AsyncDeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        // Hands back the Builder as the deferred value; the four deserialize calls consume the
        // stream in write order and route each value to its setter.
        Builder builder = new Builder();
        context.deserialize(
                codedIn, builder, Builder::setActions);
        context.deserialize(
                codedIn, builder, Builder::setExpandIfAllAvailable);
        context.deserialize(
                codedIn, builder, Builder::setWithFeatureSets);
        context.deserialize(
                codedIn, builder, Builder::setFlagGroups);
        return builder;
    }

    /**
     * Raw-typed holders for the four decoded values; any not yet set is still null when call()
     * runs.
     */
    class Builder implements DeferredObjectCodec.DeferredValue<CcToolchainFeatures.FlagSet> {
        private ImmutableSet actions;
        private ImmutableSet expandIfAllAvailable;
        private ImmutableSet withFeatureSets;
        private ImmutableList flagGroups;

        /**
         * Casts the decoded Object; a type mismatch from a misaligned stream throws
         * ClassCastException here.
         */
        private static void setActions(Builder builder, Object value) {
            builder.actions = (ImmutableSet)value;
        }
        private static void setExpandIfAllAvailable(Builder builder, Object value) {
            builder.expandIfAllAvailable = (ImmutableSet)value;
        }
        private static void setWithFeatureSets(Builder builder, Object value) {
            builder.withFeatureSets = (ImmutableSet)value;
        }
        private static void setFlagGroups(Builder builder, Object value) {
            builder.flagGroups = (ImmutableList)value;
        }

        /**
         * Argument order must match the FlagSet constructor; with three same-typed sets, only the
         * order keeps them apart.
         */
        @Override
        public CcToolchainFeatures.FlagSet call() {
            return new CcToolchainFeatures.FlagSet(
                     actions, expandIfAllAvailable, withFeatureSets, flagGroups);
         }
    }
}
