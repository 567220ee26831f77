/*
 * Converts a SupportedEnvironmentsProvider.RemovedEnvironmentCulprit to and from a serialization
 * stream as two values: the culprit's label and location, then the selected dependency label. Both
 * private fields are read with VarHandles looked up once when the class loads. On the way back,
 * each value is delivered to a static Builder setter, and the Builder's call() passes the pair to
 * the constructor. The write order in serialize and the read order in deserializeDeferred must
 * stay identical.
 */
package com.google.devtools.build.lib.analysis.constraints;

import com.google.devtools.build.lib.analysis.LabelAndLocation;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class SupportedEnvironmentsProvider_RemovedEnvironmentCulprit_AutoCodec extends DeferredObjectCodec<SupportedEnvironmentsProvider.RemovedEnvironmentCulprit> {
    private static final VarHandle culpritHandle;
    private static final VarHandle selectedDepForCulpritHandle;
    static {
        try {
            // One lookup suffices because both fields are declared on the nested class itself
            // rather than on a superclass.
            MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(SupportedEnvironmentsProvider.RemovedEnvironmentCulprit.class, MethodHandles.lookup());
            culpritHandle = lookup.findVarHandle(SupportedEnvironmentsProvider.RemovedEnvironmentCulprit.class, "culprit", LabelAndLocation.class);
            selectedDepForCulpritHandle = lookup.findVarHandle(SupportedEnvironmentsProvider.RemovedEnvironmentCulprit.class, "selectedDepForCulprit", Label.class);
        } catch (NoSuchFieldException e) {
            // A renamed or retyped field fails class initialization here instead of silently
            // dropping a value from the stream.
            throw new AssertionError(e);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
    public Class<SupportedEnvironmentsProvider.RemovedEnvironmentCulprit> getEncodedClass() {
        return SupportedEnvironmentsProvider.RemovedEnvironmentCulprit.class;
    }
    public boolean autoRegister() {
        return true;
    }
    public SerializationLayout getSerializationLayout() {
        return SerializationLayout.AUTO_CODEC;
    }
    public MemoizationEquality getMemoizationEquality(SupportedEnvironmentsProvider.RemovedEnvironmentCulprit obj) {
        return MemoizationEquality.BY_REFERENCE;
    }
    /**
     * culprit is written before selectedDepForCulprit; reversing only one side would make each
     * setter's cast fail with ClassCastException, since the two types differ.
     */
    public void serialize(SerializationContext context, SupportedEnvironmentsProvider.RemovedEnvironmentCulprit obj, CodedOutputStream codedOut) throws SerializationException, IOException {
        context.serialize((LabelAndLocation)culpritHandle.get(obj), codedOut);
        context.serialize((Label)selectedDepForCulpritHandle.get(obj), codedOut);
    }
    /**
     * Reads two values in the order serialize wrote them and returns the Builder, whose fields are
     * filled in as the context delivers each value.
     */
    public DeferredObjectCodec.DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        SupportedEnvironmentsProvider_RemovedEnvironmentCulprit_AutoCodec.Builder builder = new SupportedEnvironmentsProvider_RemovedEnvironmentCulprit_AutoCodec.Builder();
        context.deserialize(codedIn, builder, SupportedEnvironmentsProvider_RemovedEnvironmentCulprit_AutoCodec.Builder::setCulprit);
        context.deserialize(codedIn, builder, SupportedEnvironmentsProvider_RemovedEnvironmentCulprit_AutoCodec.Builder::setSelectedDepForCulprit);
        return builder;
    }
    /**
     * Holds the two values until call() builds the object; if call() runs before both setters
     * fire, the constructor receives null for the missing field.
     */
    class Builder implements DeferredObjectCodec.DeferredValue<SupportedEnvironmentsProvider.RemovedEnvironmentCulprit> {
        private LabelAndLocation culprit;
        private Label selectedDepForCulprit;
        Builder() {
        }
        private static void setCulprit(SupportedEnvironmentsProvider_RemovedEnvironmentCulprit_AutoCodec.Builder builder, Object culprit) {
            builder.culprit = (LabelAndLocation)culprit;
        }
        private static void setSelectedDepForCulprit(SupportedEnvironmentsProvider_RemovedEnvironmentCulprit_AutoCodec.Builder builder, Object selectedDepForCulprit) {
            builder.selectedDepForCulprit = (Label)selectedDepForCulprit;
        }

        /**
         * Argument order matches the order the values were written: culprit first, then the
         * selected dependency label.
         */
        public SupportedEnvironmentsProvider.RemovedEnvironmentCulprit call() {
            return new SupportedEnvironmentsProvider.RemovedEnvironmentCulprit(culprit, selectedDepForCulprit);
        }
    }
}
