/*
 * Encodes a JavaProtoLibraryAspectProvider as two values written through the serialization
 * context: its jars nested set, then its non-strict compilation arguments provider. Both are read
 * from private fields at memory offsets that the constructor looks up once, so serialize calls no
 * getters. Decoding reads the two values back in the same order and passes them to the provider's
 * constructor. Writes and reads must stay in step, because the stream holds no field names.
 */
package com.google.devtools.build.lib.rules.java.proto;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.rules.java.JavaCompilationArgsProvider;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class JavaProtoLibraryAspectProvider_AutoCodec implements ObjectCodec<JavaProtoLibraryAspectProvider> {
  /**
   * Offset of the "jars" field declared on JavaProtoLibraryAspectProvider.
   */
  private final long jars_offset;
  /**
   * Offset of the "nonStrictCompArgs" field on the same class.
   */
  private final long nonStrictCompArgs_offset;
  JavaProtoLibraryAspectProvider_AutoCodec() {
    try {
      jars_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(JavaProtoLibraryAspectProvider.class.getDeclaredField("jars"));
    } catch (NoSuchFieldException e) {
      // Each field is checked separately, and a missing one stops construction of the codec.
      throw new IllegalStateException(e);
    }
    try {
      nonStrictCompArgs_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(JavaProtoLibraryAspectProvider.class.getDeclaredField("nonStrictCompArgs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, JavaProtoLibraryAspectProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    NestedSet<Artifact> jars =
        (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, jars_offset);
    // Jars are written first; deserialize expects the nested set before the compilation arguments.
    context.serialize(jars, codedOut);
    JavaCompilationArgsProvider nonStrictCompArgs =
        (JavaCompilationArgsProvider)
            UnsafeProvider.getInstance().getObject(input, nonStrictCompArgs_offset);
    // The context encodes the whole JavaCompilationArgsProvider as one value, so this codec never
    // looks inside it.
    context.serialize(nonStrictCompArgs, codedOut);
  }

  @Override
  public JavaProtoLibraryAspectProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Read first to match the order that serialize writes.
    NestedSet<Artifact> jars =
        (NestedSet<Artifact>) context.deserialize(codedIn);
    JavaCompilationArgsProvider nonStrictCompArgs =
        (JavaCompilationArgsProvider) context.deserialize(codedIn);
    // The two decoded values go straight to the constructor, so a round trip keeps only these two
    // fields.
    return new JavaProtoLibraryAspectProvider(jars, nonStrictCompArgs);
  }

  @Override
  public Class<JavaProtoLibraryAspectProvider> getEncodedClass() {
    return JavaProtoLibraryAspectProvider.class;
  }
}
