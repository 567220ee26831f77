/*
 * Encodes and decodes a PrepareDepsOfPatternsValue.TargetPatternSequence, made of a list of
 * pattern strings and an offset string. serialize writes the list as a presence flag, a count and,
 * for each element, its own presence flag and optional string, then writes the offset as a flagged
 * optional string. deserialize reads the same sequence and rebuilds the value through
 * TargetPatternSequence.create.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class PrepareDepsOfPatternsValue_TargetPatternSequence_AutoCodec
    implements ObjectCodec<PrepareDepsOfPatternsValue.TargetPatternSequence> {
  private final long patterns_offset;
  /**
   * Memory offset of the field named offset; not to be confused with the string stored in that
   * field.
   */
  private final long offset_offset;
  PrepareDepsOfPatternsValue_TargetPatternSequence_AutoCodec() {
    try {
      this.patterns_offset = UnsafeProvider.getInstance().objectFieldOffset(
          PrepareDepsOfPatternsValue.TargetPatternSequence.class.getDeclaredField("patterns"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.offset_offset = UnsafeProvider.getInstance().objectFieldOffset(
          PrepareDepsOfPatternsValue.TargetPatternSequence.class.getDeclaredField("offset"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void serialize(SerializationContext context,
      PrepareDepsOfPatternsValue.TargetPatternSequence input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ImmutableList<String> patterns = (ImmutableList) (ImmutableList<String>)
        UnsafeProvider.getInstance().getObject(input, this.patterns_offset);
    if (patterns != null) {
      codedOut.writeBoolNoTag(true);
      // Example: two patterns encode as true, 2, and then true and the string for each one, while
      // a null list encodes as false alone.
      codedOut.writeInt32NoTag(Iterables.size(patterns));
      for (String value : patterns) {
        // Each element carries its own presence flag, separate from the flag for the list as a
        // whole.
        if (value != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, value, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The offset is written after the whole list, so deserialize must finish reading every element
    // before it reads the offset flag.
    String offset = (String) (String) UnsafeProvider.getInstance().getObject(input,
        this.offset_offset);
    if (offset != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, offset, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public PrepareDepsOfPatternsValue.TargetPatternSequence deserialize(DeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException {
    ImmutableList<String> patterns = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> patternsBuilder = new ImmutableList.Builder<>();
      // Loops exactly the stored count; each pass reads one element flag and, when it is true, one
      // string.
      int patternsLength = codedIn.readInt32();
      for (int i = 0; i < patternsLength; ++i) {
        String value = null;
        if (codedIn.readBool()) {
          value = (String) (String)
          StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        patternsBuilder.add(value);
      }
      patterns = patternsBuilder.build();
    }
    String offset = null;
    if (codedIn.readBool()) {
      // A false flag leaves offset null, and create receives it as is.
      offset = (String) (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    // Built through the factory rather than a constructor, with the decoded list and offset.
    return PrepareDepsOfPatternsValue.TargetPatternSequence.create(patterns, offset);
  }
  @Override
  public Class<PrepareDepsOfPatternsValue.TargetPatternSequence> getEncodedClass() {
    return PrepareDepsOfPatternsValue.TargetPatternSequence.class;
  }
}
