/*
 * Serializes and rebuilds JavaRuleOutputJarsProvider.JavaOutput by reading its ten private fields
 * through VarHandles resolved once in the constructor. serialize writes nine Artifact fields and
 * then the sourceJars NestedSet through the serialization context, in a fixed order.
 * deserializeDeferred reads the ten values back in that same order, routing each to a matching
 * static setter on a Builder. The Builder's call method then constructs the JavaOutput from the
 * collected values. Because nine of the ten values are Artifacts, a swap among them in the write
 * order, the read order or the constructor argument order raises no error and simply moves a jar
 * into the wrong field.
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

// CHECKSTYLE.OFF: LineLength
// CHECKSTYLE.OFF: VariableDeclarationUsageDistance
// CHECKSTYLE.OFF: UnnecessaryParentheses
/** AutoCodec for {@link JavaRuleOutputJarsProvider.JavaOutput}. */
@SuppressWarnings("unchecked")
class JavaRuleOutputJarsProvider_JavaOutput_AutoCodec
        extends DeferredObjectCodec<JavaRuleOutputJarsProvider.JavaOutput> {
    /**
     * One handle per serialized field, listed in wire order. All are final and set only in the
     * constructor.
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

    JavaRuleOutputJarsProvider_JavaOutput_AutoCodec() {

        MethodHandles.Lookup lookup;

        try {
            // privateLookupIn grants access to the private fields of JavaOutput. An
            // IllegalAccessException here is rethrown as IllegalStateException, so the codec
            // cannot be constructed.
            lookup = MethodHandles.privateLookupIn(
                    JavaRuleOutputJarsProvider.JavaOutput.class, MethodHandles.lookup());
            MethodHandles.privateLookupIn(
                    Record.class, MethodHandles.lookup());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }

        try {
            // Each lookup must match the field name and its exact declared type: Artifact for the
            // first nine and NestedSet for sourceJars. A renamed or retyped field surfaces as an
            // AssertionError when the codec is constructed, not during serialization.
            classJarHandle = lookup.findVarHandle(
                    JavaRuleOutputJarsProvider.JavaOutput.class, "classJar", Artifact.class);
            compileJarHandle = lookup.findVarHandle(
                    JavaRuleOutputJarsProvider.JavaOutput.class, "compileJar", Artifact.class);
            headerCompilationJarHandle = lookup.findVarHandle(
                    JavaRuleOutputJarsProvider.JavaOutput.class, "headerCompilationJar", Artifact.class);
            compileJdepsHandle = lookup.findVarHandle(
                    JavaRuleOutputJarsProvider.JavaOutput.class, "compileJdeps", Artifact.class);
            generatedClassJarHandle = lookup.findVarHandle(
                    JavaRuleOutputJarsProvider.JavaOutput.class, "generatedClassJar", Artifact.class);
            generatedSourceJarHandle = lookup.findVarHandle(
                    JavaRuleOutputJarsProvider.JavaOutput.class, "generatedSourceJar", Artifact.class);
            nativeHeadersJarHandle = lookup.findVarHandle(
                    JavaRuleOutputJarsProvider.JavaOutput.class, "nativeHeadersJar", Artifact.class);
            manifestProtoHandle = lookup.findVarHandle(
                    JavaRuleOutputJarsProvider.JavaOutput.class, "manifestProto", Artifact.class);
            jdepsHandle = lookup.findVarHandle(
                    JavaRuleOutputJarsProvider.JavaOutput.class, "jdeps", Artifact.class);
            sourceJarsHandle = lookup.findVarHandle(
                    JavaRuleOutputJarsProvider.JavaOutput.class, "sourceJars", NestedSet.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Class<JavaRuleOutputJarsProvider.JavaOutput> getEncodedClass() {
        return JavaRuleOutputJarsProvider.JavaOutput.class;
    }

    @Override
    public void serialize(SerializationContext context, JavaRuleOutputJarsProvider.JavaOutput obj, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        // Values are emitted in this order: classJar, compileJar, headerCompilationJar,
        // compileJdeps, generatedClassJar, generatedSourceJar, nativeHeadersJar, manifestProto,
        // jdeps, sourceJars. The tenth position is the only one with a different type, so it is
        // the only place where a misplaced read would be caught by a cast.
        context.serialize((Artifact) classJarHandle.get(obj), codedOut);
        context.serialize((Artifact) compileJarHandle.get(obj), codedOut);
        context.serialize((Artifact) headerCompilationJarHandle.get(obj), codedOut);
        context.serialize((Artifact) compileJdepsHandle.get(obj), codedOut);
        context.serialize((Artifact) generatedClassJarHandle.get(obj), codedOut);
        context.serialize((Artifact) generatedSourceJarHandle.get(obj), codedOut);
        context.serialize((Artifact) nativeHeadersJarHandle.get(obj), codedOut);
        context.serialize((Artifact) manifestProtoHandle.get(obj), codedOut);
        context.serialize((Artifact) jdepsHandle.get(obj), codedOut);
        context.serialize((NestedSet) sourceJarsHandle.get(obj), codedOut);
    }

    @Override
    public DeferredValue deserializeDeferred(
            AsyncDeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        // The context hands each decoded value to a setter instead of returning it. The values are
        // therefore gathered on a Builder, and the JavaOutput is created only when the returned
        // Builder's call method runs.
        Builder builder = new Builder();
        // Each call takes the next value from the stream. For example, the fourth value goes to
        // compileJdeps and the tenth to sourceJars, matching the fourth and tenth writes in
        // serialize. Adding a field means adding a write, a read at the same position, a Builder
        // field, a setter and a constructor argument.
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

    /**
     * Holds the ten decoded values between deserializeDeferred and call, with one field per
     * serialized value.
     */
    class Builder implements DeferredValue<JavaRuleOutputJarsProvider.JavaOutput> {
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
         * Setters accept Object because the context delivers untyped values. The cast throws
         * ClassCastException if the value has another class.
         */
        @SuppressWarnings("unused")
        private static void setClassJar(Builder builder, Object classJar) {
            builder.classJar = (Artifact) classJar;
        }

        @SuppressWarnings("unused")
        private static void setCompileJar(Builder builder, Object compileJar) {
            builder.compileJar = (Artifact) compileJar;
        }

        @SuppressWarnings("unused")
        private static void setHeaderCompilationJar(Builder builder, Object headerCompilationJar) {
            builder.headerCompilationJar = (Artifact) headerCompilationJar;
        }

        @SuppressWarnings("unused")
        private static void setCompileJdeps(Builder builder, Object compileJdeps) {
            builder.compileJdeps = (Artifact) compileJdeps;
        }

        @SuppressWarnings("unused")
        private static void setGeneratedClassJar(Builder builder, Object generatedClassJar) {
            builder.generatedClassJar = (Artifact) generatedClassJar;
        }

        @SuppressWarnings("unused")
        private static void setGeneratedSourceJar(Builder builder, Object generatedSourceJar) {
            builder.generatedSourceJar = (Artifact) generatedSourceJar;
        }

        @SuppressWarnings("unused")
        private static void setNativeHeadersJar(Builder builder, Object nativeHeadersJar) {
            builder.nativeHeadersJar = (Artifact) nativeHeadersJar;
        }

        @SuppressWarnings("unused")
        private static void setManifestProto(Builder builder, Object manifestProto) {
            builder.manifestProto = (Artifact) manifestProto;
        }

        @SuppressWarnings("unused")
        private static void setJdeps(Builder builder, Object jdeps) {
            builder.jdeps = (Artifact) jdeps;
        }

        @SuppressWarnings("unused")
        private static void setSourceJars(Builder builder, Object sourceJars) {
            // The raw cast checks only that the value is a NestedSet; its element type is not
            // checked.
            builder.sourceJars = (NestedSet) sourceJars;
        }

        @Override
        public JavaRuleOutputJarsProvider.JavaOutput call() {
            // Arguments are passed by position and must follow the JavaOutput constructor's
            // parameter order, which here is also the wire order.
            return new JavaRuleOutputJarsProvider.JavaOutput(
                    classJar,
                    compileJar,
                    headerCompilationJar,
                    compileJdeps,
                    generatedClassJar,
                    generatedSourceJar,
                    nativeHeadersJar,
                    manifestProto,
                    jdeps,
                    sourceJars
            );
        }
    }
}
// CHECKSTYLE.ON: LineLength
// CHECKSTYLE.ON: VariableDeclarationUsageDistance
// CHECKSTYLE.ON: UnnecessaryParentheses
