/*
 * Serializes a TargetPatternPhaseValue by reading its six fields directly from memory, at offsets
 * looked up once per codec instance. It writes them in a fixed order: two label sets, two error
 * flags, the workspace name and a sorted set of directory names. Deserialization reads the same
 * six values in the same order and passes them to the constructor, so writer and reader share one
 * positional layout with no tags. Object values go through the context, and the flags are untagged
 * booleans.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableSet;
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

class TargetPatternPhaseValue_AutoCodec implements ObjectCodec<TargetPatternPhaseValue> {
  /**
   * Memory offsets of the private fields, resolved in the constructor and reused on every
   * serialize call, so the reflective field lookup runs only once per codec instance.
   */
  private final long targetLabels_offset;
  private final long testsToRunLabels_offset;
  private final long hasError_offset;
  private final long hasPostExpansionError_offset;
  private final long workspaceName_offset;
  private final long notSymlinkedInExecrootDirectories_offset;

  @SuppressWarnings("unchecked")
  TargetPatternPhaseValue_AutoCodec() {
    // Each lookup is wrapped on its own. If a field is renamed or removed, the codec fails at
    // construction with IllegalStateException instead of failing later while a value is half
    // written.
    try {
      targetLabels_offset = UnsafeProvider.getInstance().objectFieldOffset(TargetPatternPhaseValue.class.getDeclaredField("targetLabels"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      testsToRunLabels_offset = UnsafeProvider.getInstance().objectFieldOffset(TargetPatternPhaseValue.class.getDeclaredField("testsToRunLabels"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      hasError_offset = UnsafeProvider.getInstance().objectFieldOffset(TargetPatternPhaseValue.class.getDeclaredField("hasError"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      hasPostExpansionError_offset = UnsafeProvider.getInstance().objectFieldOffset(TargetPatternPhaseValue.class.getDeclaredField("hasPostExpansionError"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      workspaceName_offset = UnsafeProvider.getInstance().objectFieldOffset(TargetPatternPhaseValue.class.getDeclaredField("workspaceName"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      notSymlinkedInExecrootDirectories_offset = UnsafeProvider.getInstance().objectFieldOffset(TargetPatternPhaseValue.class.getDeclaredField("notSymlinkedInExecrootDirectories"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void serialize(SerializationContext context, TargetPatternPhaseValue input, CodedOutputStream codedOut) throws SerializationException, IOException {
    // Fields are read by offset rather than through accessors, so the bytes reflect the stored
    // field values. The raw ImmutableSet cast is unchecked, which the suppression covers.
    ImmutableSet<Label> unsafe_targetLabels = (ImmutableSet) UnsafeProvider.getInstance().getObject(input,targetLabels_offset);
    context.serialize(unsafe_targetLabels, codedOut);
    ImmutableSet<Label> unsafe_testsToRunLabels = (ImmutableSet) UnsafeProvider.getInstance().getObject(input,testsToRunLabels_offset);
    context.serialize(unsafe_testsToRunLabels, codedOut);
    boolean unsafe_hasError = UnsafeProvider.getInstance().getBoolean(input,hasError_offset);
    // writeBoolNoTag emits a single varint byte, 0 or 1, that readBool consumes at the same
    // position on the other side.
    codedOut.writeBoolNoTag(unsafe_hasError);
    boolean unsafe_hasPostExpansionError = UnsafeProvider.getInstance().getBoolean(input,hasPostExpansionError_offset);
    codedOut.writeBoolNoTag(unsafe_hasPostExpansionError);
    String unsafe_workspaceName = (String) UnsafeProvider.getInstance().getObject(input,workspaceName_offset);
    context.serialize(unsafe_workspaceName, codedOut);
    ImmutableSortedSet<String> unsafe_notSymlinkedInExecrootDirectories = (ImmutableSortedSet) UnsafeProvider.getInstance().getObject(input,notSymlinkedInExecrootDirectories_offset);
    context.serialize(unsafe_notSymlinkedInExecrootDirectories, codedOut);
  }

  @Override
  @SuppressWarnings("unchecked")
  public TargetPatternPhaseValue deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    // Reads must keep the exact order of serialize. For example, swapping the two flag reads would
    // quietly exchange hasError and hasPostExpansionError, since both are plain booleans and
    // nothing in the stream marks which is which.
    ImmutableSet<Label> targetLabels_ = (ImmutableSet<Label>) context.deserialize(codedIn);
    ImmutableSet<Label> testsToRunLabels_ = (ImmutableSet<Label>) context.deserialize(codedIn);
    boolean hasError_ = codedIn.readBool();
    boolean hasPostExpansionError_ = codedIn.readBool();
    String workspaceName_ = (String) context.deserialize(codedIn);
    ImmutableSortedSet<String> notSymlinkedInExecrootDirectories_ = (ImmutableSortedSet<String>) context.deserialize(codedIn);
    return new TargetPatternPhaseValue(targetLabels_, testsToRunLabels_, hasError_, hasPostExpansionError_, workspaceName_, notSymlinkedInExecrootDirectories_);
  }

  @Override
  public Class<TargetPatternPhaseValue> getEncodedClass() {
    return TargetPatternPhaseValue.class;
  }

}
