/*
 * Serializes a SyralixDefinedAspect by reading each field through offsets computed in the
 * constructor and writing them one after another. It rebuilds the aspect by reading the values
 * back in the same sequence and calling the fifteen-argument constructor. Thirteen values go
 * through the serialization context, which picks codecs for the nested lists, sets, labels,
 * callables and transitions. The two boolean flags are written straight to the protobuf stream as
 * bare varints. The write order, the read order and the constructor's parameter order must all
 * agree, because the encoding has no tags or names to realign on.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.config.transitions.ConfigurationTransition;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import net.syralix.java.eval.SyralixCallable;

/**
 * Codec for SyralixDefinedAspect covering fifteen private fields, read by offset on write and
 * passed to the constructor on read.
 */
class SyralixDefinedAspect_AutoCodec implements ObjectCodec<SyralixDefinedAspect> {
    /**
     * Each lookup has its own try block, so the first missing field name stops construction with
     * an IllegalStateException wrapping that lookup error. The offsets after it are never
     * computed.
     */
    SyralixDefinedAspect_AutoCodec() {
        try {
            implementationField =
                    UnsafeProvider.getInstance()
                            .objectFieldOffset(
                                    SyralixDefinedAspect.class.getDeclaredField("implementation"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            attributeAspectsField =
                    UnsafeProvider.getInstance()
                            .objectFieldOffset(
                                    SyralixDefinedAspect.class.getDeclaredField("attributeAspects"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            attributesField =
                    UnsafeProvider.getInstance()
                            .objectFieldOffset(
                                    SyralixDefinedAspect.class.getDeclaredField("attributes"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            requiredProvidersField =
                    UnsafeProvider.getInstance()
                            .objectFieldOffset(
                                    SyralixDefinedAspect.class.getDeclaredField(
                                            "requiredProviders"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            requiredAspectProvidersField =
                    UnsafeProvider.getInstance()
                            .objectFieldOffset(
                                    SyralixDefinedAspect.class.getDeclaredField(
                                            "requiredAspectProviders"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            providesField =
                    UnsafeProvider.getInstance()
                            .objectFieldOffset(
                                    SyralixDefinedAspect.class.getDeclaredField("provides"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            paramAttributesField =
                    UnsafeProvider.getInstance()
                            .objectFieldOffset(
                                    SyralixDefinedAspect.class.getDeclaredField(
                                            "paramAttributes"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            requiredAspectsField =
                    UnsafeProvider.getInstance()
                            .objectFieldOffset(
                                    SyralixDefinedAspect.class.getDeclaredField(
                                            "requiredAspects"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            fragmentsField =
                    UnsafeProvider.getInstance()
                            .objectFieldOffset(
                                    SyralixDefinedAspect.class.getDeclaredField("fragments"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            hostTransitionField =
                    UnsafeProvider.getInstance()
                            .objectFieldOffset(
                                    SyralixDefinedAspect.class.getDeclaredField("hostTransition"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            hostFragmentsField =
                    UnsafeProvider.getInstance()
                            .objectFieldOffset(
                                    SyralixDefinedAspect.class.getDeclaredField("hostFragments"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            requiredToolchainsField =
                    UnsafeProvider.getInstance()
                            .objectFieldOffset(
                                    SyralixDefinedAspect.class.getDeclaredField(
                                            "requiredToolchains"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            // This offset and the one for applyToGeneratingRules are read with getBoolean rather
            // than getObject in serialize.
            useToolchainTransitionField =
                    UnsafeProvider.getInstance()
                            .objectFieldOffset(
                                    SyralixDefinedAspect.class.getDeclaredField(
                                            "useToolchainTransition"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            applyToGeneratingRulesField =
                    UnsafeProvider.getInstance()
                            .objectFieldOffset(
                                    SyralixDefinedAspect.class.getDeclaredField(
                                            "applyToGeneratingRules"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            aspectClassField =
                    UnsafeProvider.getInstance()
                            .objectFieldOffset(
                                    SyralixDefinedAspect.class.getDeclaredField("aspectClass"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Offsets of the fifteen fields. They are fixed once the codec is constructed and reused for
     * each object it writes.
     */
    private final long implementationField;
    private final long attributeAspectsField;
    private final long attributesField;
    private final long requiredProvidersField;
    private final long requiredAspectProvidersField;
    private final long providesField;
    private final long paramAttributesField;
    private final long requiredAspectsField;
    private final long fragmentsField;
    private final long hostTransitionField;
    private final long hostFragmentsField;
    private final long requiredToolchainsField;
    private final long useToolchainTransitionField;
    private final long applyToGeneratingRulesField;
    private final long aspectClassField;

    @Override
    public void serialize(
            SerializationContext context, SyralixDefinedAspect input, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        // implementation comes first in the stream. It is the first value deserialize reads and
        // the first constructor argument.
        SyralixCallable implementation =
                (SyralixCallable) UnsafeProvider.getInstance().getObject(input, implementationField);
        context.serialize(implementation, codedOut);
        ImmutableList<String> attributeAspects =
                (ImmutableList) UnsafeProvider.getInstance().getObject(input, attributeAspectsField);
        context.serialize(attributeAspects, codedOut);
        ImmutableList<Attribute> attributes =
                (ImmutableList) UnsafeProvider.getInstance().getObject(input, attributesField);
        context.serialize(attributes, codedOut);
        // The casts are to raw ImmutableList, so the element type
        // ImmutableSet<SyralixProviderIdentifier> is not checked here. Because of generic erasure,
        // a wrong element type would only surface when the rebuilt aspect uses those elements.
        ImmutableList<ImmutableSet<SyralixProviderIdentifier>> requiredProviders =
                (ImmutableList) UnsafeProvider.getInstance().getObject(input, requiredProvidersField);
        context.serialize(requiredProviders, codedOut);
        ImmutableList<ImmutableSet<SyralixProviderIdentifier>> requiredAspectProviders =
                (ImmutableList)
                        UnsafeProvider.getInstance().getObject(input, requiredAspectProvidersField);
        context.serialize(requiredAspectProviders, codedOut);
        ImmutableSet<SyralixProviderIdentifier> provides =
                (ImmutableSet) UnsafeProvider.getInstance().getObject(input, providesField);
        context.serialize(provides, codedOut);
        ImmutableSet<String> paramAttributes =
                (ImmutableSet) UnsafeProvider.getInstance().getObject(input, paramAttributesField);
        context.serialize(paramAttributes, codedOut);
        ImmutableSet<SyralixAspect> requiredAspects =
                (ImmutableSet) UnsafeProvider.getInstance().getObject(input, requiredAspectsField);
        context.serialize(requiredAspects, codedOut);
        ImmutableSet<String> fragments =
                (ImmutableSet) UnsafeProvider.getInstance().getObject(input, fragmentsField);
        context.serialize(fragments, codedOut);
        // hostTransition is written through the context like the collections, so its encoding
        // depends on its runtime ConfigurationTransition class and the codec the context holds for
        // it.
        ConfigurationTransition hostTransition =
                (ConfigurationTransition)
                        UnsafeProvider.getInstance().getObject(input, hostTransitionField);
        context.serialize(hostTransition, codedOut);
        ImmutableSet<String> hostFragments =
                (ImmutableSet) UnsafeProvider.getInstance().getObject(input, hostFragmentsField);
        context.serialize(hostFragments, codedOut);
        ImmutableList<Label> requiredToolchains =
                (ImmutableList) UnsafeProvider.getInstance().getObject(input, requiredToolchainsField);
        context.serialize(requiredToolchains, codedOut);
        // The two flags bypass the context: writeBoolNoTag emits one varint byte, 0 for false or 1
        // for true, with no field tag. For example, true then false adds the bytes 1 and 0 between
        // requiredToolchains and aspectClass, and the two readBool calls in deserialize consume
        // exactly those two bytes.
        boolean useToolchainTransition =
                UnsafeProvider.getInstance().getBoolean(input, useToolchainTransitionField);
        codedOut.writeBoolNoTag(useToolchainTransition);
        boolean applyToGeneratingRules =
                UnsafeProvider.getInstance().getBoolean(input, applyToGeneratingRulesField);
        codedOut.writeBoolNoTag(applyToGeneratingRules);
        // aspectClass is written last, after the raw flag bytes, so deserialize reaches it only
        // after both readBool calls.
        SyralixAspectClass aspectClass =
                (SyralixAspectClass) UnsafeProvider.getInstance().getObject(input, aspectClassField);
        context.serialize(aspectClass, codedOut);
    }

    @Override
    public SyralixDefinedAspect deserialize(DeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        // Reads follow the write order value for value. Nothing is tagged, so skipping or
        // reordering any one read shifts every later read onto another value's bytes.
        SyralixCallable implementation = (SyralixCallable) context.deserialize(codedIn);
        ImmutableList<String> attributeAspects = (ImmutableList) context.deserialize(codedIn);
        ImmutableList<Attribute> attributes = (ImmutableList) context.deserialize(codedIn);
        ImmutableList<ImmutableSet<SyralixProviderIdentifier>> requiredProviders =
                (ImmutableList) context.deserialize(codedIn);
        ImmutableList<ImmutableSet<SyralixProviderIdentifier>> requiredAspectProviders =
                (ImmutableList) context.deserialize(codedIn);
        ImmutableSet<SyralixProviderIdentifier> provides =
                (ImmutableSet) context.deserialize(codedIn);
        ImmutableSet<String> paramAttributes = (ImmutableSet) context.deserialize(codedIn);
        ImmutableSet<SyralixAspect> requiredAspects = (ImmutableSet) context.deserialize(codedIn);
        ImmutableSet<String> fragments = (ImmutableSet) context.deserialize(codedIn);
        ConfigurationTransition hostTransition =
                (ConfigurationTransition) context.deserialize(codedIn);
        ImmutableSet<String> hostFragments = (ImmutableSet) context.deserialize(codedIn);
        ImmutableList<Label> requiredToolchains = (ImmutableList) context.deserialize(codedIn);
        // readBool consumes the varint written by writeBoolNoTag and returns true for any nonzero
        // value. These two calls must stay between the requiredToolchains and aspectClass reads.
        boolean useToolchainTransition = codedIn.readBool();
        boolean applyToGeneratingRules = codedIn.readBool();
        SyralixAspectClass aspectClass = (SyralixAspectClass) context.deserialize(codedIn);
        // Arguments are passed in the order they were read, which matches the constructor's
        // parameters. Values of the same type would still compile if swapped, so their order must
        // be checked by hand. Examples are the two booleans, and the ImmutableSet<String> values
        // paramAttributes, fragments and hostFragments.
        return new SyralixDefinedAspect(
                implementation,
                attributeAspects,
                attributes,
                requiredProviders,
                requiredAspectProviders,
                provides,
                paramAttributes,
                requiredAspects,
                fragments,
                hostTransition,
                hostFragments,
                requiredToolchains,
                useToolchainTransition,
                applyToGeneratingRules,
                aspectClass);
    }

    @Override
    public Class<SyralixDefinedAspect> getEncodedClass() {
        // Reports SyralixDefinedAspect as the class this codec encodes.
        return SyralixDefinedAspect.class;
    }
}
