/*
 * Serializes and rebuilds JavaRuleOutputJarsProvider, whose only serialized state is the private
 * javaOutputs list. The constructor resolves a VarHandle for that field, and serialize passes the
 * list to the serialization context. deserializeDeferred registers a setter that stores the
 * decoded list on a Builder, whose call method then constructs the provider.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/** AutoCodec for {@link JavaRuleOutputJarsProvider}. */
@SuppressWarnings("unchecked")
class JavaRuleOutputJarsProvider_AutoCodec extends DeferredObjectCodec<JavaRuleOutputJarsProvider> {
    private final VarHandle javaOutputsHandle;

    JavaRuleOutputJarsProvider_AutoCodec() {

        MethodHandles.Lookup lookup;

        try {
            // A private lookup is needed because javaOutputs is private. Denied access surfaces as
            // an IllegalStateException when the codec is created.
            lookup = MethodHandles.privateLookupIn(
                    JavaRuleOutputJarsProvider.class, MethodHandles.lookup());
            MethodHandles.privateLookupIn(
                    Record.class, MethodHandles.lookup());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }

        try {
            // The field must be named javaOutputs and declared exactly as ImmutableList, or
            // construction fails with an AssertionError.
            javaOutputsHandle = lookup.findVarHandle(
                    JavaRuleOutputJarsProvider.class, "javaOutputs", ImmutableList.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Class<JavaRuleOutputJarsProvider> getEncodedClass() {
        return JavaRuleOutputJarsProvider.class;
    }

    @Override
    public void serialize(SerializationContext context, JavaRuleOutputJarsProvider obj, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        // The list is cast as a raw type, so its element type is checked neither here nor on read.
        context.serialize((ImmutableList) javaOutputsHandle.get(obj), codedOut);
    }

    @Override
    public DeferredValue deserializeDeferred(
            AsyncDeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        Builder builder = new Builder();
        // The decoded list reaches the Builder through setJavaOutputs rather than as a return
        // value, so creating the provider is deferred to call.
        context.deserialize(codedIn, builder, Builder::setJavaOutputs);
        return builder;
    }

    class Builder implements DeferredValue<JavaRuleOutputJarsProvider> {
        private ImmutableList javaOutputs;

        @SuppressWarnings("unused")
        private static void setJavaOutputs(Builder builder, Object javaOutputs) {
            // Throws ClassCastException if the decoded value is not an ImmutableList.
            builder.javaOutputs = (ImmutableList) javaOutputs;
        }

        @Override
        public JavaRuleOutputJarsProvider call() {
            return new JavaRuleOutputJarsProvider(
                    javaOutputs
            );
        }
    }
}
