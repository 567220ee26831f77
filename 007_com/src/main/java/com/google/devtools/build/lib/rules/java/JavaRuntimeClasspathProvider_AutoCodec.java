/*
 * Serializes a JavaRuntimeClasspathProvider as one nested set of artifacts, its runtime classpath.
 * The codec looks up the private field's memory offset when it is constructed and reads the field
 * through that offset when writing. On reading, it deserializes one value through the context and
 * passes it to the provider's constructor.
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

/** Auto-generated codec for {@link JavaRuntimeClasspathProvider}. */
class JavaRuntimeClasspathProvider_AutoCodec implements ObjectCodec<JavaRuntimeClasspathProvider> {
  /**
   * Holds the field offset so that each serialize call avoids a reflective lookup.
   */
  private final long runtimeClasspath_offset;
  JavaRuntimeClasspathProvider_AutoCodec() {
    try {
      // A missing runtimeClasspath field surfaces here as IllegalStateException, at codec
      // construction rather than at the first serialize.
      runtimeClasspath_offset =  UnsafeProvider.getInstance().objectFieldOffset(JavaRuntimeClasspathProvider.class.getDeclaredField("runtimeClasspath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, JavaRuntimeClasspathProvider input, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The raw read ignores field visibility; the cast assumes the field at this offset still has
    // type NestedSet.
    NestedSet<Artifact> unsafe_runtimeClasspath = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, runtimeClasspath_offset);
    context.serialize(unsafe_runtimeClasspath, codedOut);
  }

  @Override
  public JavaRuntimeClasspathProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // One read matches the one write; the nested set's own encoding is left to the context.
    NestedSet<Artifact> runtimeClasspath_ = (NestedSet<Artifact>) context.deserialize(codedIn);
    return new JavaRuntimeClasspathProvider(runtimeClasspath_);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Class<JavaRuntimeClasspathProvider> getEncodedClass() {
    return (Class<JavaRuntimeClasspathProvider>) (Class<?>) JavaRuntimeClasspathProvider.class;
  }
}
