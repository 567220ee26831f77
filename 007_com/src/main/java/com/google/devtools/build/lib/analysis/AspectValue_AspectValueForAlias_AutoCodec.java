/*
 * Converts AspectValue.AspectValueForAlias objects to and from a byte stream by reading four
 * private fields through VarHandles and writing them in a fixed order. serialize emits actions,
 * aspect and providers through the SerializationContext, then the boolean inline.
 * deserializeDeferred reads them back in that same order into a Builder, whose three object fields
 * may be filled later by setter callbacks. When all fields are filled, Builder.call yields a
 * Deserialized subclass instance. The VarHandles are resolved once, when the class initializes,
 * and every call shares them.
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

class AspectValue_AspectValueForAlias_AutoCodec extends DeferredObjectCodec<AspectValue.AspectValueForAlias> {
    /**
     * Reads the actions list, which is declared on BasicActionLookupValue, not AspectValue, so it
     * needs its own private lookup.
     */
    private static final VarHandle actionsHandle;

    private static final VarHandle aspectHandle;

    private static final VarHandle providersHandle;

    private static final VarHandle writesOutputToMasterLogHandle;

    public Class<AspectValue.AspectValueForAlias> getEncodedClass() {
        return AspectValue.AspectValueForAlias.class;
    }

    public boolean autoRegister() {
        return true;
    }

    public ObjectCodec.SerializationLayout getSerializationLayout() {
        return ObjectCodec.SerializationLayout.AUTO_CODEC;
    }

    /**
     * BY_REFERENCE means memoization reuses an earlier entry only for the same instance, not for
     * an equal one.
     */
    public ObjectCodec.MemoizationEquality getMemoizationEquality(AspectValue.AspectValueForAlias object) {
        return ObjectCodec.MemoizationEquality.BY_REFERENCE;
    }

    /**
     * Listing Deserialized lets a value rebuilt by this codec be serialized again by this same
     * codec.
     */
    public ImmutableSet<Class<? extends AspectValue.AspectValueForAlias>> additionalEncodedClasses() {
        return ImmutableSet.of(Deserialized.class);
    }

    public void serialize(SerializationContext context, AspectValue.AspectValueForAlias obj, CodedOutputStream codedOut) throws SerializationException, IOException {
        // The order of these four writes is the wire format. deserializeDeferred must read in
        // exactly this order, or fields land in the wrong slots.
        context.serialize(actionsHandle.get(obj), codedOut);
        context.serialize(aspectHandle.get(obj), codedOut);
        context.serialize(providersHandle.get(obj), codedOut);
        // The VarHandle returns Object, so it is cast back to boolean and written raw, without a
        // tag or the context.
        codedOut.writeBoolNoTag((boolean) writesOutputToMasterLogHandle.get(obj));
    }

    public DeferredObjectCodec.DeferredValue<AspectValue.AspectValueForAlias> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        Builder builder = new Builder();
        // A setter may run after this method has returned, once the referenced value is ready, so
        // the Builder is not complete here.
        context.deserialize(codedIn, builder, Builder::setActions);
        context.deserialize(codedIn, builder, Builder::setAspect);
        context.deserialize(codedIn, builder, Builder::setProviders);
        builder.writesOutputToMasterLog = codedIn.readBool();
        return builder;
    }

    static {
        try {
            // privateLookupIn opens the private fields of the named class, and the fields sit on
            // two classes, so two lookups are needed.
            MethodHandles.Lookup lookupProvider = MethodHandles.privateLookupIn(BasicActionLookupValue.class, MethodHandles.lookup());
            MethodHandles.Lookup lookupProvider2 = MethodHandles.privateLookupIn(AspectValue.class, MethodHandles.lookup());
            actionsHandle = lookupProvider.findVarHandle(BasicActionLookupValue.class, "actions", ImmutableList.class);
            aspectHandle = lookupProvider2.findVarHandle(AspectValue.class, "aspect", Aspect.class);
            providersHandle = lookupProvider2.findVarHandle(AspectValue.class, "providers", TransitiveInfoProviderMap.class);
            writesOutputToMasterLogHandle = lookupProvider2.findVarHandle(AspectValue.class, "writesOutputToMasterLog", boolean.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A missing, renamed or inaccessible field fails class initialization at once rather
            // than at the first serialize.
            throw new AssertionError(e);
        }
    }

    class Builder implements DeferredObjectCodec.DeferredValue<AspectValue.AspectValueForAlias> {
        private ImmutableList<ActionAnalysisMetadata> actions;

        private Aspect aspect;

        private TransitiveInfoProviderMap providers;

        private boolean writesOutputToMasterLog;

        Builder() {
        }

        private static void setActions(Builder builder, Object value) {
            // Unchecked cast: if the decoded value is not an ImmutableList, this throws
            // ClassCastException.
            builder.actions = ((ImmutableList) value);
        }

        private static void setAspect(Builder builder, Object value) {
            builder.aspect = ((Aspect) value);
        }

        private static void setProviders(Builder builder, Object value) {
            builder.providers = ((TransitiveInfoProviderMap) value);
        }

        public AspectValue.AspectValueForAlias call() {
            return new Deserialized(actions, aspect, providers, writesOutputToMasterLog);
        }
    }

    /**
     * Rebuilt values carry the DeserializedSkyValue marker and are still AspectValueForAlias
     * instances.
     */
    static class Deserialized extends AspectValue.AspectValueForAlias implements DeserializedSkyValue {
        Deserialized(ImmutableList<ActionAnalysisMetadata> actions, Aspect aspect, TransitiveInfoProviderMap providers, boolean writesOutputToMasterLog) {
            super(actions, aspect, providers, writesOutputToMasterLog);
        }
    }
}
