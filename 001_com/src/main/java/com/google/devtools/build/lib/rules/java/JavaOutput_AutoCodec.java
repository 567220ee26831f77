/*
 * Converts JavaOutput values to and from a serialization stream field by field. serialize reads
 * ten private fields, nine Artifacts followed by the sourceJars NestedSet, through VarHandles
 * resolved in the constructor, and writes each through the SerializationContext in a fixed order.
 * deserializeDeferred reads the values back in that same order, routing each to a Builder setter
 * through the async context. It returns the Builder, whose call passes the collected fields to the
 * JavaOutput constructor. Adding, removing or reordering a field means changing the handles, the
 * Builder, serialize and deserializeDeferred together.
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

/**
 * AutoCodec for JavaOutput.
 **/
class JavaOutput_AutoCodec extends DeferredObjectCodec<JavaOutput> {
    /**
     * There is one handle per serialized field of JavaOutput. Each is bound by name and type in
     * the constructor and used by serialize to read the field without an accessor.
     */
    private final VarHandle classJarHandle;
    private final VarHandle compileJarHandle;
    private final VarHandle headerCompilationJarHandle;
    private final VarHandle compileJdepsHandle;
    private final VarHandle generatedClassJarHandle;
    private final VarHandle generatedSourceJarHandle;
    private final VarHandle nativeHeadersJarHandle;
    private final VarHandle manifestProtoHandle;
    private final VarHandle jdepsHandle;
    private final VarHandle sourceJarsHandle;

    /**
     * Holds the fields as the deserialization context delivers them and is returned to it as the
     * deferred value. Its fields start as null and stay null until their setter runs.
     */
    class Builder implements DeferredObjectCodec.DeferredValue<JavaOutput> {
        /**
         * Each static setter matches the (builder, value) shape passed to context.deserialize and
         * casts the untyped value, so a value of another type fails here with ClassCastException.
         */
        private static void setClassJar(Builder builder, Object value) {
            builder.classJar = (Artifact) value;
        }

        private static void setCompileJar(Builder builder, Object value) {
            builder.compileJar = (Artifact) value;
        }

        private static void setHeaderCompilationJar(Builder builder, Object value) {
            builder.headerCompilationJar = (Artifact) value;
        }

        private static void setCompileJdeps(Builder builder, Object value) {
            builder.compileJdeps = (Artifact) value;
        }

        private static void setGeneratedClassJar(Builder builder, Object value) {
            builder.generatedClassJar = (Artifact) value;
        }

        private static void setGeneratedSourceJar(Builder builder, Object value) {
            builder.generatedSourceJar = (Artifact) value;
        }

        private static void setNativeHeadersJar(Builder builder, Object value) {
            builder.nativeHeadersJar = (Artifact) value;
        }

        private static void setManifestProto(Builder builder, Object value) {
            builder.manifestProto = (Artifact) value;
        }

        private static void setJdeps(Builder builder, Object value) {
            builder.jdeps = (Artifact) value;
        }

        /**
         * sourceJars is kept as a raw NestedSet, so this cast does not check the element type.
         */
        private static void setSourceJars(Builder builder, Object value) {
            builder.sourceJars = (NestedSet) value;
        }

        private Artifact classJar;
        private Artifact compileJar;
        private Artifact headerCompilationJar;
        private Artifact compileJdeps;
        private Artifact generatedClassJar;
        private Artifact generatedSourceJar;
        private Artifact nativeHeadersJar;
        private Artifact manifestProto;
        private Artifact jdeps;
        private NestedSet sourceJars;

        /**
         * The argument order must follow the JavaOutput constructor's parameter order. Nine
         * arguments share the Artifact type, so a swap still compiles but puts jars into the wrong
         * fields.
         */
        @Override
        public JavaOutput call() {
            return new JavaOutput(classJar, compileJar, headerCompilationJar, compileJdeps, generatedClassJar,
                                  generatedSourceJar, nativeHeadersJar, manifestProto, jdeps, sourceJars);

        }

    }

    /**
     * All handles are resolved up front, so a mismatch with JavaOutput is reported when the codec
     * is built, not during a later serialize call.
     */
    JavaOutput_AutoCodec() {
        final MethodHandles.Lookup lookup;
        try {
            lookup = MethodHandles.privateLookupIn(JavaOutput.class, MethodHandles.lookup());
            MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // findVarHandle needs the exact field name and declared type. Renaming a JavaOutput field
        // or changing its type throws NoSuchFieldException, which is rethrown as AssertionError.
        try {
            this.classJarHandle = lookup.findVarHandle(JavaOutput.class, "classJar", Artifact.class);
            this.compileJarHandle = lookup.findVarHandle(JavaOutput.class, "compileJar", Artifact.class);
            this.headerCompilationJarHandle = lookup.findVarHandle(JavaOutput.class, "headerCompilationJar", Artifact.class);
            this.compileJdepsHandle = lookup.findVarHandle(JavaOutput.class, "compileJdeps", Artifact.class);
            this.generatedClassJarHandle = lookup.findVarHandle(JavaOutput.class, "generatedClassJar", Artifact.class);
            this.generatedSourceJarHandle = lookup.findVarHandle(JavaOutput.class, "generatedSourceJar", Artifact.class);
            this.nativeHeadersJarHandle = lookup.findVarHandle(JavaOutput.class, "nativeHeadersJar", Artifact.class);
            this.manifestProtoHandle = lookup.findVarHandle(JavaOutput.class, "manifestProto", Artifact.class);
            this.jdepsHandle = lookup.findVarHandle(JavaOutput.class, "jdeps", Artifact.class);
            this.sourceJarsHandle = lookup.findVarHandle(JavaOutput.class, "sourceJars", NestedSet.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Class<JavaOutput> getEncodedClass() {
        return JavaOutput.class;
    }

    @Override
    public boolean autoRegister() {
        return true;
    }

    /**
     * The fields are written as a plain sequence with no tags or count, so the reader relies on
     * position alone: for example, the third value read is taken as headerCompilationJar.
     */
    @Override
    public void serialize(SerializationContext context, JavaOutput obj, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        context.serialize((Artifact)classJarHandle.get(obj), codedOut);
        context.serialize((Artifact)compileJarHandle.get(obj), codedOut);
        context.serialize((Artifact)headerCompilationJarHandle.get(obj), codedOut);
        context.serialize((Artifact)compileJdepsHandle.get(obj), codedOut);
        context.serialize((Artifact)generatedClassJarHandle.get(obj), codedOut);
        context.serialize((Artifact)generatedSourceJarHandle.get(obj), codedOut);
        context.serialize((Artifact)nativeHeadersJarHandle.get(obj), codedOut);
        context.serialize((Artifact)manifestProtoHandle.get(obj), codedOut);
        context.serialize((Artifact)jdepsHandle.get(obj), codedOut);
        // sourceJars is written last and read last by setSourceJars; a field appended after it
        // needs a matching deserialize call at the same position.
        context.serialize((NestedSet)sourceJarsHandle.get(obj), codedOut);
    }

    /**
     * The setters are handed to the context instead of being called here, and the JavaOutput is
     * built only when call runs on the returned builder.
     */
    @Override
    public DeferredValue<JavaOutput> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        // A fresh Builder is created per call, so separate decodes never share field state.
        final Builder builder = new Builder();
        context.deserialize(codedIn, builder, Builder::setClassJar);
        context.deserialize(codedIn, builder, Builder::setCompileJar);
        context.deserialize(codedIn, builder, Builder::setHeaderCompilationJar);
        context.deserialize(codedIn, builder, Builder::setCompileJdeps);
        context.deserialize(codedIn, builder, Builder::setGeneratedClassJar);
        context.deserialize(codedIn, builder, Builder::setGeneratedSourceJar);
        context.deserialize(codedIn, builder, Builder::setNativeHeadersJar);
        context.deserialize(codedIn, builder, Builder::setManifestProto);
        context.deserialize(codedIn, builder, Builder::setJdeps);
        context.deserialize(codedIn, builder, Builder::setSourceJars);
        return builder;
    }
}
