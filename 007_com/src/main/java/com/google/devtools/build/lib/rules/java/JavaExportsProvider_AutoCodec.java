/*
 * Converts a JavaExportsProvider to and from a serialized stream holding a single value, its
 * transitiveExports nested set of labels. The constructor resolves that field's offset once.
 * serialize reads the field through it and passes the set to the serialization context.
 * deserialize reads one value back and wraps it in a new provider.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class JavaExportsProvider_AutoCodec implements ObjectCodec<JavaExportsProvider> {
  // Field offset used to read the private field directly during serialization.
  private final long transitiveExports_offset;
  /**
   * If the transitiveExports field is missing, the IllegalStateException is raised here, when the
   * codec is built, rather than during serialization.
   */
  JavaExportsProvider_AutoCodec() {
    try {
      transitiveExports_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaExportsProvider.class.getDeclaredField("transitiveExports"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(SerializationContext context, JavaExportsProvider input, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The cast checks only that the object is a NestedSet; that its elements are Labels is not
    // checked at run time.
    NestedSet<Label> transitiveExports = (NestedSet<Label>) UnsafeProvider.getInstance().getObject(input, transitiveExports_offset);
    context.serialize(transitiveExports, codedOut);
  }
  @Override
  public JavaExportsProvider deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    NestedSet<Label> transitiveExports = (NestedSet<Label>) context.deserialize(codedIn);
    // The provider is rebuilt through its one-argument constructor, so whatever that constructor
    // does with its argument runs again on each decode.
    return new JavaExportsProvider(transitiveExports);
  }
  @Override
  public Class<JavaExportsProvider> getEncodedClass() {
    return JavaExportsProvider.class;
  }
}
