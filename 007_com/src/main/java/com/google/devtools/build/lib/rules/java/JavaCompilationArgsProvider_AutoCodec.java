/*
 * Serializes a JavaCompilationArgsProvider as seven NestedSet fields and rebuilds it on
 * deserialization. The constructor resolves one VarHandle per private field through a private
 * lookup, and serialize writes the fields through those handles in a fixed order.
 * deserializeDeferred registers one Builder setter per field in the same order, and call then
 * passes the collected sets to the constructor. The stream carries values only, with no field
 * tags. The three sequences in the constructor, serialize and deserializeDeferred, plus the
 * constructor arguments in call, must therefore stay aligned.
 */
package com.google.devtools.build.lib.rules.java;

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

/** Serialization codec for {@link JavaCompilationArgsProvider}, reading its fields through var handles. */
class JavaCompilationArgsProvider_AutoCodec extends DeferredObjectCodec<JavaCompilationArgsProvider> {
  /**
   * Each handle reads one private NestedSet field of the provider. The handles are fixed at
   * construction and reused for every object serialized.
   */
  private final VarHandle runtimeJarsHandle;
  private final VarHandle directCompileTimeJarsHandle;
  private final VarHandle transitiveCompileTimeJarsHandle;
  private final VarHandle directFullCompileTimeJarsHandle;
  private final VarHandle transitiveFullCompileTimeJarsHandle;
  private final VarHandle compileTimeJavaDependencyArtifactsHandle;
  private final VarHandle directHeaderCompilationJarsHandle;

  JavaCompilationArgsProvider_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      // A refused private lookup makes the codec unusable, so it is turned into
      // IllegalStateException.
      lookup = MethodHandles.privateLookupIn(JavaCompilationArgsProvider.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // The raw NestedSet.class is the only class literal available, since generic parameters are
      // erased at runtime. Each field name must match the provider's declaration, or construction
      // fails with AssertionError.
      runtimeJarsHandle =
          lookup.findVarHandle(JavaCompilationArgsProvider.class, "runtimeJars", NestedSet.class);
      directCompileTimeJarsHandle =
          lookup.findVarHandle(JavaCompilationArgsProvider.class, "directCompileTimeJars", NestedSet.class);
      transitiveCompileTimeJarsHandle =
          lookup.findVarHandle(JavaCompilationArgsProvider.class, "transitiveCompileTimeJars", NestedSet.class);
      directFullCompileTimeJarsHandle =
          lookup.findVarHandle(JavaCompilationArgsProvider.class, "directFullCompileTimeJars", NestedSet.class);
      transitiveFullCompileTimeJarsHandle =
          lookup.findVarHandle(JavaCompilationArgsProvider.class, "transitiveFullCompileTimeJars", NestedSet.class);
      compileTimeJavaDependencyArtifactsHandle =
          lookup.findVarHandle(JavaCompilationArgsProvider.class, "compileTimeJavaDependencyArtifacts", NestedSet.class);
      directHeaderCompilationJarsHandle =
          lookup.findVarHandle(JavaCompilationArgsProvider.class, "directHeaderCompilationJars", NestedSet.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<JavaCompilationArgsProvider> getEncodedClass() {
    return JavaCompilationArgsProvider.class;
  }

  @Override
  public void serialize(SerializationContext context, JavaCompilationArgsProvider obj, CodedOutputStream codedOut)
          throws SerializationException, IOException {
    // The write order is the wire format. Because all seven values share one type, swapping two
    // lines here but not in deserializeDeferred would still compile and run. For example, runtime
    // jars would then land in directCompileTimeJars.
    context.serialize((NestedSet) runtimeJarsHandle.get(obj), codedOut);
    context.serialize((NestedSet) directCompileTimeJarsHandle.get(obj), codedOut);
    context.serialize((NestedSet) transitiveCompileTimeJarsHandle.get(obj), codedOut);
    context.serialize((NestedSet) directFullCompileTimeJarsHandle.get(obj), codedOut);
    context.serialize((NestedSet) transitiveFullCompileTimeJarsHandle.get(obj), codedOut);
    context.serialize((NestedSet) compileTimeJavaDependencyArtifactsHandle.get(obj), codedOut);
    context.serialize((NestedSet) directHeaderCompilationJarsHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
          throws SerializationException, IOException {
    // Each call reads the next value in stream order and binds it to the named setter. A value may
    // be delivered after this method returns, so the builder is returned unfinished.
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setRuntimeJars);
    context.deserialize(codedIn, builder, Builder::setDirectCompileTimeJars);
    context.deserialize(codedIn, builder, Builder::setTransitiveCompileTimeJars);
    context.deserialize(codedIn, builder, Builder::setDirectFullCompileTimeJars);
    context.deserialize(codedIn, builder, Builder::setTransitiveFullCompileTimeJars);
    context.deserialize(codedIn, builder, Builder::setCompileTimeJavaDependencyArtifacts);
    context.deserialize(codedIn, builder, Builder::setDirectHeaderCompilationJars);
    return builder;
  }

  /**
   * Holds the seven sets as they are delivered. A field stays null until its setter runs.
   */
  class Builder implements DeferredValue<JavaCompilationArgsProvider> {
    private NestedSet runtimeJars;
    private NestedSet directCompileTimeJars;
    private NestedSet transitiveCompileTimeJars;
    private NestedSet directFullCompileTimeJars;
    private NestedSet transitiveFullCompileTimeJars;
    private NestedSet compileTimeJavaDependencyArtifacts;
    private NestedSet directHeaderCompilationJars;

    /**
     * These setters are static and take the builder explicitly to match the (Builder, Object)
     * method reference that context.deserialize accepts. Each casts the delivered Object back to
     * NestedSet.
     */
    private static void setRuntimeJars(Builder builder, Object value) {
      builder.runtimeJars = (NestedSet) value;
    }

    private static void setDirectCompileTimeJars(Builder builder, Object value) {
      builder.directCompileTimeJars = (NestedSet) value;
    }

    private static void setTransitiveCompileTimeJars(Builder builder, Object value) {
      builder.transitiveCompileTimeJars = (NestedSet) value;
    }

    private static void setDirectFullCompileTimeJars(Builder builder, Object value) {
      builder.directFullCompileTimeJars = (NestedSet) value;
    }

    private static void setTransitiveFullCompileTimeJars(Builder builder, Object value) {
      builder.transitiveFullCompileTimeJars = (NestedSet) value;
    }

    private static void setCompileTimeJavaDependencyArtifacts(Builder builder, Object value) {
      builder.compileTimeJavaDependencyArtifacts = (NestedSet) value;
    }

    private static void setDirectHeaderCompilationJars(Builder builder, Object value) {
      builder.directHeaderCompilationJars = (NestedSet) value;
    }

    @Override
    public JavaCompilationArgsProvider call() {
      // Arguments must follow the provider constructor's parameter order. All are NestedSet, so a
      // mismatch would compile and silently swap sets.
      return new JavaCompilationArgsProvider(
              runtimeJars,
              directCompileTimeJars,
              transitiveCompileTimeJars,
              directFullCompileTimeJars,
              transitiveFullCompileTimeJars,
              compileTimeJavaDependencyArtifacts,
              directHeaderCompilationJars);
    }
  }
}
