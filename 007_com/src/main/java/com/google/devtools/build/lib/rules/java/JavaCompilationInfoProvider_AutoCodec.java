/*
 * Serializes a JavaCompilationInfoProvider as four NestedSet fields and rebuilds it on
 * deserialization. The constructor resolves a VarHandle for each private field through a private
 * lookup. serialize writes the fields through these handles in a fixed order, and
 * deserializeDeferred binds the same positions to Builder setters. call builds the provider once
 * the values are in. Since the stream holds bare values without names, the order in serialize,
 * deserializeDeferred and call must match.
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

/** Serialization codec for {@link JavaCompilationInfoProvider}, reading its fields through var handles. */
class JavaCompilationInfoProvider_AutoCodec extends DeferredObjectCodec<JavaCompilationInfoProvider> {
  /**
   * The handle targets the field literally named getJavacOpts, and the name string must match that
   * declaration exactly.
   */
  private final VarHandle getJavacOptsHandle;
  private final VarHandle runtimeClasspathHandle;
  private final VarHandle compilationClasspathHandle;
  private final VarHandle bootClasspathHandle;

  JavaCompilationInfoProvider_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      // A refused private lookup makes the codec unusable, so it is reported as
      // IllegalStateException.
      lookup = MethodHandles.privateLookupIn(JavaCompilationInfoProvider.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // The raw NestedSet.class is the only class literal available because of erasure. A missing
      // or mistyped field fails construction with AssertionError.
      getJavacOptsHandle =
          lookup.findVarHandle(JavaCompilationInfoProvider.class, "getJavacOpts", NestedSet.class);
      runtimeClasspathHandle =
          lookup.findVarHandle(JavaCompilationInfoProvider.class, "runtimeClasspath", NestedSet.class);
      compilationClasspathHandle =
          lookup.findVarHandle(JavaCompilationInfoProvider.class, "compilationClasspath", NestedSet.class);
      bootClasspathHandle =
          lookup.findVarHandle(JavaCompilationInfoProvider.class, "bootClasspath", NestedSet.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<JavaCompilationInfoProvider> getEncodedClass() {
    return JavaCompilationInfoProvider.class;
  }

  @Override
  public void serialize(SerializationContext context, JavaCompilationInfoProvider obj, CodedOutputStream codedOut)
          throws SerializationException, IOException {
    // These four writes define the wire order: getJavacOpts, runtimeClasspath,
    // compilationClasspath, then bootClasspath. deserializeDeferred reads the values back
    // positionally in that same sequence.
    context.serialize((NestedSet) getJavacOptsHandle.get(obj), codedOut);
    context.serialize((NestedSet) runtimeClasspathHandle.get(obj), codedOut);
    context.serialize((NestedSet) compilationClasspathHandle.get(obj), codedOut);
    context.serialize((NestedSet) bootClasspathHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
          throws SerializationException, IOException {
    Builder builder = new Builder();
    // Each call consumes the next value in the stream and binds it to the setter at the same
    // position. Values may arrive after this method returns.
    context.deserialize(codedIn, builder, Builder::setGetJavacOpts);
    context.deserialize(codedIn, builder, Builder::setRuntimeClasspath);
    context.deserialize(codedIn, builder, Builder::setCompilationClasspath);
    context.deserialize(codedIn, builder, Builder::setBootClasspath);
    return builder;
  }

  class Builder implements DeferredValue<JavaCompilationInfoProvider> {
    private NestedSet getJavacOpts;
    private NestedSet runtimeClasspath;
    private NestedSet compilationClasspath;
    private NestedSet bootClasspath;

    /**
     * Static with an explicit builder parameter to fit the (Builder, Object) shape taken by
     * context.deserialize. The setter casts the delivered Object to NestedSet.
     */
    private static void setGetJavacOpts(Builder builder, Object value) {
      builder.getJavacOpts = (NestedSet) value;
    }

    private static void setRuntimeClasspath(Builder builder, Object value) {
      builder.runtimeClasspath = (NestedSet) value;
    }

    private static void setCompilationClasspath(Builder builder, Object value) {
      builder.compilationClasspath = (NestedSet) value;
    }

    private static void setBootClasspath(Builder builder, Object value) {
      builder.bootClasspath = (NestedSet) value;
    }

    @Override
    public JavaCompilationInfoProvider call() {
      // Arguments must match the provider constructor's parameter order. All four are NestedSet,
      // so a swap would compile and misplace classpaths.
      return new JavaCompilationInfoProvider(
              getJavacOpts,
              runtimeClasspath,
              compilationClasspath,
              bootClasspath);
    }
  }
}
