/*
 * Converts a JavaGenJarsProvider to and from a serialized stream of seven values in a fixed order:
 * one boolean followed by six object values. The constructor resolves one field offset per field,
 * once. serialize reads each field through its offset, writes the boolean straight onto the output
 * stream and hands the others to the serialization context. deserialize reads them back in the
 * same order and passes them to the provider's constructor. Nothing in the stream labels the
 * values, so both methods and the constructor call must keep the same order.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class JavaGenJarsProvider_AutoCodec implements ObjectCodec<JavaGenJarsProvider> {
  // Field offsets used to read the private fields directly during serialization.
  private final long usesAnnotationProcessing_offset;
  private final long genClassJar_offset;
  private final long genSourceJar_offset;
  private final long processorClasspath_offset;
  private final long processorClassNames_offset;
  private final long transitiveGenClassJars_offset;
  private final long transitiveGenSourceJars_offset;
  /**
   * Seven lookups, each of which fails with IllegalStateException if the named field does not
   * exist on JavaGenJarsProvider.
   */
  JavaGenJarsProvider_AutoCodec() {
    try {
      usesAnnotationProcessing_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaGenJarsProvider.class.getDeclaredField("usesAnnotationProcessing"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      genClassJar_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaGenJarsProvider.class.getDeclaredField("genClassJar"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      genSourceJar_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaGenJarsProvider.class.getDeclaredField("genSourceJar"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      processorClasspath_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaGenJarsProvider.class.getDeclaredField("processorClasspath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      processorClassNames_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaGenJarsProvider.class.getDeclaredField("processorClassNames"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      transitiveGenClassJars_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaGenJarsProvider.class.getDeclaredField("transitiveGenClassJars"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      transitiveGenSourceJars_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaGenJarsProvider.class.getDeclaredField("transitiveGenSourceJars"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(SerializationContext context, JavaGenJarsProvider input, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The flag is a primitive boolean field, so it is read with getBoolean at its offset, not
    // getObject.
    boolean usesAnnotationProcessing = UnsafeProvider.getInstance().getBoolean(input, usesAnnotationProcessing_offset);
    // writeBoolNoTag writes the bare value as a one-byte varint with no protobuf field tag. It
    // bypasses the context, so the reader must take it with a matching raw read before any context
    // value.
    codedOut.writeBoolNoTag(usesAnnotationProcessing);
    // genClassJar and genSourceJar are both Artifacts, so swapping them on one side only would
    // still compile and run while exchanging the two jars.
    Artifact genClassJar = (Artifact) UnsafeProvider.getInstance().getObject(input, genClassJar_offset);
    context.serialize(genClassJar, codedOut);
    Artifact genSourceJar = (Artifact) UnsafeProvider.getInstance().getObject(input, genSourceJar_offset);
    context.serialize(genSourceJar, codedOut);
    NestedSet<Artifact> processorClasspath = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, processorClasspath_offset);
    context.serialize(processorClasspath, codedOut);
    // processorClasspath holds Artifacts and processorClassNames holds Strings. Both casts check
    // only the raw NestedSet type at run time, so mixing them up would not be caught here.
    NestedSet<String> processorClassNames = (NestedSet<String>) UnsafeProvider.getInstance().getObject(input, processorClassNames_offset);
    context.serialize(processorClassNames, codedOut);
    NestedSet<Artifact> transitiveGenClassJars = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, transitiveGenClassJars_offset);
    context.serialize(transitiveGenClassJars, codedOut);
    NestedSet<Artifact> transitiveGenSourceJars = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, transitiveGenSourceJars_offset);
    context.serialize(transitiveGenSourceJars, codedOut);
  }
  @Override
  public JavaGenJarsProvider deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    boolean usesAnnotationProcessing = codedIn.readBool();
    Artifact genClassJar = (Artifact) context.deserialize(codedIn);
    Artifact genSourceJar = (Artifact) context.deserialize(codedIn);
    NestedSet<Artifact> processorClasspath = (NestedSet<Artifact>) context.deserialize(codedIn);
    NestedSet<String> processorClassNames = (NestedSet<String>) context.deserialize(codedIn);
    NestedSet<Artifact> transitiveGenClassJars = (NestedSet<Artifact>) context.deserialize(codedIn);
    NestedSet<Artifact> transitiveGenSourceJars = (NestedSet<Artifact>) context.deserialize(codedIn);
    // The argument order must match JavaGenJarsProvider's constructor. processorClasspath,
    // transitiveGenClassJars and transitiveGenSourceJars share the type NestedSet of Artifact, so
    // the compiler cannot catch a swap among them.
    return new JavaGenJarsProvider(usesAnnotationProcessing, genClassJar, genSourceJar, processorClasspath, processorClassNames, transitiveGenClassJars, transitiveGenSourceJars);
  }
  /**
   * Returns JavaGenJarsProvider, the class on which the seven offsets were resolved.
   */
  @Override
  public Class<JavaGenJarsProvider> getEncodedClass() {
    return JavaGenJarsProvider.class;
  }
}
