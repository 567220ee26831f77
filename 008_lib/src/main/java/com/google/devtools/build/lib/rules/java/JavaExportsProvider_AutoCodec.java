/*
 * Serializes and deserializes JavaExportsProvider objects, whose only encoded state is the
 * transitiveExports nested set of labels. The constructor resolves that field's memory offset
 * once, serialize reads the field straight from the object at that offset, and deserialize
 * rebuilds the provider through its public constructor. The stream holds a single presence flag,
 * followed by the NestedSet encoding only when the flag is true, so the writer and reader must
 * keep this order in step.
 */
package com.google.devtools.build.lib.rules.java;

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

// CHECKSTYLE.OFF: IllegalImport
class JavaExportsProvider_AutoCodec implements ObjectCodec<JavaExportsProvider> {
  /**
   * Offset of JavaExportsProvider.transitiveExports, fixed for the life of this codec and reused
   * for every serialize call.
   */
  private final long transitiveExports_offset;
JavaExportsProvider_AutoCodec() {
    try {
      // The field is looked up by its exact name, so renaming or removing it makes constructing
      // this codec fail with IllegalStateException rather than encoding the wrong data.
      transitiveExports_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.rules.java.JavaExportsProvider.class.getDeclaredField("transitiveExports"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @SuppressWarnings("unused")
  @Override
  public void serialize(
      SerializationContext context, JavaExportsProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    NestedSet<com.google.devtools.build.lib.cmdline.Label> transitiveExports = (NestedSet<com.google.devtools.build.lib.cmdline.Label>) UnsafeProvider.getInstance().getObject(input, transitiveExports_offset);
    // A null set writes only false; a non-null set writes true and then the full NestedSet
    // encoding.
    if (transitiveExports != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<com.google.devtools.build.lib.cmdline.Label> transitiveExports_codec = new NestedSetCodec<>();
      transitiveExports_codec.serialize(context, transitiveExports, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public JavaExportsProvider deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    @SuppressWarnings("uninitialized") NestedSet<com.google.devtools.build.lib.cmdline.Label> transitiveExports = null;
    // A false flag leaves transitiveExports null, so a provider serialized with a null set comes
    // back with a null set.
    if (codedIn.readBool()) {
      NestedSetCodec<com.google.devtools.build.lib.cmdline.Label> transitiveExports_codec = new NestedSetCodec<>();
      transitiveExports = transitiveExports_codec.deserialize(context, codedIn);
    }
    return new JavaExportsProvider(transitiveExports);
  }

  @Override
  public Class<JavaExportsProvider> getEncodedClass() {
    return JavaExportsProvider.class;
  }
}
// CHECKSTYLE.ON: IllegalImport
