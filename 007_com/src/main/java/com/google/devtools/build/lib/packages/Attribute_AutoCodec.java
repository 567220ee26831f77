/*
 * Serializes an Attribute as twelve fields in a fixed order and rebuilds it through its
 * constructor once every value is decoded. Static VarHandles give serialize read access to
 * Attribute's private fields. deserializeDeferred instead collects each decoded value into a
 * Builder through static setter callbacks and returns that Builder as a deferred value. The
 * Builder's call method then constructs the Attribute from whatever the setters stored. The field
 * order in serialize, the setter order in deserializeDeferred and the argument order in
 * Builder.call must all agree, since the stream holds values only, with no names.
 */
package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.analysis.config.transitions.TransitionFactory;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.util.FileTypeSet;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Set;

// CHECKSTYLE.OFF: ParameterNumber
// CHECKSTYLE.OFF: UnnecessaryParentheses

/**
 * Automatically generated {@link ObjectCodec} for {@link Attribute}.
 */
class Attribute_AutoCodec extends DeferredObjectCodec<Attribute> {
    /**
     * One handle per serialized field, all resolved once in the static initializer. Each field
     * name and declared type must match Attribute exactly, or the lookup fails.
     */
    private static final VarHandle nameHandle;
    private static final VarHandle docHandle;
    private static final VarHandle typeHandle;
    private static final VarHandle propertyFlagsHandle;
    private static final VarHandle defaultValueHandle;
    private static final VarHandle transitionFactoryHandle;
    private static final VarHandle allowedRuleClassesForLabelsHandle;
    private static final VarHandle allowedRuleClassesForLabelsWarningHandle;
    private static final VarHandle allowedFileTypesForLabelsHandle;
    private static final VarHandle allowedValuesHandle;
    private static final VarHandle requiredProvidersHandle;
    private static final VarHandle aspectsHandle;
    static {
        try {
            // privateLookupIn grants this class access to Attribute's private members, which
            // findVarHandle below requires.
            var lookup = MethodHandles.privateLookupIn(Attribute.class, MethodHandles.lookup());
            nameHandle = lookup.findVarHandle(Attribute.class, "name", String.class);
            docHandle = lookup.findVarHandle(Attribute.class, "doc", String.class);
            typeHandle = lookup.findVarHandle(Attribute.class, "type", Type.class);
            // The raw Set class is passed because findVarHandle matches the field's erased type.
            propertyFlagsHandle = lookup.findVarHandle(Attribute.class, "propertyFlags", Set.class);
            defaultValueHandle = lookup.findVarHandle(Attribute.class, "defaultValue", Object.class);
            transitionFactoryHandle = lookup.findVarHandle(Attribute.class, "transitionFactory", TransitionFactory.class);
            allowedRuleClassesForLabelsHandle = lookup.findVarHandle(Attribute.class, "allowedRuleClassesForLabels", RuleClass.Builder.RuleClassNamePredicate.class);
            allowedRuleClassesForLabelsWarningHandle = lookup.findVarHandle(Attribute.class, "allowedRuleClassesForLabelsWarning", RuleClass.Builder.RuleClassNamePredicate.class);
            allowedFileTypesForLabelsHandle = lookup.findVarHandle(Attribute.class, "allowedFileTypesForLabels", FileTypeSet.class);
            allowedValuesHandle = lookup.findVarHandle(Attribute.class, "allowedValues", PredicateWithMessage.class);
            requiredProvidersHandle = lookup.findVarHandle(Attribute.class, "requiredProviders", RequiredProviders.class);
            aspectsHandle = lookup.findVarHandle(Attribute.class, "aspects", AspectsList.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A lookup failure becomes an AssertionError, so the class fails to initialize as soon
            // as Attribute's fields stop matching the names and types listed here.
            throw new AssertionError(e);
        }
    }

    @Override
    public Class<Attribute> getEncodedClass() {
        return Attribute.class;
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
    public ObjectCodec.MemoizationEquality getMemoizationEquality(Attribute obj) {
        // Only the same Attribute instance counts as a repeat for memoization; equal but distinct
        // instances are treated as different objects.
        return ObjectCodec.MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public void serialize(SerializationContext context, Attribute obj, CodedOutputStream codedOut)
        throws SerializationException, IOException {
        // Each field goes through the context instead of being written directly, so nested objects
        // are encoded by codecs the context selects. The twelve calls fix the wire order, from
        // name through aspects.
        context.serialize((Object) nameHandle.get(obj), codedOut);
        context.serialize((Object) docHandle.get(obj), codedOut);
        context.serialize((Object) typeHandle.get(obj), codedOut);
        context.serialize((Object) propertyFlagsHandle.get(obj), codedOut);
        // defaultValue is declared as Object, so how it is encoded depends on the runtime class of
        // the stored value.
        context.serialize((Object) defaultValueHandle.get(obj), codedOut);
        context.serialize((Object) transitionFactoryHandle.get(obj), codedOut);
        context.serialize((Object) allowedRuleClassesForLabelsHandle.get(obj), codedOut);
        context.serialize((Object) allowedRuleClassesForLabelsWarningHandle.get(obj), codedOut);
        context.serialize((Object) allowedFileTypesForLabelsHandle.get(obj), codedOut);
        context.serialize((Object) allowedValuesHandle.get(obj), codedOut);
        context.serialize((Object) requiredProvidersHandle.get(obj), codedOut);
        context.serialize((Object) aspectsHandle.get(obj), codedOut);
    }

    @Override
    public DeferredValue<Attribute> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
        throws SerializationException, IOException {
        // A fresh Builder per call collects the decoded values, so separate deserializations share
        // no state.
        Builder builder = new Builder();
        // Each setter is passed as a callback because the context delivers values to it rather
        // than returning them. The sequence must repeat serialize exactly, name first and aspects
        // last, or values land in the wrong fields.
        context.deserialize(codedIn, builder, Builder::setName);
        context.deserialize(codedIn, builder, Builder::setDoc);
        context.deserialize(codedIn, builder, Builder::setType);
        context.deserialize(codedIn, builder, Builder::setPropertyFlags);
        context.deserialize(codedIn, builder, Builder::setDefaultValue);
        context.deserialize(codedIn, builder, Builder::setTransitionFactory);
        context.deserialize(codedIn, builder, Builder::setAllowedRuleClassesForLabels);
        context.deserialize(codedIn, builder, Builder::setAllowedRuleClassesForLabelsWarning);
        context.deserialize(codedIn, builder, Builder::setAllowedFileTypesForLabels);
        context.deserialize(codedIn, builder, Builder::setAllowedValues);
        context.deserialize(codedIn, builder, Builder::setRequiredProviders);
        context.deserialize(codedIn, builder, Builder::setAspects);
        // No Attribute is built here; the caller receives the builder and obtains the object from
        // its call method.
        return builder;
    }

    /**
     * Holds decoded field values until call builds the Attribute. As a non-static inner class,
     * each instance also refers to the enclosing codec.
     */
    class Builder implements DeferredObjectCodec.DeferredValue<Attribute> {
        private String name;
        private String doc;
        private Type type;
        /**
         * Raw types mirror the erased field types the VarHandles were looked up with.
         */
        private Set propertyFlags;
        private Object defaultValue;
        private TransitionFactory transitionFactory;
        private RuleClass.Builder.RuleClassNamePredicate allowedRuleClassesForLabels;
        private RuleClass.Builder.RuleClassNamePredicate allowedRuleClassesForLabelsWarning;
        private FileTypeSet allowedFileTypesForLabels;
        private PredicateWithMessage allowedValues;
        private RequiredProviders requiredProviders;
        private AspectsList aspects;

        /**
         * Setters are static and take the builder as their first argument, which fits the callback
         * shape the context expects. Each casts the decoded Object to its field's type, so a value
         * of the wrong type throws ClassCastException here.
         */
        private static void setName(Builder builder, Object value) {
            builder.name = (String) value;
        }
        private static void setDoc(Builder builder, Object value) {
            builder.doc = (String) value;
        }
        private static void setType(Builder builder, Object value) {
            builder.type = (Type) value;
        }
        private static void setPropertyFlags(Builder builder, Object value) {
            builder.propertyFlags = (Set) value;
        }
        private static void setDefaultValue(Builder builder, Object value) {
            // The cast to Object does nothing, so any decoded value is accepted, including null.
            builder.defaultValue = (Object) value;
        }
        private static void setTransitionFactory(Builder builder, Object value) {
            builder.transitionFactory = (TransitionFactory) value;
        }
        private static void setAllowedRuleClassesForLabels(Builder builder, Object value) {
            builder.allowedRuleClassesForLabels = (RuleClass.Builder.RuleClassNamePredicate) value;
        }
        private static void setAllowedRuleClassesForLabelsWarning(Builder builder, Object value) {
            builder.allowedRuleClassesForLabelsWarning = (RuleClass.Builder.RuleClassNamePredicate) value;
        }
        private static void setAllowedFileTypesForLabels(Builder builder, Object value) {
            builder.allowedFileTypesForLabels = (FileTypeSet) value;
        }
        private static void setAllowedValues(Builder builder, Object value) {
            builder.allowedValues = (PredicateWithMessage) value;
        }
        private static void setRequiredProviders(Builder builder, Object value) {
            builder.requiredProviders = (RequiredProviders) value;
        }
        private static void setAspects(Builder builder, Object value) {
            builder.aspects = (AspectsList) value;
        }

        /**
         * Builds the Attribute through its twelve-argument constructor. Any field whose setter
         * never ran is passed as null.
         */
        @Override
        public Attribute call() {
            return new Attribute(name, doc, type, propertyFlags, defaultValue, transitionFactory, allowedRuleClassesForLabels, allowedRuleClassesForLabelsWarning, allowedFileTypesForLabels, allowedValues, requiredProviders, aspects);
        }
    }

}
