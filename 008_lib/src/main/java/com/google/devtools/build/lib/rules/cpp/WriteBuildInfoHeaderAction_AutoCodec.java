/*
 * Converts a WriteBuildInfoHeaderAction to and from a protobuf coded stream. The inputs collection
 * is read at an offset of a field declared on AbstractAction, the two boolean flags at offsets of
 * the class's own fields, and the primary output through its public getter. The stream holds a
 * presence flag, a count and each input, then the primary output, then the volatile flag and the
 * stable flag. deserialize reads them in that order and builds an unmodifiable list of inputs
 * before calling the constructor.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
class WriteBuildInfoHeaderAction_AutoCodec implements ObjectCodec<WriteBuildInfoHeaderAction> {
  private final long inputs_offset;
  private final long writeVolatileInfo_offset;
  private final long writeStableInfo_offset;
  WriteBuildInfoHeaderAction_AutoCodec() {
    try {
      // getDeclaredField finds only fields declared on that exact class, so the inherited inputs
      // field is looked up on AbstractAction.
      inputs_offset = UnsafeProvider.getInstance().objectFieldOffset(AbstractAction.class.getDeclaredField("inputs"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);  }
    try {
      writeVolatileInfo_offset = UnsafeProvider.getInstance().objectFieldOffset(WriteBuildInfoHeaderAction.class.getDeclaredField("writeVolatileInfo"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);  }
    try {
      writeStableInfo_offset = UnsafeProvider.getInstance().objectFieldOffset(WriteBuildInfoHeaderAction.class.getDeclaredField("writeStableInfo"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);  }
  }

  @Override
  public void serialize(SerializationContext context, WriteBuildInfoHeaderAction input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // A null collection writes only false; a non-null one writes true, its element count and then
    // each element.
    Collection<Artifact> inputs = (Collection<Artifact>) UnsafeProvider.getInstance().getObject(input, inputs_offset);
    if (inputs != null) {
      codedOut.writeBoolNoTag(true);
      Collection<Artifact> collection = (Collection<Artifact>) inputs;
      // Iterables.size uses the collection's size, so the count matches the number of elements the
      // loop writes.
      codedOut.writeInt32NoTag(Iterables.size(collection));
      for (Artifact elt : collection) {
        context.serialize(elt, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The primary output needs no offset because the getter supplies it; it is written without a
    // presence flag.
    context.serialize(input.getPrimaryOutput(), codedOut);
    boolean writeVolatileInfo;
    // getBoolean matches the primitive boolean type of both flag fields.
    writeVolatileInfo = UnsafeProvider.getInstance().getBoolean(input, writeVolatileInfo_offset);
    codedOut.writeBoolNoTag(writeVolatileInfo);
    boolean writeStableInfo;
    writeStableInfo = UnsafeProvider.getInstance().getBoolean(input, writeStableInfo_offset);
    codedOut.writeBoolNoTag(writeStableInfo);
  }

  @Override
  public WriteBuildInfoHeaderAction deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Collection<Artifact> inputs = null;
    if (codedIn.readBool()) {
      // ImmutableList.Builder rejects null elements, so at the first null element everything
      // gathered so far is copied into an ArrayList and all later elements go there. For a, null,
      // b the builder holds a, the list becomes a, then null and b are appended, giving a, null,
      // b.
      ImmutableList.Builder<Artifact> builder = new ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      List<Artifact> list = null;
      for (int i = 0; i < length; ++i) {
        Artifact elt = (Artifact) context.deserialize(codedIn);
        if (elt == null && list == null) {
          list = new ArrayList<>(builder.build());
        }
        if (list == null) {
          builder.add(elt);
        } else {
          list.add(elt);
        }
      }
      // Both paths give an unmodifiable list: the built ImmutableList or the ArrayList wrapped by
      // Collections.unmodifiableList.
      inputs = list == null ? builder.build() : Collections.unmodifiableList(list);

    }
    Artifact primaryOutput = (Artifact) context.deserialize(codedIn);
    // Flags are read back in the order they were written, the volatile flag before the stable one.
    boolean writeVolatileInfo = codedIn.readBool();
    boolean writeStableInfo = codedIn.readBool();
    return new WriteBuildInfoHeaderAction((Collection<Artifact>) inputs, primaryOutput, writeVolatileInfo, writeStableInfo);
  }

  @Override
  public Class<WriteBuildInfoHeaderAction> getEncodedClass() {
    return WriteBuildInfoHeaderAction.class;
  }

}
