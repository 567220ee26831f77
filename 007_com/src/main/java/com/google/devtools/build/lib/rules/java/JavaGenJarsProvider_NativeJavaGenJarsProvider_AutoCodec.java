/*
 * Serializes and rebuilds JavaGenJarsProvider.NativeJavaGenJarsProvider by reading its seven
 * private fields directly and writing them in one fixed order. The constructor resolves one
 * VarHandle per field through a private lookup, so serialize can read the fields without
 * accessors. serialize writes the boolean flag straight to the stream and hands the two Artifacts
 * and four NestedSets to the serialization context. deserializeDeferred reads them back in the
 * same order into a Builder, which constructs the provider only when its call method runs. The
 * write order, the read order and the argument order in call must all stay in step.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/** AutoCodec for {@link JavaGenJarsProvider.NativeJavaGenJarsProvider}. */
@SuppressWarnings("unchecked")
class JavaGenJarsProvider_NativeJavaGenJarsProvider_AutoCodec
        extends DeferredObjectCodec<JavaGenJarsProvider.NativeJavaGenJarsProvider> {
    /**
     * Handles bound to the provider's private fields. Each is resolved once in the constructor and
     * reused for every serialize call.
     */
    private final VarHandle usesAnnotationProcessingHandle;
    private final VarHandle getGenClassJarHandle;
    private final VarHandle getGenSourceJarHandle;
    private final VarHandle getProcessorClasspathHandle;
    private final VarHandle getProcessorClassnamesHandle;
    private final VarHandle getTransitiveGenClassJarsHandle;
    private final VarHandle getTransitiveGenSourceJarsHandle;

    @SuppressWarnings("rawtypes")
    JavaGenJarsProvider_NativeJavaGenJarsProvider_AutoCodec() {

        MethodHandles.Lookup lookup;

        try {
            // A private lookup into the provider class is needed because the fields read below are
            // private. If that access is denied, the codec cannot be built and an
            // IllegalStateException is thrown.
            lookup = MethodHandles.privateLookupIn(
                    JavaGenJarsProvider.NativeJavaGenJarsProvider.class, MethodHandles.lookup());
            MethodHandles.privateLookupIn(
                    Record.class, MethodHandles.lookup());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }

        try {
            // findVarHandle matches both the field name and its exact declared type, so
            // Boolean.TYPE here requires a primitive boolean field. Renaming a field or changing
            // its type makes construction fail with an AssertionError, not a later serialization.
            usesAnnotationProcessingHandle = lookup.findVarHandle(
                    JavaGenJarsProvider.NativeJavaGenJarsProvider.class, "usesAnnotationProcessing", Boolean.TYPE);
            getGenClassJarHandle = lookup.findVarHandle(
                    JavaGenJarsProvider.NativeJavaGenJarsProvider.class, "getGenClassJar", Artifact.class);
            getGenSourceJarHandle = lookup.findVarHandle(
                    JavaGenJarsProvider.NativeJavaGenJarsProvider.class, "getGenSourceJar", Artifact.class);
            getProcessorClasspathHandle = lookup.findVarHandle(
                    JavaGenJarsProvider.NativeJavaGenJarsProvider.class, "getProcessorClasspath", NestedSet.class);
            getProcessorClassnamesHandle = lookup.findVarHandle(
                    JavaGenJarsProvider.NativeJavaGenJarsProvider.class, "getProcessorClassnames", NestedSet.class);
            getTransitiveGenClassJarsHandle = lookup.findVarHandle(
                    JavaGenJarsProvider.NativeJavaGenJarsProvider.class, "getTransitiveGenClassJars", NestedSet.class);
            getTransitiveGenSourceJarsHandle = lookup.findVarHandle(
                    JavaGenJarsProvider.NativeJavaGenJarsProvider.class, "getTransitiveGenSourceJars", NestedSet.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Class<JavaGenJarsProvider.NativeJavaGenJarsProvider> getEncodedClass() {
        return JavaGenJarsProvider.NativeJavaGenJarsProvider.class;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void serialize(SerializationContext context, JavaGenJarsProvider.NativeJavaGenJarsProvider obj, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        // The flag bypasses the context and is written as a bare protobuf bool, so true becomes
        // the single varint byte 1. deserializeDeferred reads it first with readBool, so it must
        // stay the first item on the wire.
        codedOut.writeBoolNoTag((boolean) usesAnnotationProcessingHandle.get(obj));
        // The remaining six values go through the context as two Artifacts followed by four
        // NestedSets, and deserializeDeferred relies on exactly this sequence.
        context.serialize((Artifact) getGenClassJarHandle.get(obj), codedOut);
        context.serialize((Artifact) getGenSourceJarHandle.get(obj), codedOut);
        context.serialize((NestedSet) getProcessorClasspathHandle.get(obj), codedOut);
        context.serialize((NestedSet) getProcessorClassnamesHandle.get(obj), codedOut);
        context.serialize((NestedSet) getTransitiveGenClassJarsHandle.get(obj), codedOut);
        context.serialize((NestedSet) getTransitiveGenSourceJarsHandle.get(obj), codedOut);
    }

    @Override
    public DeferredValue deserializeDeferred(
            AsyncDeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        // The context delivers decoded values through setter callbacks rather than return values.
        // They are therefore collected on a Builder, and the provider is built only when the
        // returned Builder's call method runs.
        Builder builder = new Builder();
        builder.usesAnnotationProcessing = codedIn.readBool();
        // Each call consumes the next value from the stream and routes it to the named setter,
        // mirroring the six context writes in serialize one for one. Swapping the two Artifact
        // reads would raise no error and would silently store the class jar in the source jar
        // field.
        context.deserialize(codedIn, builder, Builder::setGetGenClassJar);
        context.deserialize(codedIn, builder, Builder::setGetGenSourceJar);
        context.deserialize(codedIn, builder, Builder::setGetProcessorClasspath);
        context.deserialize(codedIn, builder, Builder::setGetProcessorClassnames);
        context.deserialize(codedIn, builder, Builder::setGetTransitiveGenClassJars);
        context.deserialize(codedIn, builder, Builder::setGetTransitiveGenSourceJars);
        return builder;
    }

    /**
     * Holds the decoded field values between deserializeDeferred and call, and serves as the
     * DeferredValue that deserializeDeferred returns.
     */
    class Builder implements DeferredValue<JavaGenJarsProvider.NativeJavaGenJarsProvider> {
        private boolean usesAnnotationProcessing;
        private Artifact getGenClassJar;
        private Artifact getGenSourceJar;
        private NestedSet getProcessorClasspath;
        private NestedSet getProcessorClassnames;
        private NestedSet getTransitiveGenClassJars;
        private NestedSet getTransitiveGenSourceJars;

        /**
         * Setters take Object because the context supplies untyped values. The cast throws
         * ClassCastException if the value at that stream position has another class.
         */
        @SuppressWarnings("unused")
        private static void setGetGenClassJar(Builder builder, Object getGenClassJar) {
            builder.getGenClassJar = (Artifact) getGenClassJar;
        }

        @SuppressWarnings("unused")
        private static void setGetGenSourceJar(Builder builder, Object getGenSourceJar) {
            builder.getGenSourceJar = (Artifact) getGenSourceJar;
        }

        @SuppressWarnings("unused")
        private static void setGetProcessorClasspath(Builder builder, Object getProcessorClasspath) {
            builder.getProcessorClasspath = (NestedSet) getProcessorClasspath;
        }

        @SuppressWarnings("unused")
        private static void setGetProcessorClassnames(Builder builder, Object getProcessorClassnames) {
            builder.getProcessorClassnames = (NestedSet) getProcessorClassnames;
        }

        @SuppressWarnings("unused")
        private static void setGetTransitiveGenClassJars(Builder builder, Object getTransitiveGenClassJars) {
            builder.getTransitiveGenClassJars = (NestedSet) getTransitiveGenClassJars;
        }

        @SuppressWarnings("unused")
        private static void setGetTransitiveGenSourceJars(Builder builder, Object getTransitiveGenSourceJars) {
            builder.getTransitiveGenSourceJars = (NestedSet) getTransitiveGenSourceJars;
        }

        @Override
        public JavaGenJarsProvider.NativeJavaGenJarsProvider call() {
            // Arguments are passed by position and must follow the provider constructor's
            // parameter order.
            return new JavaGenJarsProvider.NativeJavaGenJarsProvider(
                    usesAnnotationProcessing,
                    getGenClassJar,
                    getGenSourceJar,
                    getProcessorClasspath,
                    getProcessorClassnames,
                    getTransitiveGenClassJars,
                    getTransitiveGenSourceJars
            );
        }
    }
}
