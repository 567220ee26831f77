/*
 * Converts a FileWriteAction to and from a protobuf coded stream. Owner, inputs, contents and the
 * executable flag are read from private fields, and the primary output is read through its getter.
 * The constructor resolves the field offsets once. Serialize writes owner, inputs, primary output,
 * contents and the flag in that order, and deserialize reads the same order and hands the values
 * to the FileWriteAction constructor. Owner and output go through the context, while contents and
 * inputs carry their own presence flags.
 */
package com.google.devtools.build.lib.analysis.actions;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class FileWriteAction_AutoCodec implements ObjectCodec<FileWriteAction> {
  /**
   * owner and inputs live on AbstractAction, fileContents on FileWriteAction and makeExecutable on
   * AbstractFileWriteAction; each offset is looked up on its declaring class, and a missing field
   * makes construction throw IllegalStateException.
   */
  private final long owner_offset;
  private final long inputs_offset;
  private final long fileContents_offset;
  private final long makeExecutable_offset;
  FileWriteAction_AutoCodec() {
    try {
      owner_offset = UnsafeProvider.getInstance().objectFieldOffset(AbstractAction.class.getDeclaredField("owner"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      inputs_offset = UnsafeProvider.getInstance().objectFieldOffset(AbstractAction.class.getDeclaredField("inputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      fileContents_offset = UnsafeProvider.getInstance().objectFieldOffset(FileWriteAction.class.getDeclaredField("fileContents"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      makeExecutable_offset = UnsafeProvider.getInstance().objectFieldOffset(AbstractFileWriteAction.class.getDeclaredField("makeExecutable"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  /**
   * The write order below is the wire format shared with deserialize, which has no tags to fall
   * back on.
   */
  @Override
  public void serialize(SerializationContext context, FileWriteAction input, CodedOutputStream codedOut) throws SerializationException, IOException {
    ActionOwner owner;
    owner = (ActionOwner) UnsafeProvider.getInstance().getObject(input, owner_offset);
    // No presence flag is written for the owner; the value goes to the context as it stands.
    context.serialize(owner, codedOut);
    Iterable<Artifact> inputs = (Iterable<Artifact>) UnsafeProvider.getInstance().getObject(input, inputs_offset);
    // The inputs are encoded as a presence flag, then a nested-set flag, then either the
    // nested-set payload or an int32 count and each element through the context.
    if (inputs != null) {
      codedOut.writeBoolNoTag(true);
    if (inputs instanceof NestedSet) {
      codedOut.writeBoolNoTag(true);
      com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<Artifact> nestedSetCodec = new com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<>();
      nestedSetCodec.serialize(context, (NestedSet<Artifact>) inputs, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
      codedOut.writeInt32NoTag(Iterables.size(inputs));
      for (Artifact elt : inputs) {
        context.serialize(elt, codedOut);
      }
    }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Artifact primaryOutput;
    // The value comes from the getter rather than a field offset, so whatever getPrimaryOutput
    // returns is what gets stored.
    primaryOutput = (Artifact) input.getPrimaryOutput();
    context.serialize(primaryOutput, codedOut);
    CharSequence fileContents;
    fileContents = (CharSequence) UnsafeProvider.getInstance().getObject(input, fileContents_offset);
            if (fileContents != null) {
      codedOut.writeBoolNoTag(true);
      // Any CharSequence is flattened with toString before encoding, so deserialize gets back a
      // String rather than the original CharSequence type.
      StringCodecs.asciiOptimized().serialize(context, fileContents.toString(), codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    boolean makeExecutable;
    makeExecutable = UnsafeProvider.getInstance().getBoolean(input, makeExecutable_offset);
    codedOut.writeBoolNoTag(makeExecutable);
  }
  @Override
  public FileWriteAction deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    ActionOwner owner_;
    owner_ = (ActionOwner) context.deserialize(codedIn);
    Iterable<Artifact> inputs_ = null;
    // A false presence flag leaves inputs_ null for the constructor.
    if (codedIn.readBool()) {
      boolean isNestedSet;
      isNestedSet = codedIn.readBool();
      if (isNestedSet) {
        com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<Artifact> nestedSetCodec = new com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<>();
        inputs_ = nestedSetCodec.deserialize(context, codedIn);
      } else {
        ImmutableList.Builder<Artifact> builder = new ImmutableList.Builder<>();
        int length = codedIn.readInt32();
        // ImmutableList rejects nulls, so switch to an ArrayList once a null element shows up
        List<Artifact> arrayListInCaseNull = null;
        for (int i = 0; i < length; i++) {
          Artifact elt;
          elt = (Artifact) context.deserialize(codedIn);
          // For example, inputs [x, null] first add x to the builder, then copy [x] into the
          // ArrayList and append null, giving an unmodifiable [x, null].
          if (elt == null && arrayListInCaseNull == null) {
            arrayListInCaseNull = new ArrayList<>(builder.build());
          }
          if (arrayListInCaseNull == null) {
            builder.add((Artifact) elt);
          } else {
            arrayListInCaseNull.add((Artifact) elt);
          }
        }
        inputs_ = arrayListInCaseNull == null ? builder.build() : Collections.unmodifiableList(arrayListInCaseNull);
      }
    }
    Artifact primaryOutput_;
    primaryOutput_ = (Artifact) context.deserialize(codedIn);
    CharSequence fileContents_ = null;
    if (codedIn.readBool()) {
      fileContents_ = (CharSequence) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    boolean makeExecutable_;
    // The executable flag is always present on the wire as a bare boolean, because a primitive
    // field has no null case.
    makeExecutable_ = codedIn.readBool();
    // The primary output is passed as a constructor argument, matching the getter value that
    // serialize wrote.
    return new FileWriteAction(owner_, inputs_, primaryOutput_, fileContents_, makeExecutable_);
  }
  @Override
  public Class<FileWriteAction> getEncodedClass() {
    return FileWriteAction.class;
  }
}
