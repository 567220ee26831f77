/*
 * Turns a JavaHeaderCompileAction into a protobuf coded stream and rebuilds it. Several values
 * come from private fields of the action and of its superclasses AbstractAction and SpawnAction.
 * These are read through raw memory offsets that the constructor resolves once per codec instance.
 * serialize writes eleven values in a fixed order, and deserialize reads them back in that same
 * order and passes them to the JavaHeaderCompileAction constructor. Any change to the order in one
 * method must be mirrored in the other, or every later value is decoded as the wrong type.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.CommandLine;
import com.google.devtools.build.lib.actions.CommandLines;
import com.google.devtools.build.lib.actions.CommandLines.CommandLineLimits;
import com.google.devtools.build.lib.actions.RunfilesSupplier;
import com.google.devtools.build.lib.analysis.actions.SpawnAction;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class JavaHeaderCompileAction_AutoCodec implements ObjectCodec<JavaHeaderCompileAction> {
  /**
   * Each offset locates one field inside an action object, so serialize can read it without a
   * getter.
   */
  private final long owner_offset;
  private final long directInputs_offset;
  private final long inputs_offset;
  private final long outputs_offset;
  private final long commandLines_offset;
  private final long directCommandLine_offset;
  private final long commandLineLimits_offset;

  /**
   * A missing field name fails here with IllegalStateException, so a renamed field breaks codec
   * construction rather than a later serialize call.
   */
  JavaHeaderCompileAction_AutoCodec() {
    try {
      // The field is looked up on AbstractAction because getDeclaredField only sees fields
      // declared by that exact class, not inherited ones.
      owner_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(AbstractAction.class.getDeclaredField("owner"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      // directInputs and directCommandLine are declared on JavaHeaderCompileAction itself, unlike
      // the other fields, which belong to its superclasses.
      directInputs_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(JavaHeaderCompileAction.class.getDeclaredField("directInputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      inputs_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(AbstractAction.class.getDeclaredField("inputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      outputs_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(AbstractAction.class.getDeclaredField("outputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      // commandLines and commandLineLimits are declared on SpawnAction, so their offsets are
      // resolved against that class.
      commandLines_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(SpawnAction.class.getDeclaredField("commandLines"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      directCommandLine_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(JavaHeaderCompileAction.class.getDeclaredField("directCommandLine"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      commandLineLimits_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(SpawnAction.class.getDeclaredField("commandLineLimits"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, JavaHeaderCompileAction input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Owner is written first, and deserialize reads it first as well.
    ActionOwner owner = (ActionOwner) UnsafeProvider.getInstance().getObject(input, owner_offset);
    context.serialize(owner, codedOut);
    // Tools and the primary output come from public getters, while the other values are read by
    // offset from fields.
    context.serialize(input.getTools(), codedOut);
    Iterable<Artifact> directInputs =
        (Iterable) UnsafeProvider.getInstance().getObject(input, directInputs_offset);
    context.serialize(directInputs, codedOut);
    Iterable<Artifact> inputs =
        (Iterable) UnsafeProvider.getInstance().getObject(input, inputs_offset);
    context.serialize(inputs, codedOut);
    Iterable<Artifact> outputs =
        (Iterable) UnsafeProvider.getInstance().getObject(input, outputs_offset);
    context.serialize(outputs, codedOut);
    context.serialize(input.getPrimaryOutput(), codedOut);
    CommandLines commandLines =
        (CommandLines) UnsafeProvider.getInstance().getObject(input, commandLines_offset);
    context.serialize(commandLines, codedOut);
    CommandLine directCommandLine =
        (CommandLine) UnsafeProvider.getInstance().getObject(input, directCommandLine_offset);
    context.serialize(directCommandLine, codedOut);
    CommandLineLimits commandLineLimits =
        (CommandLineLimits)
            UnsafeProvider.getInstance().getObject(input, commandLineLimits_offset);
    context.serialize(commandLineLimits, codedOut);
    // A null message writes only a false flag, while a present one writes true followed by its
    // toString() text in the ASCII-optimized string form.
    if (input.getProgressMessage() != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized()
          .serialize(context, input.getProgressMessage().toString(), codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The runfiles supplier is written last, so it is also the last value read in deserialize.
    context.serialize(input.getRunfilesSupplier(), codedOut);
  }

  @Override
  public JavaHeaderCompileAction deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Each context.deserialize call consumes exactly what the matching context.serialize call
    // wrote, so this read sequence mirrors serialize step by step.
    ActionOwner owner = (ActionOwner) context.deserialize(codedIn);
    Iterable<Artifact> tools = (Iterable) context.deserialize(codedIn);
    Iterable<Artifact> directInputs = (Iterable) context.deserialize(codedIn);
    Iterable<Artifact> inputs = (Iterable) context.deserialize(codedIn);
    Iterable<Artifact> outputs = (Iterable) context.deserialize(codedIn);
    Artifact primaryOutput = (Artifact) context.deserialize(codedIn);
    CommandLines commandLines = (CommandLines) context.deserialize(codedIn);
    CommandLine directCommandLine = (CommandLine) context.deserialize(codedIn);
    CommandLineLimits commandLineLimits = (CommandLineLimits) context.deserialize(codedIn);
    // The message stays null when the flag read next is false. When it is present, only its text
    // comes back, not the original CharSequence type.
    CharSequence progressMessage = null;
    if (codedIn.readBool()) {
      progressMessage = (CharSequence) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    RunfilesSupplier runfilesSupplier = (RunfilesSupplier) context.deserialize(codedIn);
    // The argument order here must match the JavaHeaderCompileAction constructor, and it also
    // follows the order the values were read.
    return new JavaHeaderCompileAction(
        owner,
        tools,
        directInputs,
        inputs,
        outputs,
        primaryOutput,
        commandLines,
        directCommandLine,
        commandLineLimits,
        progressMessage,
        runfilesSupplier);
  }

  @Override
  public Class<JavaHeaderCompileAction> getEncodedClass() {
    return JavaHeaderCompileAction.class;
  }
}
