/*
 * Encodes and decodes a PrepareDepsOfPatternsValue by its list of target pattern keys. serialize
 * writes a presence flag, the element count and then each key through the shared context.
 * deserialize reads the flag and the count, decodes that many keys into a new immutable list, and
 * passes the list to the class's constructor.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class PrepareDepsOfPatternsValue_AutoCodec implements ObjectCodec<PrepareDepsOfPatternsValue> {
  private final long targetPatternKeys_offset;
  PrepareDepsOfPatternsValue_AutoCodec() {
    try {
      this.targetPatternKeys_offset = UnsafeProvider.getInstance().objectFieldOffset(
          PrepareDepsOfPatternsValue.class.getDeclaredField("targetPatternKeys"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void serialize(SerializationContext context, PrepareDepsOfPatternsValue input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    ImmutableList<TargetPatternValue.TargetPatternKey> targetPatternKeys = (ImmutableList) (
        ImmutableList<TargetPatternValue.TargetPatternKey>) UnsafeProvider.getInstance().getObject(
        input, this.targetPatternKeys_offset);
    // A null list is written as just false, and an empty list as true followed by a count of 0, so
    // the two stay distinct after decoding.
    if (targetPatternKeys != null) {
      codedOut.writeBoolNoTag(true);
      // Example: two keys produce true, 2, and then the two encoded keys; deserialize relies on
      // this count to know how many entries to decode.
      codedOut.writeInt32NoTag(Iterables.size(targetPatternKeys));
      for (TargetPatternValue.TargetPatternKey value : targetPatternKeys) {
        context.serialize(value, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public PrepareDepsOfPatternsValue deserialize(DeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException {
    ImmutableList<TargetPatternValue.TargetPatternKey> targetPatternKeys = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<TargetPatternValue.TargetPatternKey> targetPatternKeysBuilder =
          new ImmutableList.Builder<>();
      // The count read here must match the number of keys written, since nothing else marks the
      // end of the list.
      int targetPatternKeysLength = codedIn.readInt32();
      for (int i = 0; i < targetPatternKeysLength; ++i) {
        TargetPatternValue.TargetPatternKey value =
            (TargetPatternValue.TargetPatternKey) context.deserialize(codedIn);
        targetPatternKeysBuilder.add(value);
      }
      // With a count of 0 the builder is never added to and builds an empty list, not null.
      targetPatternKeys = targetPatternKeysBuilder.build();
    }
    return new PrepareDepsOfPatternsValue(targetPatternKeys);
  }
  @Override
  public Class<PrepareDepsOfPatternsValue> getEncodedClass() {
    return PrepareDepsOfPatternsValue.class;
  }
}
