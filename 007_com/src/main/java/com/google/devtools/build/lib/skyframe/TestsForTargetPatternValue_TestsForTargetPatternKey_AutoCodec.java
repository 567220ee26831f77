/*
 * Serializes a TestsForTargetPatternKey as its single field, a sorted set of labels. The set is
 * read at a memory offset found in the constructor and written through the serialization context.
 * Deserialization reads that set back and passes it to the constructor.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableSortedSet;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class TestsForTargetPatternValue_TestsForTargetPatternKey_AutoCodec implements ObjectCodec<TestsForTargetPatternValue.TestsForTargetPatternKey> {
  /**
   * Offset of the targets field, fixed for each codec instance. If the field is missing,
   * construction throws IllegalStateException wrapping the NoSuchFieldException.
   */
  private final long targets_offset;

  @SuppressWarnings("unchecked")
  TestsForTargetPatternValue_TestsForTargetPatternKey_AutoCodec() {
    try {
      targets_offset = UnsafeProvider.getInstance().objectFieldOffset(TestsForTargetPatternValue.TestsForTargetPatternKey.class.getDeclaredField("targets"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void serialize(SerializationContext context, TestsForTargetPatternValue.TestsForTargetPatternKey input, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The raw ImmutableSortedSet cast is unchecked: element types are not verified here, and the
    // matching read in deserialize checks only the collection type, not the Label elements.
    ImmutableSortedSet<Label> unsafe_targets = (ImmutableSortedSet) UnsafeProvider.getInstance().getObject(input,targets_offset);
    context.serialize(unsafe_targets, codedOut);
  }

  @Override
  @SuppressWarnings("unchecked")
  public TestsForTargetPatternValue.TestsForTargetPatternKey deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    ImmutableSortedSet<Label> targets_ = (ImmutableSortedSet<Label>) context.deserialize(codedIn);
    return new TestsForTargetPatternValue.TestsForTargetPatternKey(targets_);
  }

  @Override
  public Class<TestsForTargetPatternValue.TestsForTargetPatternKey> getEncodedClass() {
    return TestsForTargetPatternValue.TestsForTargetPatternKey.class;
  }

}
