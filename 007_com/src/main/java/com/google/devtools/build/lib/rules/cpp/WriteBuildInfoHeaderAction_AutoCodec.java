package com.google.devtools.build.lib.rules.cpp;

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

/**
 * AutoCodec. Do not edit.
 */
class WriteBuildInfoHeaderAction_AutoCodec implements ObjectCodec<WriteBuildInfoHeaderAction> {
private final long inputs_offset;
private final long writeVolatileInfo_offset;
private final long writeStableInfo_offset;
WriteBuildInfoHeaderAction_AutoCodec() {
{
      long tempOffset;
      try {
        tempOffset = UnsafeProvider.getInstance().objectFieldOffset(AbstractAction.class.getDeclaredField("inputs"));
      } catch(NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
      inputs_offset = tempOffset;
    }{
      long tempOffset;
      try {
        tempOffset = UnsafeProvider.getInstance().objectFieldOffset(WriteBuildInfoHeaderAction.class.getDeclaredField("writeVolatileInfo"));
      } catch(NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
      writeVolatileInfo_offset = tempOffset;
    }{
      long tempOffset;
      try {
        tempOffset = UnsafeProvider.getInstance().objectFieldOffset(WriteBuildInfoHeaderAction.class.getDeclaredField("writeStableInfo"));
      } catch(NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
      writeStableInfo_offset = tempOffset;
    }}
@SuppressWarnings("unchecked")
public void serialize(SerializationContext context, WriteBuildInfoHeaderAction input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    NestedSet<Artifact> unsafe_inputs = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, inputs_offset);
    context.serialize(unsafe_inputs, codedOut);
    context.serialize(input.getPrimaryOutput(), codedOut);
    boolean unsafe_writeVolatileInfo = UnsafeProvider.getInstance().getBoolean(input, writeVolatileInfo_offset);
    codedOut.writeBoolNoTag(unsafe_writeVolatileInfo);
    boolean unsafe_writeStableInfo = UnsafeProvider.getInstance().getBoolean(input, writeStableInfo_offset);
    codedOut.writeBoolNoTag(unsafe_writeStableInfo);
  }
public WriteBuildInfoHeaderAction deserialize(DeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException {
    NestedSet<Artifact> inputs_ = (NestedSet<Artifact>) context.deserialize(codedIn);
    Artifact primaryOutput_ = (Artifact) context.deserialize(codedIn);
    boolean writeVolatileInfo_ = codedIn.readBool();
    boolean writeStableInfo_ = codedIn.readBool();
    return new WriteBuildInfoHeaderAction(inputs_, primaryOutput_, writeVolatileInfo_, writeStableInfo_);
  }
public Class<WriteBuildInfoHeaderAction> getEncodedClass() {
    return WriteBuildInfoHeaderAction.class;
  }
}
