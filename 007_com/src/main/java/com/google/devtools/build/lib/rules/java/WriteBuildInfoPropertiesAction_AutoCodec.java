/*
 * Encodes a WriteBuildInfoPropertiesAction as six values in a fixed order: inputs, primary output,
 * key translations, the volatile flag, the non-volatile flag and the timestamp formatter. Object
 * values go through the serialization context. The two flags are written as bare booleans on the
 * stream. Four fields are read at memory offsets that the constructor computes once, and the
 * primary output comes from its public getter. Decoding reads the same six values in the same
 * order and hands them to the action's constructor. Any change to the order must be made in
 * serialize and deserialize together.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class WriteBuildInfoPropertiesAction_AutoCodec
    implements ObjectCodec<WriteBuildInfoPropertiesAction> {
  private final long inputs_offset;
  private final long keyTranslations_offset;
  private final long includeVolatile_offset;
  private final long includeNonVolatile_offset;
  private final long timestampFormatter_offset;

  /**
   * Each offset is resolved in its own try block. If any field is missing, an
   * IllegalStateException ends construction before that offset is assigned.
   */
  WriteBuildInfoPropertiesAction_AutoCodec() {
    try {
      // The inputs field is looked up on AbstractAction because getDeclaredField finds only fields
      // that the class itself declares, not inherited ones.
      inputs_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AbstractAction.class.getDeclaredField("inputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      keyTranslations_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  WriteBuildInfoPropertiesAction.class.getDeclaredField("keyTranslations"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      includeVolatile_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  WriteBuildInfoPropertiesAction.class.getDeclaredField("includeVolatile"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      includeNonVolatile_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  WriteBuildInfoPropertiesAction.class.getDeclaredField("includeNonVolatile"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      timestampFormatter_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  WriteBuildInfoPropertiesAction.class.getDeclaredField("timestampFormatter"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, WriteBuildInfoPropertiesAction input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    NestedSet<Artifact> inputs =
        (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, inputs_offset);
    context.serialize(inputs, codedOut);
    // Read through the public getter rather than an offset, so no field offset is needed for it.
    context.serialize(input.getPrimaryOutput(), codedOut);
    BuildInfoPropertiesTranslator keyTranslations =
        (BuildInfoPropertiesTranslator)
            UnsafeProvider.getInstance().getObject(input, keyTranslations_offset);
    context.serialize(keyTranslations, codedOut);
    boolean includeVolatile =
        UnsafeProvider.getInstance().getBoolean(input, includeVolatile_offset);
    // writeBoolNoTag writes the flag as a single varint byte, 0 or 1, with no field tag. Only the
    // position in the stream tells the two flags apart.
    codedOut.writeBoolNoTag(includeVolatile);
    boolean includeNonVolatile =
        UnsafeProvider.getInstance().getBoolean(input, includeNonVolatile_offset);
    codedOut.writeBoolNoTag(includeNonVolatile);
    WriteBuildInfoPropertiesAction.TimestampFormatter timestampFormatter =
        (WriteBuildInfoPropertiesAction.TimestampFormatter)
            UnsafeProvider.getInstance().getObject(input, timestampFormatter_offset);
    context.serialize(timestampFormatter, codedOut);
  }

  @Override
  public WriteBuildInfoPropertiesAction deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Each read must match the write order in serialize. A context value read in the wrong slot
    // would fail its cast.
    NestedSet<Artifact> inputs = (NestedSet<Artifact>) context.deserialize(codedIn);
    Artifact primaryOutput = (Artifact) context.deserialize(codedIn);
    BuildInfoPropertiesTranslator keyTranslations =
        (BuildInfoPropertiesTranslator) context.deserialize(codedIn);
    // The two flags have no tags, so swapping these reads would quietly swap includeVolatile and
    // includeNonVolatile instead of failing.
    boolean includeVolatile = codedIn.readBool();
    boolean includeNonVolatile = codedIn.readBool();
    WriteBuildInfoPropertiesAction.TimestampFormatter timestampFormatter =
        (WriteBuildInfoPropertiesAction.TimestampFormatter) context.deserialize(codedIn);
    // Arguments follow the constructor's parameter order, which matches the stream order here.
    return new WriteBuildInfoPropertiesAction(
        inputs,
        primaryOutput,
        keyTranslations,
        includeVolatile,
        includeNonVolatile,
        timestampFormatter);
  }

  @Override
  public Class<WriteBuildInfoPropertiesAction> getEncodedClass() {
    return WriteBuildInfoPropertiesAction.class;
  }
}
