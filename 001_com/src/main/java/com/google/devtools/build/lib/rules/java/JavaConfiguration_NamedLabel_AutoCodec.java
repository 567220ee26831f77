/*
 * Converts JavaConfiguration.NamedLabel values to and from a serialization stream. serialize reads
 * the name and label fields through VarHandles and writes them in that order. deserializeDeferred
 * reads them back in the same order into a Builder, whose call builds the NamedLabel. Because
 * values are matched by position alone, the read order must match the write order.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.base.Optional;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * AutoCodec for JavaConfiguration.NamedLabel.
 **/
class JavaConfiguration_NamedLabel_AutoCodec extends DeferredObjectCodec<JavaConfiguration.NamedLabel> {
    /**
     * These handles are resolved once in the constructor; get on them reads the private fields
     * without going through accessors.
     */
    private final VarHandle nameHandle;
    private final VarHandle labelHandle;

    /**
     * Collects field values as the deserialization context delivers them. The static setters cast
     * the untyped value, so a stream value of the wrong type fails here with ClassCastException.
     */
    class Builder implements DeferredObjectCodec.DeferredValue<JavaConfiguration.NamedLabel> {
        private static void setName(Builder builder, Object value) {
            builder.name = (String) value;
        }

        private static void setLabel(Builder builder, Object value) {
            builder.label = (Optional) value;
        }

        private String name;
        private Optional label;

        /**
         * Passes the collected fields to the constructor in name, label order; a field whose
         * setter has not run is still null.
         */
        @Override
        public JavaConfiguration.NamedLabel call() {
            return new JavaConfiguration.NamedLabel(name, label);

        }

    }

    JavaConfiguration_NamedLabel_AutoCodec() {
        final MethodHandles.Lookup lookup;
        try {
            lookup = MethodHandles.privateLookupIn(JavaConfiguration.NamedLabel.class, MethodHandles.lookup());
            MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // If a field in NamedLabel is renamed or retyped, findVarHandle fails, and the error
        // surfaces as an AssertionError when the codec is constructed.
        try {
            this.nameHandle = lookup.findVarHandle(JavaConfiguration.NamedLabel.class, "name", String.class);
            this.labelHandle = lookup.findVarHandle(JavaConfiguration.NamedLabel.class, "label", Optional.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Class<JavaConfiguration.NamedLabel> getEncodedClass() {
        return JavaConfiguration.NamedLabel.class;
    }

    @Override
    public boolean autoRegister() {
        return true;
    }

    @Override
    public void serialize(SerializationContext context, JavaConfiguration.NamedLabel obj, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        context.serialize((String)nameHandle.get(obj), codedOut);
        context.serialize((Optional)labelHandle.get(obj), codedOut);
    }

    @Override
    public DeferredValue<JavaConfiguration.NamedLabel> deserializeDeferred(AsyncDeserializationContext context,
                                                                                 CodedInputStream codedIn)
            throws SerializationException, IOException {
        // Each deserialize call consumes the next value from codedIn, so these two calls must keep
        // the same order as the writes in serialize.
        final Builder builder = new Builder();
        context.deserialize(codedIn, builder, Builder::setName);
        context.deserialize(codedIn, builder, Builder::setLabel);
        return builder;
    }
}
