/*
 * Converts PrepareAnalysisPhaseValue instances to and from a coded protobuf stream as three
 * consecutive objects. These are the host configuration key, the list of target configuration keys
 * and the list of top-level configured target keys. The constructor resolves one offset per field,
 * serialize reads each field through its offset and writes it via the context, and deserialize
 * reads the three objects back and calls the three-argument constructor. The write order in
 * serialize and the read order in deserialize must stay identical, because deserialize matches
 * values by position alone.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class PrepareAnalysisPhaseValue_AutoCodec implements ObjectCodec<PrepareAnalysisPhaseValue> {
  /**
   * One offset per serialized field; each is looked up in its own try block, so the first missing
   * field throws at once.
   */
  private final long hostConfigurationKey_offset;
  private final long targetConfigurationKeys_offset;
  private final long topLevelCtKeys_offset;

  PrepareAnalysisPhaseValue_AutoCodec() {
    try {
      hostConfigurationKey_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  PrepareAnalysisPhaseValue.class.getDeclaredField("hostConfigurationKey"));
    } catch (NoSuchFieldException e) {
      // Wraps the reflective failure so construction stops with the original NoSuchFieldException
      // attached as the cause.
      throw new IllegalStateException(e);
    }
    try {
      targetConfigurationKeys_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  PrepareAnalysisPhaseValue.class.getDeclaredField("targetConfigurationKeys"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      topLevelCtKeys_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(PrepareAnalysisPhaseValue.class.getDeclaredField("topLevelCtKeys"));
      return;
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(
      SerializationContext context, PrepareAnalysisPhaseValue input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The first value in the stream; deserialize reads this position back as a
    // BuildConfigurationValue.Key.
    BuildConfigurationValue.Key hostConfigurationKey = (BuildConfigurationValue.Key) UnsafeProvider.getInstance()
        .getObject(input, hostConfigurationKey_offset);
    context.serialize(hostConfigurationKey, codedOut);
    // The second value; the cast checks only the outer ImmutableList type, not its elements.
    ImmutableList<BuildConfigurationValue.Key> targetConfigurationKeys =
        (ImmutableList<BuildConfigurationValue.Key>) UnsafeProvider.getInstance().getObject(input, targetConfigurationKeys_offset);
    context.serialize(targetConfigurationKeys, codedOut);
    ImmutableList<ConfiguredTargetKey> topLevelCtKeys = (ImmutableList<ConfiguredTargetKey>) UnsafeProvider.getInstance()
        .getObject(input, topLevelCtKeys_offset);
    context.serialize(topLevelCtKeys, codedOut);
  }
  @Override
  public PrepareAnalysisPhaseValue deserialize(
      DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    // Reads mirror the writes in serialize: host key, then target keys, then top-level keys. If
    // serialize wrote a list first, this cast would receive an ImmutableList and throw
    // ClassCastException.
    BuildConfigurationValue.Key hostConfigurationKey = (BuildConfigurationValue.Key) context.deserialize(codedIn);
    ImmutableList<BuildConfigurationValue.Key> targetConfigurationKeys =
        (ImmutableList<BuildConfigurationValue.Key>) context.deserialize(codedIn);
    ImmutableList<ConfiguredTargetKey> topLevelCtKeys = (ImmutableList<ConfiguredTargetKey>) context.deserialize(codedIn);
    return new PrepareAnalysisPhaseValue(hostConfigurationKey, targetConfigurationKeys, topLevelCtKeys);
  }
  @Override
  public Class<PrepareAnalysisPhaseValue> getEncodedClass() {
    return PrepareAnalysisPhaseValue.class;
  }
}
