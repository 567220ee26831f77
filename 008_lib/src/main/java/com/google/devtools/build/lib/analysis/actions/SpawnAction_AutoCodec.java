/*
 * Encodes a SpawnAction to a protobuf coded stream and rebuilds it. It reads private fields of the
 * action and of its AbstractAction superclass directly, through memory offsets resolved once in
 * the constructor. serialize writes ten values in a fixed sequence: owner, tools, inputs, outputs,
 * resource set, command line, shell flag, environment, progress message and mnemonic. deserialize
 * reads them back in that same sequence and passes them to the SpawnAction constructor. The three
 * artifact collections and the two strings carry a leading presence flag, so null survives the
 * round trip, while the remaining object fields are handed straight to the serialization context.
 * Any change to the write order must be mirrored in the read order, or every later value is
 * misread.
 */
package com.google.devtools.build.lib.analysis.actions;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.ActionEnvironment;
import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.CommandLine;
import com.google.devtools.build.lib.actions.ResourceSet;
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

class SpawnAction_AutoCodec implements ObjectCodec<SpawnAction> {
  /**
   * Each offset locates one private field inside a SpawnAction instance, so the codec can read it
   * without getters. Fields declared on AbstractAction are looked up there, because
   * getDeclaredField only sees a class's own fields, not inherited ones.
   */
  private final long owner_offset;

  private final long inputs_offset;

  private final long outputs_offset;

  private final long resourceSet_offset;

  private final long argv_offset;

  private final long isShellCommand_offset;

  private final long env_offset;

  private final long progressMessage_offset;

  private final long mnemonic_offset;

  /**
   * Resolves all nine offsets eagerly. If a field is renamed or removed, construction fails with
   * IllegalStateException instead of the codec later reading the wrong slot.
   */
  SpawnAction_AutoCodec() {
    try {
      owner_offset = UnsafeProvider.getInstance().objectFieldOffset(
          AbstractAction.class.getDeclaredField("owner"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      inputs_offset = UnsafeProvider.getInstance().objectFieldOffset(
          AbstractAction.class.getDeclaredField("inputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      outputs_offset = UnsafeProvider.getInstance().objectFieldOffset(
          AbstractAction.class.getDeclaredField("outputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      resourceSet_offset = UnsafeProvider.getInstance().objectFieldOffset(
          SpawnAction.class.getDeclaredField("resourceSet"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      argv_offset = UnsafeProvider.getInstance().objectFieldOffset(
          SpawnAction.class.getDeclaredField("argv"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      isShellCommand_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(SpawnAction.class.getDeclaredField("isShellCommand"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      env_offset = UnsafeProvider.getInstance().objectFieldOffset(
          AbstractAction.class.getDeclaredField("env"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      progressMessage_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(SpawnAction.class.getDeclaredField("progressMessage"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      mnemonic_offset = UnsafeProvider.getInstance().objectFieldOffset(
          SpawnAction.class.getDeclaredField("mnemonic"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, SpawnAction input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Owner goes first and gets no presence flag of its own; the context encodes the value as it
    // is.
    ActionOwner unsafe_owner = (ActionOwner) UnsafeProvider.getInstance()
        .getObject(input, owner_offset);
    context.serialize(unsafe_owner, codedOut);
    // Tools come from the public getter rather than an offset. Every artifact collection uses the
    // same layout: a presence boolean, then a NestedSet boolean, then either the NestedSetCodec
    // encoding or an int32 count followed by that many artifacts.
    if (input.getTools() != null) {
      codedOut.writeBoolNoTag(true);
      if (input.getTools() instanceof NestedSet) {
        codedOut.writeBoolNoTag(true);
        com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<Artifact> nestedSetCodec;
        nestedSetCodec = new com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<>();
        nestedSetCodec.serialize(context, (NestedSet<Artifact>) input.getTools(), codedOut);
      } else {
        codedOut.writeBoolNoTag(false);
        // Iterables.size walks the whole collection, so the count equals the number of artifacts
        // the loop below emits; deserialize relies on it to know how many artifacts to read.
        codedOut.writeInt32NoTag(Iterables.size(input.getTools()));
        for (Artifact artifact : input.getTools()) {
          context.serialize(artifact, codedOut);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Iterable<Artifact> unsafe_inputs = (Iterable<Artifact>) UnsafeProvider.getInstance()
        .getObject(input, inputs_offset);
    if (unsafe_inputs != null) {
      codedOut.writeBoolNoTag(true);
      // Inputs and outputs repeat the tools layout exactly. Any collection that is not a
      // NestedSet, such as a set, is written as a plain sequence and comes back as a list.
      if (unsafe_inputs instanceof NestedSet) {
        codedOut.writeBoolNoTag(true);
        com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<Artifact> nestedSetCodec;
        nestedSetCodec = new com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<>();
        nestedSetCodec.serialize(context, (NestedSet<Artifact>) unsafe_inputs, codedOut);
      } else {
        codedOut.writeBoolNoTag(false);
        codedOut.writeInt32NoTag(Iterables.size(unsafe_inputs));
        for (Artifact artifact : unsafe_inputs) {
          context.serialize(artifact, codedOut);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Iterable<Artifact> unsafe_outputs = (Iterable<Artifact>) UnsafeProvider.getInstance()
        .getObject(input, outputs_offset);
    if (unsafe_outputs != null) {
      codedOut.writeBoolNoTag(true);
      if (unsafe_outputs instanceof NestedSet) {
        codedOut.writeBoolNoTag(true);
        com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<Artifact> nestedSetCodec;
        nestedSetCodec = new com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<>();
        nestedSetCodec.serialize(context, (NestedSet<Artifact>) unsafe_outputs, codedOut);
      } else {
        codedOut.writeBoolNoTag(false);
        codedOut.writeInt32NoTag(Iterables.size(unsafe_outputs));
        for (Artifact artifact : unsafe_outputs) {
          context.serialize(artifact, codedOut);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    ResourceSet unsafe_resourceSet = (ResourceSet) UnsafeProvider.getInstance()
        .getObject(input, resourceSet_offset);
    context.serialize(unsafe_resourceSet, codedOut);
    CommandLine unsafe_argv = (CommandLine) UnsafeProvider.getInstance()
        .getObject(input, argv_offset);
    context.serialize(unsafe_argv, codedOut);
    // The shell flag is a primitive, so it is read with getBoolean and written bare, with no
    // presence flag.
    boolean unsafe_isShellCommand = UnsafeProvider.getInstance().getBoolean(
        input, isShellCommand_offset);
    codedOut.writeBoolNoTag(unsafe_isShellCommand);
    ActionEnvironment unsafe_env = (ActionEnvironment) UnsafeProvider.getInstance()
        .getObject(input, env_offset);
    context.serialize(unsafe_env, codedOut);
    CharSequence unsafe_progressMessage = (CharSequence) UnsafeProvider.getInstance()
        .getObject(input, progressMessage_offset);
    // The progress message may be any CharSequence. It is flattened with toString here and read
    // back as a String.
    if (unsafe_progressMessage != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, unsafe_progressMessage.toString(), codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    String unsafe_mnemonic = (String) UnsafeProvider.getInstance().getObject(
        input, mnemonic_offset);
    if (unsafe_mnemonic != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, unsafe_mnemonic, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  /**
   * Reads the values in exactly the order serialize wrote them, holding each one in a local until
   * the constructor call at the end.
   */
  @Override
  public SpawnAction deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ActionOwner owner_;
    owner_ = (ActionOwner) context.deserialize(codedIn);
    Iterable<Artifact> tools_ = null;
    // An absent collection stays null. A present one is rebuilt either by NestedSetCodec or
    // element by element from the count.
    if (codedIn.readBool()) {
      boolean isNestedSet = codedIn.readBool();
      if (isNestedSet) {
        com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<Artifact> nestedSetCodec;
        nestedSetCodec = new com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<>();
        tools_ = nestedSetCodec.deserialize(context, codedIn);
      } else {
        ImmutableList.Builder<Artifact> builder = new ImmutableList.Builder<>();
        int length = codedIn.readInt32();
        // ImmutableList.Builder rejects null elements, so this list stays null until the first
        // null artifact arrives; from then on it takes over from the builder.
        ArrayList<Artifact> arrayListInCaseNull = null;
        for (int i = 0; i < length; i++) {
          Artifact artifact = (Artifact) context.deserialize(codedIn);
          // Example: for artifacts [a, null, b], a goes into the builder, and null triggers a copy
          // of [a] into the ArrayList. Null and b are then appended, giving an unmodifiable [a,
          // null, b].
          if (artifact == null && arrayListInCaseNull == null) {
            arrayListInCaseNull = new ArrayList<>(builder.build());
          }
          if (arrayListInCaseNull == null) {
            builder.add(artifact);
          } else {
            arrayListInCaseNull.add(artifact);
          }
        }
        // With no null element the result is an ImmutableList; with one, it is an unmodifiable
        // view of the ArrayList.
        tools_ = arrayListInCaseNull == null
            ? builder.build()
            : Collections.unmodifiableList(arrayListInCaseNull);
      }
    }
    Iterable<Artifact> inputs_ = null;
    if (codedIn.readBool()) {
      // Inputs, and outputs after them, use the same decoding as tools above.
      boolean isNestedSet = codedIn.readBool();
      if (isNestedSet) {
        com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<Artifact> nestedSetCodec;
        nestedSetCodec = new com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<>();
        inputs_ = nestedSetCodec.deserialize(context, codedIn);
      } else {
        ImmutableList.Builder<Artifact> builder = new ImmutableList.Builder<>();
        int length = codedIn.readInt32();
        ArrayList<Artifact> arrayListInCaseNull = null;
        for (int i = 0; i < length; i++) {
          Artifact artifact = (Artifact) context.deserialize(codedIn);
          if (artifact == null && arrayListInCaseNull == null) {
            arrayListInCaseNull = new ArrayList<>(builder.build());
          }
          if (arrayListInCaseNull == null) {
            builder.add(artifact);
          } else {
            arrayListInCaseNull.add(artifact);
          }
        }
        inputs_ = arrayListInCaseNull == null
            ? builder.build()
            : Collections.unmodifiableList(arrayListInCaseNull);
      }
    }
    Iterable<Artifact> outputs_ = null;
    if (codedIn.readBool()) {
      boolean isNestedSet = codedIn.readBool();
      if (isNestedSet) {
        com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<Artifact> nestedSetCodec;
        nestedSetCodec = new com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<>();
        outputs_ = nestedSetCodec.deserialize(context, codedIn);
      } else {
        ImmutableList.Builder<Artifact> builder = new ImmutableList.Builder<>();
        int length = codedIn.readInt32();
        ArrayList<Artifact> arrayListInCaseNull = null;
        for (int i = 0; i < length; i++) {
          Artifact artifact = (Artifact) context.deserialize(codedIn);
          if (artifact == null && arrayListInCaseNull == null) {
            arrayListInCaseNull = new ArrayList<>(builder.build());
          }
          if (arrayListInCaseNull == null) {
            builder.add(artifact);
          } else {
            arrayListInCaseNull.add(artifact);
          }
        }
        outputs_ = arrayListInCaseNull == null
            ? builder.build()
            : Collections.unmodifiableList(arrayListInCaseNull);
      }
    }
    ResourceSet resourceSet_;
    resourceSet_ = (ResourceSet) context.deserialize(codedIn);
    CommandLine argv_;
    argv_ = (CommandLine) context.deserialize(codedIn);
    boolean isShellCommand_;
    // Read bare, matching the unflagged write in serialize.
    isShellCommand_ = codedIn.readBool();
    ActionEnvironment env_;
    env_ = (ActionEnvironment) context.deserialize(codedIn);
    CharSequence progressMessage_ = null;
    if (codedIn.readBool()) {
      progressMessage_ = (CharSequence) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    String mnemonic_ = null;
    if (codedIn.readBool()) {
      mnemonic_ = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    // Tools, inputs and outputs may be null here when their presence flag was false, and so may
    // the progress message and mnemonic.
    return new SpawnAction(owner_, tools_, inputs_, outputs_, resourceSet_, argv_, isShellCommand_,
        env_, progressMessage_, mnemonic_);
  }

  /**
   * Reports SpawnAction as the type this codec encodes and decodes.
   */
  @Override
  public Class<SpawnAction> getEncodedClass() {
    return SpawnAction.class;
  }
}
