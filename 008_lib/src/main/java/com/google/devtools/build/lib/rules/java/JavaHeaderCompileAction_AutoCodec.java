/*
 * Serializes and deserializes JavaHeaderCompileAction by writing its owner, four artifact
 * collections, two command lines and a progress message in a fixed order, which deserialize reads
 * back in that same order before calling the action's constructor. Fields with no usable getter
 * are read from the object through memory offsets that the constructor resolves once; tools and
 * the progress message come from getters instead. Every artifact collection uses the same layout:
 * a presence flag, then a flag saying whether it is a NestedSet, then either the NestedSet
 * encoding or an element count followed by each element. Any change to the write order in
 * serialize must be mirrored in deserialize, or later fields are decoded from the wrong bytes.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.CommandLine;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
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

// CHECKSTYLE.OFF: IllegalImport
class JavaHeaderCompileAction_AutoCodec implements ObjectCodec<JavaHeaderCompileAction> {
  /**
   * owner, inputs and outputs are declared on AbstractAction and argv on SpawnAction, so their
   * offsets are looked up on those superclasses; getDeclaredField does not see inherited fields.
   */
  private final long owner_offset;
  private final long directInputs_offset;
  private final long inputs_offset;
  private final long outputs_offset;
  private final long directCommandLine_offset;
  private final long argv_offset;
/**
 * Each lookup sits in its own try block, so a missing field raises IllegalStateException whose
 * cause names that exact field.
 */
JavaHeaderCompileAction_AutoCodec() {
    try {
      owner_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.actions.AbstractAction.class.getDeclaredField("owner"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      directInputs_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.rules.java.JavaHeaderCompileAction.class.getDeclaredField("directInputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      inputs_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.actions.AbstractAction.class.getDeclaredField("inputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      outputs_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.actions.AbstractAction.class.getDeclaredField("outputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      directCommandLine_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.rules.java.JavaHeaderCompileAction.class.getDeclaredField("directCommandLine"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      argv_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.analysis.actions.SpawnAction.class.getDeclaredField("argv"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @SuppressWarnings("unused")
  @Override
  public void serialize(
      SerializationContext context, JavaHeaderCompileAction input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The owner is written through the context with no presence flag, so whatever null handling
    // applies is left to the context's own encoding.
    ActionOwner owner = (ActionOwner) UnsafeProvider.getInstance().getObject(input, owner_offset);
    context.serialize(owner, codedOut);
    // getTools() is called up to four times here, so it must return the same collection on each
    // call for the count and the written elements to agree.
    if (input.getTools() != null) {
      codedOut.writeBoolNoTag(true);
    // Example: a NestedSet of tools writes true, true, then the NestedSet; a plain list of two
    // artifacts writes true, false, 2, then the two artifacts one after another.
    if (input.getTools() instanceof NestedSet) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<com.google.devtools.build.lib.actions.Artifact> tools_codec = new NestedSetCodec<>();
      tools_codec.serialize(context, (NestedSet<com.google.devtools.build.lib.actions.Artifact>) input.getTools(), codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
      // Iterables.size uses size() for a Collection and otherwise walks the iterable, so a lazy
      // iterable is traversed twice, once to count and once to write.
      codedOut.writeInt32NoTag(Iterables.size(input.getTools()));
      for (com.google.devtools.build.lib.actions.Artifact element : input.getTools()) {
        context.serialize(element, codedOut);
      }
    }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // directInputs has no getter used here, so it is read through its offset but encoded with the
    // same flag, flag, body layout as tools.
    Iterable<com.google.devtools.build.lib.actions.Artifact> directInputs = (Iterable<com.google.devtools.build.lib.actions.Artifact>) UnsafeProvider.getInstance().getObject(input, directInputs_offset);
    if (directInputs != null) {
      codedOut.writeBoolNoTag(true);
    if (directInputs instanceof NestedSet) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<com.google.devtools.build.lib.actions.Artifact> directInputs_codec = new NestedSetCodec<>();
      directInputs_codec.serialize(context, (NestedSet<com.google.devtools.build.lib.actions.Artifact>) directInputs, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
      codedOut.writeInt32NoTag(Iterables.size(directInputs));
      for (com.google.devtools.build.lib.actions.Artifact element : directInputs) {
        context.serialize(element, codedOut);
      }
    }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // inputs and outputs live on AbstractAction and are encoded the same way; a null collection
    // writes a single false and nothing else.
    Iterable<com.google.devtools.build.lib.actions.Artifact> inputs = (Iterable<com.google.devtools.build.lib.actions.Artifact>) UnsafeProvider.getInstance().getObject(input, inputs_offset);
    if (inputs != null) {
      codedOut.writeBoolNoTag(true);
    if (inputs instanceof NestedSet) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<com.google.devtools.build.lib.actions.Artifact> inputs_codec = new NestedSetCodec<>();
      inputs_codec.serialize(context, (NestedSet<com.google.devtools.build.lib.actions.Artifact>) inputs, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
      codedOut.writeInt32NoTag(Iterables.size(inputs));
      for (com.google.devtools.build.lib.actions.Artifact element : inputs) {
        context.serialize(element, codedOut);
      }
    }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Iterable<com.google.devtools.build.lib.actions.Artifact> outputs = (Iterable<com.google.devtools.build.lib.actions.Artifact>) UnsafeProvider.getInstance().getObject(input, outputs_offset);
    if (outputs != null) {
      codedOut.writeBoolNoTag(true);
    if (outputs instanceof NestedSet) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<com.google.devtools.build.lib.actions.Artifact> outputs_codec = new NestedSetCodec<>();
      outputs_codec.serialize(context, (NestedSet<com.google.devtools.build.lib.actions.Artifact>) outputs, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
      codedOut.writeInt32NoTag(Iterables.size(outputs));
      for (com.google.devtools.build.lib.actions.Artifact element : outputs) {
        context.serialize(element, codedOut);
      }
    }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Both command lines are handed to the context without a presence flag and must be written in
    // this order, directCommandLine before argv.
    CommandLine directCommandLine = (CommandLine) UnsafeProvider.getInstance().getObject(input, directCommandLine_offset);
    context.serialize(directCommandLine, codedOut);
    CommandLine argv = (CommandLine) UnsafeProvider.getInstance().getObject(input, argv_offset);
    context.serialize(argv, codedOut);
    // The progress message is stored as a CharSequence but written via toString(), so it always
    // comes back as a String regardless of its original type.
    if (input.getProgressMessage() != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.getProgressMessage().toString(), codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public JavaHeaderCompileAction deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The owner must be read first because serialize wrote it first; every later read depends on
    // consuming exactly the bytes written before it.
    ActionOwner owner = (ActionOwner) context.deserialize(codedIn);
    // Stays null when the first flag is false, matching a null tools collection on the writing
    // side.
    @SuppressWarnings("uninitialized") Iterable<com.google.devtools.build.lib.actions.Artifact> tools = null;
    if (codedIn.readBool()) {
    // This second flag, present only when the first was true, chooses between the NestedSet
    // encoding and the count-plus-elements list.
    boolean tools_is_nestedset = codedIn.readBool();
    if (tools_is_nestedset) {
      NestedSetCodec<com.google.devtools.build.lib.actions.Artifact> tools_codec = new NestedSetCodec<>();
      tools = tools_codec.deserialize(context, codedIn);
    } else {
      // ImmutableList rejects null elements, so the list is built in the builder until the first
      // null arrives and then moved to an ArrayList that can hold nulls.
      ImmutableList.Builder<com.google.devtools.build.lib.actions.Artifact> tools_builder = new ImmutableList.Builder<com.google.devtools.build.lib.actions.Artifact>();
      // The count comes straight from the stream; a zero or negative count runs no iterations and
      // yields an empty ImmutableList.
      int tools_size = codedIn.readInt32();
      java.util.ArrayList<com.google.devtools.build.lib.actions.Artifact> tools_interim_list_OrNull = null;
      for (int i = 0; i < tools_size; i++) {
        com.google.devtools.build.lib.actions.Artifact tools_elt = (com.google.devtools.build.lib.actions.Artifact) context.deserialize(codedIn);
        // Example: elements a, null, b put a in the builder; at null the interim list becomes a
        // copy of [a], and null and b are then appended to it, giving [a, null, b].
        if (tools_elt == null && tools_interim_list_OrNull == null) {
          tools_interim_list_OrNull = new ArrayList<>(tools_builder.build());
        }
        if (tools_interim_list_OrNull == null) {
          tools_builder.add(tools_elt);
        } else {
          tools_interim_list_OrNull.add(tools_elt);
        }
      }
      // A sequence with no null stays an ImmutableList; otherwise the ArrayList is wrapped
      // read-only, so neither result can be changed by the caller.
      tools = tools_interim_list_OrNull == null ? tools_builder.build() : java.util.Collections.unmodifiableList(tools_interim_list_OrNull);
    }
    }
    // directInputs, inputs and outputs are decoded with the same two-flag scheme and the same
    // null-tolerant list building as tools.
    @SuppressWarnings("uninitialized") Iterable<com.google.devtools.build.lib.actions.Artifact> directInputs = null;
    if (codedIn.readBool()) {
    boolean directInputs_is_nestedset = codedIn.readBool();
    if (directInputs_is_nestedset) {
      NestedSetCodec<com.google.devtools.build.lib.actions.Artifact> directInputs_codec = new NestedSetCodec<>();
      directInputs = directInputs_codec.deserialize(context, codedIn);
    } else {
      ImmutableList.Builder<com.google.devtools.build.lib.actions.Artifact> directInputs_builder = new ImmutableList.Builder<com.google.devtools.build.lib.actions.Artifact>();
      int directInputs_size = codedIn.readInt32();
      java.util.ArrayList<com.google.devtools.build.lib.actions.Artifact> directInputs_interim_list_OrNull = null;
      for (int i = 0; i < directInputs_size; i++) {
        com.google.devtools.build.lib.actions.Artifact directInputs_elt = (com.google.devtools.build.lib.actions.Artifact) context.deserialize(codedIn);
        if (directInputs_elt == null && directInputs_interim_list_OrNull == null) {
          directInputs_interim_list_OrNull = new ArrayList<>(directInputs_builder.build());
        }
        if (directInputs_interim_list_OrNull == null) {
          directInputs_builder.add(directInputs_elt);
        } else {
          directInputs_interim_list_OrNull.add(directInputs_elt);
        }
      }
      directInputs = directInputs_interim_list_OrNull == null ? directInputs_builder.build() : java.util.Collections.unmodifiableList(directInputs_interim_list_OrNull);
    }
    }
    @SuppressWarnings("uninitialized") Iterable<com.google.devtools.build.lib.actions.Artifact> inputs = null;
    if (codedIn.readBool()) {
    boolean inputs_is_nestedset = codedIn.readBool();
    if (inputs_is_nestedset) {
      NestedSetCodec<com.google.devtools.build.lib.actions.Artifact> inputs_codec = new NestedSetCodec<>();
      inputs = inputs_codec.deserialize(context, codedIn);
    } else {
      ImmutableList.Builder<com.google.devtools.build.lib.actions.Artifact> inputs_builder = new ImmutableList.Builder<com.google.devtools.build.lib.actions.Artifact>();
      int inputs_size = codedIn.readInt32();
      java.util.ArrayList<com.google.devtools.build.lib.actions.Artifact> inputs_interim_list_OrNull = null;
      for (int i = 0; i < inputs_size; i++) {
        com.google.devtools.build.lib.actions.Artifact inputs_elt = (com.google.devtools.build.lib.actions.Artifact) context.deserialize(codedIn);
        if (inputs_elt == null && inputs_interim_list_OrNull == null) {
          inputs_interim_list_OrNull = new ArrayList<>(inputs_builder.build());
        }
        if (inputs_interim_list_OrNull == null) {
          inputs_builder.add(inputs_elt);
        } else {
          inputs_interim_list_OrNull.add(inputs_elt);
        }
      }
      inputs = inputs_interim_list_OrNull == null ? inputs_builder.build() : java.util.Collections.unmodifiableList(inputs_interim_list_OrNull);
    }
    }
    @SuppressWarnings("uninitialized") Iterable<com.google.devtools.build.lib.actions.Artifact> outputs = null;
    if (codedIn.readBool()) {
    boolean outputs_is_nestedset = codedIn.readBool();
    if (outputs_is_nestedset) {
      NestedSetCodec<com.google.devtools.build.lib.actions.Artifact> outputs_codec = new NestedSetCodec<>();
      outputs = outputs_codec.deserialize(context, codedIn);
    } else {
      ImmutableList.Builder<com.google.devtools.build.lib.actions.Artifact> outputs_builder = new ImmutableList.Builder<com.google.devtools.build.lib.actions.Artifact>();
      int outputs_size = codedIn.readInt32();
      java.util.ArrayList<com.google.devtools.build.lib.actions.Artifact> outputs_interim_list_OrNull = null;
      for (int i = 0; i < outputs_size; i++) {
        com.google.devtools.build.lib.actions.Artifact outputs_elt = (com.google.devtools.build.lib.actions.Artifact) context.deserialize(codedIn);
        if (outputs_elt == null && outputs_interim_list_OrNull == null) {
          outputs_interim_list_OrNull = new ArrayList<>(outputs_builder.build());
        }
        if (outputs_interim_list_OrNull == null) {
          outputs_builder.add(outputs_elt);
        } else {
          outputs_interim_list_OrNull.add(outputs_elt);
        }
      }
      outputs = outputs_interim_list_OrNull == null ? outputs_builder.build() : java.util.Collections.unmodifiableList(outputs_interim_list_OrNull);
    }
    }
    // The command lines are read in the order they were written, directCommandLine first and argv
    // second.
    CommandLine directCommandLine = (CommandLine) context.deserialize(codedIn);
    CommandLine argv = (CommandLine) context.deserialize(codedIn);
    // Stays null when the flag is false; otherwise the decoded String is stored as the
    // CharSequence the constructor expects.
    @SuppressWarnings("uninitialized") CharSequence progressMessage = null;
    if (codedIn.readBool()) {
      progressMessage = (CharSequence) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    // Fields that serialize read through offsets are all restored through the constructor here, so
    // its parameter order must match these eight arguments.
    return new JavaHeaderCompileAction(
          owner,
          tools,
          directInputs,
          inputs,
          outputs,
          directCommandLine,
          argv,
          progressMessage
          );
  }

  @Override
  public Class<JavaHeaderCompileAction> getEncodedClass() {
    return JavaHeaderCompileAction.class;
  }
}
// CHECKSTYLE.ON: IllegalImport
