/*
 * Converts PrepareAnalysisPhaseKey instances to and from a coded protobuf stream as four objects
 * in a fixed order: fragment classes, build options, the multiCpu string set and the label
 * collection. The constructor resolves an offset for each of the four fields once. serialize reads
 * the fields through those offsets and writes each one via the serialization context. deserialize
 * reads four objects in the same order and passes them to the four-argument constructor. Adding a
 * field means adding an offset, a write and a read at matching positions.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.analysis.config.BuildOptions;
import com.google.devtools.build.lib.analysis.config.FragmentClassSet;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.Collection;
import java.util.Set;

class PrepareAnalysisPhaseValue_PrepareAnalysisPhaseKey_AutoCodec
    implements ObjectCodec<PrepareAnalysisPhaseValue.PrepareAnalysisPhaseKey> {
  /**
   * Field offsets, all resolved by name in the constructor; all four fields must exist on
   * PrepareAnalysisPhaseKey or the constructor throws.
   */
  private final long fragments_offset;
  private final long options_offset;
  private final long multiCpu_offset;
  private final long labels_offset;

  PrepareAnalysisPhaseValue_PrepareAnalysisPhaseKey_AutoCodec() {
    try {
      fragments_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  PrepareAnalysisPhaseValue.PrepareAnalysisPhaseKey.class
                      .getDeclaredField("fragments"));
    } catch (NoSuchFieldException e) {
      // Each lookup has its own handler; the first missing field stops construction, so the
      // offsets after it are never assigned.
      throw new IllegalStateException(e);
    }
    try {
      options_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  PrepareAnalysisPhaseValue.PrepareAnalysisPhaseKey.class
                      .getDeclaredField("options"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      multiCpu_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  PrepareAnalysisPhaseValue.PrepareAnalysisPhaseKey.class
                      .getDeclaredField("multiCpu"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      labels_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  PrepareAnalysisPhaseValue.PrepareAnalysisPhaseKey.class
                      .getDeclaredField("labels"));
      return;
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(
      SerializationContext context, PrepareAnalysisPhaseValue.PrepareAnalysisPhaseKey input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The order of writes here fixes the stream layout: fragments, options, multiCpu, labels.
    FragmentClassSet fragments = (FragmentClassSet) UnsafeProvider.getInstance()
        .getObject(input, fragments_offset);
    context.serialize(fragments, codedOut);
    BuildOptions options = (BuildOptions) UnsafeProvider.getInstance().getObject(input, options_offset);
    context.serialize(options, codedOut);
    // multiCpu and labels are written as whatever Set and Collection implementations the key
    // holds, so the context must support those runtime types.
    Set<String> multiCpu = (Set<String>) UnsafeProvider.getInstance().getObject(input, multiCpu_offset);
    context.serialize(multiCpu, codedOut);
    Collection<Label> labels = (Collection<Label>) UnsafeProvider.getInstance().getObject(input, labels_offset);
    context.serialize(labels, codedOut);
  }
  @Override
  public PrepareAnalysisPhaseValue.PrepareAnalysisPhaseKey deserialize(
      DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    // Positions must match serialize. For example, reading options first would hand a
    // FragmentClassSet to the BuildOptions cast and throw ClassCastException.
    FragmentClassSet fragments = (FragmentClassSet) context.deserialize(codedIn);
    BuildOptions options = (BuildOptions) context.deserialize(codedIn);
    // These generic casts check only the outer Set and Collection types; element types such as
    // String and Label are not verified here.
    Set<String> multiCpu = (Set<String>) context.deserialize(codedIn);
    Collection<Label> labels = (Collection<Label>) context.deserialize(codedIn);
    return new PrepareAnalysisPhaseValue.PrepareAnalysisPhaseKey(fragments, options, multiCpu, labels);
  }
  @Override
  public Class<PrepareAnalysisPhaseValue.PrepareAnalysisPhaseKey> getEncodedClass() {
    return PrepareAnalysisPhaseValue.PrepareAnalysisPhaseKey.class;
  }
}
