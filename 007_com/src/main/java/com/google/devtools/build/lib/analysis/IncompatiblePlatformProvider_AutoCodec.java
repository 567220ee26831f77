/*
 * Encodes IncompatiblePlatformProvider objects by reading its four private fields through
 * VarHandles and passing each to the SerializationContext in a fixed order. The order is
 * targetPlatform, targetsResponsibleForIncompatibility, constraintsResponsibleForIncompatibility,
 * then configSettingsResponsibleForIncompatibility. Decoding registers one setter per field on a
 * Builder in the same order. Each setter may run asynchronously as its value becomes available.
 * When the context later calls Builder.call, the real provider constructor runs with the four
 * collected values, with no marker subclass. All handles come from a single private lookup
 * performed once at class initialization.
 */
package com.google.devtools.build.lib.analysis;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.Label;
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

class IncompatiblePlatformProvider_AutoCodec extends DeferredObjectCodec<IncompatiblePlatformProvider> {
    /**
     * All four handles target fields declared on IncompatiblePlatformProvider itself, so one
     * lookup suffices.
     */
    private static final VarHandle targetPlatformHandle;

    private static final VarHandle targetsResponsibleForIncompatibilityHandle;

    private static final VarHandle constraintsResponsibleForIncompatibilityHandle;

    private static final VarHandle configSettingsResponsibleForIncompatibilityHandle;

    public Class<IncompatiblePlatformProvider> getEncodedClass() {
        return IncompatiblePlatformProvider.class;
    }

    public boolean autoRegister() {
        return true;
    }

    public ObjectCodec.SerializationLayout getSerializationLayout() {
        return ObjectCodec.SerializationLayout.AUTO_CODEC;
    }

    /**
     * Memoization keys on object identity, so only the same provider instance is written as a
     * back-reference.
     */
    public ObjectCodec.MemoizationEquality getMemoizationEquality(IncompatiblePlatformProvider object) {
        return ObjectCodec.MemoizationEquality.BY_REFERENCE;
    }

    /**
     * All four fields go through the context, so nested values such as the Label and the lists use
     * their own codecs and may be memoized.
     */
    public void serialize(SerializationContext context, IncompatiblePlatformProvider obj, CodedOutputStream codedOut) throws SerializationException, IOException {
        context.serialize(targetPlatformHandle.get(obj), codedOut);
        context.serialize(targetsResponsibleForIncompatibilityHandle.get(obj), codedOut);
        context.serialize(constraintsResponsibleForIncompatibilityHandle.get(obj), codedOut);
        context.serialize(configSettingsResponsibleForIncompatibilityHandle.get(obj), codedOut);
    }

    /**
     * No additionalEncodedClasses override appears, since call() returns the plain provider type
     * rather than a subclass.
     */
    public DeferredObjectCodec.DeferredValue<IncompatiblePlatformProvider> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        Builder builder = new Builder();
        // The setter order must match the write order in serialize. Swapping two of the lists
        // would give no error and would store the wrong values.
        context.deserialize(codedIn, builder, Builder::setTargetPlatform);
        context.deserialize(codedIn, builder, Builder::setTargetsResponsibleForIncompatibility);
        context.deserialize(codedIn, builder, Builder::setConstraintsResponsibleForIncompatibility);
        context.deserialize(codedIn, builder, Builder::setConfigSettingsResponsibleForIncompatibility);
        return builder;
    }

    static {
        try {
            // privateLookupIn gives this codec access to the provider's private fields, which it
            // could not read otherwise.
            MethodHandles.Lookup lookupProvider = MethodHandles.privateLookupIn(IncompatiblePlatformProvider.class, MethodHandles.lookup());
            targetPlatformHandle = lookupProvider.findVarHandle(IncompatiblePlatformProvider.class, "targetPlatform", Label.class);
            targetsResponsibleForIncompatibilityHandle = lookupProvider.findVarHandle(IncompatiblePlatformProvider.class, "targetsResponsibleForIncompatibility", ImmutableList.class);
            constraintsResponsibleForIncompatibilityHandle = lookupProvider.findVarHandle(IncompatiblePlatformProvider.class, "constraintsResponsibleForIncompatibility", ImmutableList.class);
            configSettingsResponsibleForIncompatibilityHandle = lookupProvider.findVarHandle(IncompatiblePlatformProvider.class, "configSettingsResponsibleForIncompatibility", ImmutableList.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A mismatch between the field names or types here and the provider fails loading with
            // an AssertionError, before any object is encoded.
            throw new AssertionError(e);
        }
    }

    /**
     * Stores fields as they arrive from the context. Any field whose setter has not yet run is
     * still null.
     */
    class Builder implements DeferredObjectCodec.DeferredValue<IncompatiblePlatformProvider> {
        private Label targetPlatform;

        /**
         * Raw ImmutableList types mean element types go unchecked on the way into the constructor.
         */
        private ImmutableList targetsResponsibleForIncompatibility;

        private ImmutableList constraintsResponsibleForIncompatibility;

        private ImmutableList configSettingsResponsibleForIncompatibility;

        Builder() {
        }

        private static void setTargetPlatform(Builder builder, Object value) {
            // Unchecked cast: a decoded object that is not a Label raises ClassCastException here.
            builder.targetPlatform = ((Label) value);
        }

        private static void setTargetsResponsibleForIncompatibility(Builder builder, Object value) {
            builder.targetsResponsibleForIncompatibility = ((ImmutableList) value);
        }

        private static void setConstraintsResponsibleForIncompatibility(Builder builder, Object value) {
            builder.constraintsResponsibleForIncompatibility = ((ImmutableList) value);
        }

        private static void setConfigSettingsResponsibleForIncompatibility(Builder builder, Object value) {
            builder.configSettingsResponsibleForIncompatibility = ((ImmutableList) value);
        }

        /**
         * Hands the collected values to the provider's constructor in the same order the fields
         * were serialized.
         */
        public IncompatiblePlatformProvider call() {
            return new IncompatiblePlatformProvider(targetPlatform, targetsResponsibleForIncompatibility, constraintsResponsibleForIncompatibility, configSettingsResponsibleForIncompatibility);
        }
    }
}
