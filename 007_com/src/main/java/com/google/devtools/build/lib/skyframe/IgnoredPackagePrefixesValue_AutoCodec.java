/*
 * Converts IgnoredPackagePrefixesValue instances to and from a coded protobuf stream through a
 * serialization context. The constructor finds the memory offset of the private patterns field
 * once. serialize then reads that field directly through the offset and hands the set to the
 * context. deserialize reads one object back and rebuilds the value through the of factory.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class IgnoredPackagePrefixesValue_AutoCodec implements ObjectCodec<IgnoredPackagePrefixesValue> {
  /**
   * Offset of the patterns field within an IgnoredPackagePrefixesValue, fixed at construction and
   * reused by every serialize call.
   */
  private final long patterns_offset;

  IgnoredPackagePrefixesValue_AutoCodec() {
    try {
      patterns_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(IgnoredPackagePrefixesValue.class.getDeclaredField("patterns"));
      return;
    } catch (NoSuchFieldException e) {
      // If the patterns field is renamed or removed, creating the codec fails here rather than on
      // first use, and the NoSuchFieldException is kept as the cause.
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(
      SerializationContext context, IgnoredPackagePrefixesValue input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ImmutableSet<PathFragment> patterns = (ImmutableSet<PathFragment>) UnsafeProvider.getInstance()
        .getObject(input, patterns_offset);
    context.serialize(patterns, codedOut);
  }
  @Override
  public IgnoredPackagePrefixesValue deserialize(
      DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    // The cast checks only that the object is an ImmutableSet; element types are not checked at
    // this point.
    ImmutableSet<PathFragment> patterns = (ImmutableSet<PathFragment>) context.deserialize(codedIn);
    return IgnoredPackagePrefixesValue.of(patterns);
  }
  @Override
  public Class<IgnoredPackagePrefixesValue> getEncodedClass() {
    return IgnoredPackagePrefixesValue.class;
  }
}
