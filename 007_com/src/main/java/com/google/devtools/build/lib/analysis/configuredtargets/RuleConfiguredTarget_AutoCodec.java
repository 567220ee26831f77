/*
 * Converts a RuleConfiguredTarget to and from a serialization stream as seven values in a fixed
 * order: lookup key, visibility, providers, config conditions, implicit deps, rule class id and
 * actions. The private fields are read through VarHandles built once in the static initializer,
 * and the lookup key is read through its public getter. To read the values back, the context hands
 * each one to a static setter on a Builder. The Builder's call() then passes all seven to the
 * RuleConfiguredTarget constructor. serialize and deserializeDeferred must list the fields in the
 * same order, or every later value is read into the wrong slot.
 */
package com.google.devtools.build.lib.analysis.configuredtargets;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.actions.ActionLookupKey;
import com.google.devtools.build.lib.analysis.TransitiveInfoProviderMap;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.packages.RuleClassId;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class RuleConfiguredTarget_AutoCodec extends DeferredObjectCodec<RuleConfiguredTarget> {
    private static final VarHandle visibilityHandle;
    private static final VarHandle providersHandle;
    private static final VarHandle configConditionsHandle;
    private static final VarHandle implicitDepsHandle;
    private static final VarHandle ruleClassIdHandle;
    private static final VarHandle actionsHandle;
    static {
        try {
            // Two lookups are needed because visibility is private to AbstractConfiguredTarget,
            // and a private lookup into RuleConfiguredTarget cannot reach a private field declared
            // on its superclass.
            MethodHandles.Lookup lookupparent = MethodHandles.privateLookupIn(AbstractConfiguredTarget.class, MethodHandles.lookup());
            MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(RuleConfiguredTarget.class, MethodHandles.lookup());
            // The name and declared type must match the field exactly; renaming it or changing its
            // type makes findVarHandle throw NoSuchFieldException here.
            visibilityHandle = lookupparent.findVarHandle(AbstractConfiguredTarget.class, "visibility", NestedSet.class);
            providersHandle = lookup.findVarHandle(RuleConfiguredTarget.class, "providers", TransitiveInfoProviderMap.class);
            configConditionsHandle = lookup.findVarHandle(RuleConfiguredTarget.class, "configConditions", ImmutableMap.class);
            implicitDepsHandle = lookup.findVarHandle(RuleConfiguredTarget.class, "implicitDeps", ImmutableList.class);
            ruleClassIdHandle = lookup.findVarHandle(RuleConfiguredTarget.class, "ruleClassId", RuleClassId.class);
            actionsHandle = lookup.findVarHandle(RuleConfiguredTarget.class, "actions", ImmutableList.class);
        } catch (NoSuchFieldException e) {
            // Throwing an Error from the static initializer stops the codec class from
            // initializing, so a missing or inaccessible field is caught at load time rather than
            // producing a stream with a value left out.
            throw new AssertionError(e);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
    public Class<RuleConfiguredTarget> getEncodedClass() {
        return RuleConfiguredTarget.class;
    }
    public boolean autoRegister() {
        return true;
    }
    public SerializationLayout getSerializationLayout() {
        return SerializationLayout.AUTO_CODEC;
    }
    /**
     * Reference equality means only the very same instance is treated as already written; two
     * distinct but equal targets are each serialized in full.
     */
    public MemoizationEquality getMemoizationEquality(RuleConfiguredTarget obj) {
        return MemoizationEquality.BY_REFERENCE;
    }
    public void serialize(SerializationContext context, RuleConfiguredTarget obj, CodedOutputStream codedOut) throws SerializationException, IOException {
        // The lookup key goes first and is read back first by setLookupKey; the other six values
        // follow in the order the deserializer expects.
        context.serialize(obj.getLookupKey(), codedOut);
        context.serialize((NestedSet)visibilityHandle.get(obj), codedOut);
        context.serialize((TransitiveInfoProviderMap)providersHandle.get(obj), codedOut);
        context.serialize((ImmutableMap)configConditionsHandle.get(obj), codedOut);
        context.serialize((ImmutableList)implicitDepsHandle.get(obj), codedOut);
        context.serialize((RuleClassId)ruleClassIdHandle.get(obj), codedOut);
        context.serialize((ImmutableList)actionsHandle.get(obj), codedOut);
    }
    /**
     * Each deserialize call consumes the next value from codedIn in stream order and names the
     * setter that stores it, so these seven lines must mirror serialize one for one.
     */
    public DeferredObjectCodec.DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        RuleConfiguredTarget_AutoCodec.Builder builder = new RuleConfiguredTarget_AutoCodec.Builder();
        context.deserialize(codedIn, builder, RuleConfiguredTarget_AutoCodec.Builder::setLookupKey);
        context.deserialize(codedIn, builder, RuleConfiguredTarget_AutoCodec.Builder::setVisibility);
        context.deserialize(codedIn, builder, RuleConfiguredTarget_AutoCodec.Builder::setProviders);
        context.deserialize(codedIn, builder, RuleConfiguredTarget_AutoCodec.Builder::setConfigConditions);
        context.deserialize(codedIn, builder, RuleConfiguredTarget_AutoCodec.Builder::setImplicitDeps);
        context.deserialize(codedIn, builder, RuleConfiguredTarget_AutoCodec.Builder::setRuleClassId);
        context.deserialize(codedIn, builder, RuleConfiguredTarget_AutoCodec.Builder::setActions);
        return builder;
    }
    /**
     * All fields start null; call() must run only after every setter has delivered its value, or
     * the constructor receives nulls for the missing ones.
     */
    class Builder implements DeferredObjectCodec.DeferredValue<RuleConfiguredTarget> {
        private ActionLookupKey lookupKey;
        private NestedSet visibility;
        private TransitiveInfoProviderMap providers;
        private ImmutableMap configConditions;
        private ImmutableList implicitDeps;
        private RuleClassId ruleClassId;
        private ImmutableList actions;
        Builder() {
        }
        /**
         * Setters take Object because the context's callback is untyped; a stream value of the
         * wrong type fails here with ClassCastException.
         */
        private static void setLookupKey(RuleConfiguredTarget_AutoCodec.Builder builder, Object lookupKey) {
            builder.lookupKey = (ActionLookupKey)lookupKey;
        }
        private static void setVisibility(RuleConfiguredTarget_AutoCodec.Builder builder, Object visibility) {
            builder.visibility = (NestedSet)visibility;
        }
        private static void setProviders(RuleConfiguredTarget_AutoCodec.Builder builder, Object providers) {
            builder.providers = (TransitiveInfoProviderMap)providers;
        }
        private static void setConfigConditions(RuleConfiguredTarget_AutoCodec.Builder builder, Object configConditions) {
            builder.configConditions = (ImmutableMap)configConditions;
        }
        private static void setImplicitDeps(RuleConfiguredTarget_AutoCodec.Builder builder, Object implicitDeps) {
            builder.implicitDeps = (ImmutableList)implicitDeps;
        }
        private static void setRuleClassId(RuleConfiguredTarget_AutoCodec.Builder builder, Object ruleClassId) {
            builder.ruleClassId = (RuleClassId)ruleClassId;
        }
        private static void setActions(RuleConfiguredTarget_AutoCodec.Builder builder, Object actions) {
            builder.actions = (ImmutableList)actions;
        }

        /**
         * Arguments are positional: implicitDeps and actions are both ImmutableList, so swapping
         * them would still compile but would silently exchange the two lists.
         */
        public RuleConfiguredTarget call() {
            return new RuleConfiguredTarget(lookupKey, visibility, providers, configConditions, implicitDeps, ruleClassId, actions);
        }
    }
}
