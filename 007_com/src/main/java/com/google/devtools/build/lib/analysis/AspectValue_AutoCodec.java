/*
 * Encodes AspectValue objects for Skyframe serialization by reading their private fields through
 * VarHandles. The fields are written in a fixed sequence: actions, aspect and providers through
 * the SerializationContext, then writesOutputToMasterLog as a raw boolean. Decoding follows the
 * same sequence into a Builder. The context may fill the object fields asynchronously and later
 * calls Builder.call to create a Deserialized instance. The static handles are resolved when the
 * class initializes, and every encode and decode shares them.
 */
package com.google.devtools.build.lib.analysis;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.actions.ActionAnalysisMetadata;
import com.google.devtools.build.lib.actions.BasicActionLookupValue;
import com.google.devtools.build.lib.packages.Aspect;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializedSkyValue;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class AspectValue_AutoCodec extends DeferredObjectCodec<AspectValue> {
    /**
     * The handle points at BasicActionLookupValue's actions field, so it works on any AspectValue
     * through inheritance.
     */
    private static final VarHandle actionsHandle;

    private static final VarHandle aspectHandle;

    private static final VarHandle providersHandle;

    private static final VarHandle writesOutputToMasterLogHandle;

    public Class<AspectValue> getEncodedClass() {
        return AspectValue.class;
    }

    public boolean autoRegister() {
        return true;
    }

    public ObjectCodec.SerializationLayout getSerializationLayout() {
        return ObjectCodec.SerializationLayout.AUTO_CODEC;
    }

    /**
     * Memoization keys on object identity, so two equal but distinct AspectValue objects are each
     * written in full.
     */
    public ObjectCodec.MemoizationEquality getMemoizationEquality(AspectValue object) {
        return ObjectCodec.MemoizationEquality.BY_REFERENCE;
    }

    /**
     * Deserialized is registered as well, so values this codec produces can be written again
     * through it.
     */
    public ImmutableSet<Class<? extends AspectValue>> additionalEncodedClasses() {
        return ImmutableSet.of(Deserialized.class);
    }

    public void serialize(SerializationContext context, AspectValue obj, CodedOutputStream codedOut) throws SerializationException, IOException {
        // Both methods share one field order, which is the wire format: change one side and the
        // other must change with it.
        context.serialize(actionsHandle.get(obj), codedOut);
        context.serialize(aspectHandle.get(obj), codedOut);
        context.serialize(providersHandle.get(obj), codedOut);
        // The boolean goes through no context, so it is never memoized and takes only the raw
        // encoding.
        codedOut.writeBoolNoTag((boolean) writesOutputToMasterLogHandle.get(obj));
    }

    public DeferredObjectCodec.DeferredValue<AspectValue> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        Builder builder = new Builder();
        // The setter callback may run only after the referenced object finishes decoding. Until
        // then the Builder field stays null.
        context.deserialize(codedIn, builder, Builder::setActions);
        context.deserialize(codedIn, builder, Builder::setAspect);
        context.deserialize(codedIn, builder, Builder::setProviders);
        // Read last and synchronously, matching the final writeBoolNoTag in serialize.
        builder.writesOutputToMasterLog = codedIn.readBool();
        return builder;
    }

    static {
        try {
            // One lookup serves the field on BasicActionLookupValue and another serves the three
            // fields on AspectValue.
            MethodHandles.Lookup lookupProvider = MethodHandles.privateLookupIn(BasicActionLookupValue.class, MethodHandles.lookup());
            MethodHandles.Lookup lookupProvider2 = MethodHandles.privateLookupIn(AspectValue.class, MethodHandles.lookup());
            actionsHandle = lookupProvider.findVarHandle(BasicActionLookupValue.class, "actions", ImmutableList.class);
            aspectHandle = lookupProvider2.findVarHandle(AspectValue.class, "aspect", Aspect.class);
            providersHandle = lookupProvider2.findVarHandle(AspectValue.class, "providers", TransitiveInfoProviderMap.class);
            writesOutputToMasterLogHandle = lookupProvider2.findVarHandle(AspectValue.class, "writesOutputToMasterLog", boolean.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Any lookup failure is turned into an AssertionError, so a field mismatch stops the
            // codec from loading at all.
            throw new AssertionError(e);
        }
    }

    /**
     * Holds partly decoded fields until the context calls call(). Only then is the AspectValue
     * built.
     */
    class Builder implements DeferredObjectCodec.DeferredValue<AspectValue> {
        private ImmutableList<ActionAnalysisMetadata> actions;

        private Aspect aspect;

        private TransitiveInfoProviderMap providers;

        private boolean writesOutputToMasterLog;

        Builder() {
        }

        private static void setActions(Builder builder, Object value) {
            builder.actions = ((ImmutableList) value);
        }

        private static void setAspect(Builder builder, Object value) {
            builder.aspect = ((Aspect) value);
        }

        private static void setProviders(Builder builder, Object value) {
            builder.providers = ((TransitiveInfoProviderMap) value);
        }

        /**
         * Builds a Deserialized instance, so consumers can tell decoded values apart through
         * DeserializedSkyValue.
         */
        public AspectValue call() {
            return new Deserialized(actions, aspect, providers, writesOutputToMasterLog);
        }
    }

    static class Deserialized extends AspectValue implements DeserializedSkyValue {
        Deserialized(ImmutableList<ActionAnalysisMetadata> actions, Aspect aspect, TransitiveInfoProviderMap providers, boolean writesOutputToMasterLog) {
            super(actions, aspect, providers, writesOutputToMasterLog);
        }
    }
}
