/*
 * Serializes a JavaRuntimeClasspathProvider as its single runtimeClasspath nested set of
 * artifacts, preceded by a presence flag. The constructor resolves the field offset, and serialize
 * reads the private field by it and hands a non-null set to NestedSetCodec. deserialize reads the
 * flag, decodes the set with NestedSetCodec or leaves it null, and calls the provider's
 * constructor.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Auto-generated codec for {@link com.google.devtools.build.lib.rules.java.JavaRuntimeClasspathProvider}.
 */
class JavaRuntimeClasspathProvider_AutoCodec implements ObjectCodec<JavaRuntimeClasspathProvider> {
  private final long runtimeClasspath_offset;
  JavaRuntimeClasspathProvider_AutoCodec() {
    try {
      // Throws IllegalStateException at construction if the class has no field named
      // runtimeClasspath.
      runtimeClasspath_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaRuntimeClasspathProvider.class.getDeclaredField("runtimeClasspath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(SerializationContext context, JavaRuntimeClasspathProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Read by offset, so the field need not be reachable through an accessor.
    NestedSet<Artifact> runtimeClasspath = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, runtimeClasspath_offset);
    if (runtimeClasspath != null) {
      codedOut.writeBoolNoTag(true);
      // This class writes only the flag; everything after it in the stream is NestedSetCodec's
      // format, which deserialize reads back with its own NestedSetCodec.
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      nestedSetCodec.serialize(context, runtimeClasspath, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }
  @Override
  public JavaRuntimeClasspathProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    NestedSet<Artifact> runtimeClasspath;
    // The flag must be consumed before NestedSetCodec reads, matching the order serialize wrote
    // them.
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      runtimeClasspath = nestedSetCodec.deserialize(context, codedIn);
    } else {
      // A false flag means the field was null when written, so the provider is constructed with a
      // null classpath.
      runtimeClasspath = null;
    }
    return new JavaRuntimeClasspathProvider(runtimeClasspath);
  }
  @Override
  public Class<JavaRuntimeClasspathProvider> getEncodedClass() {
    return JavaRuntimeClasspathProvider.class;
  }
}
