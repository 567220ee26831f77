/*
 * Serializes an EnvironmentVariableValue as its single String field value, read through a
 * private-lookup VarHandle, so the stream holds exactly one nested object. Decoding hands that
 * String to a deferred Builder, which creates the object with the public constructor once call()
 * runs. The handle must be resolved in the static initializer before any serialize call.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class EnvironmentVariableValue_AutoCodec extends DeferredObjectCodec<EnvironmentVariableValue> {

    private static final VarHandle valueHandle;

    @Override
    public Class<EnvironmentVariableValue> getEncodedClass() {
        return EnvironmentVariableValue.class;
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
    public MemoizationEquality getMemoizationEquality(EnvironmentVariableValue obj) {
        // Memoization compares instances by reference, never by equals, so two distinct instances
        // with the same string are treated as separate objects.
        return MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public void serialize(SerializationContext context, EnvironmentVariableValue obj, CodedOutputStream codedOut) throws SerializationException, IOException {
        context.serialize((Object) valueHandle.get(obj), codedOut);
    }

    @Override
    public DeferredValue<EnvironmentVariableValue> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        Builder builder = new Builder();
        // setValue may be invoked after this method returns; the EnvironmentVariableValue is built
        // only when call() runs.
        context.deserialize(codedIn, builder, Builder::setValue);
        return builder;
    }

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(EnvironmentVariableValue.class, MethodHandles.lookup());
            // The field is matched by both name and declared type String; if either changes,
            // findVarHandle throws and class initialization fails with the AssertionError.
            valueHandle = lookup.findVarHandle(EnvironmentVariableValue.class, "value", String.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    class Builder implements DeferredValue<EnvironmentVariableValue> {

        private String value;

        private static void setValue(Builder builder, Object value) {
            builder.value = (String) value;
        }

        @Override
        public EnvironmentVariableValue call() {
            // Building through the constructor, rather than writing the field, runs the same
            // construction path for decoded values as for new ones.
            return new EnvironmentVariableValue(value);
        }
    }
}
