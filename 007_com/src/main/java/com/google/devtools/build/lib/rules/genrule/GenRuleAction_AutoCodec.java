/*
 * Encodes a GenRuleAction as a fixed sequence of nested values and rebuilds it by passing those
 * values back to the GenRuleAction constructor. The owner, inputs, outputs and env values are
 * private fields declared on AbstractAction, so they are read directly through memory offsets
 * resolved once in the codec constructor. Tools, command lines, execution info, runfiles supplier
 * and progress message come from public getters. The write order in serialize and the read order
 * in deserialize must stay identical, because each value is recovered only by its position in the
 * stream. The progress message is the one optional value and is guarded by a leading boolean flag.
 */
package com.google.devtools.build.lib.rules.genrule;

import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class GenRuleAction_AutoCodec implements ObjectCodec<GenRuleAction> {
  /**
   * Offsets are taken on AbstractAction, not GenRuleAction, because the four fields are declared
   * there; UnsafeProvider then reads them from any GenRuleAction instance at these positions.
   */
  private final long owner_offset;
  private final long inputs_offset;
  private final long outputs_offset;
  private final long env_offset;

  GenRuleAction_AutoCodec() {
    // Each lookup fails at codec construction with IllegalStateException if the named field is
    // renamed or removed from AbstractAction, rather than later during serialization.
    try {
      owner_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AbstractAction.class.getDeclaredField("owner"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      inputs_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AbstractAction.class.getDeclaredField("inputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      outputs_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AbstractAction.class.getDeclaredField("outputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      env_offset =
          UnsafeProvider.getInstance().objectFieldOffset(AbstractAction.class.getDeclaredField("env"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "unused"})
  public void serialize(
      SerializationContext context, GenRuleAction input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The owner is the first value in the stream, and deserialize reads it first, so this position
    // must not move.
    com.google.devtools.build.lib.actions.ActionOwner owner =
        (com.google.devtools.build.lib.actions.ActionOwner) UnsafeProvider.getInstance().getObject(input, owner_offset);
    context.serialize(owner, codedOut);
    // Tools are written second, between owner and inputs, matching the second value read and the
    // second constructor argument in deserialize.
    context.serialize(input.getTools(), codedOut);
    com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact> inputs =
        (com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact>) UnsafeProvider.getInstance().getObject(input, inputs_offset);
    context.serialize(inputs, codedOut);
    com.google.common.collect.ImmutableSet<com.google.devtools.build.lib.actions.Artifact> outputs =
        (com.google.common.collect.ImmutableSet<com.google.devtools.build.lib.actions.Artifact>) UnsafeProvider.getInstance().getObject(input, outputs_offset);
    context.serialize(outputs, codedOut);
    context.serialize(input.getCommandLines(), codedOut);
    com.google.devtools.build.lib.actions.ActionEnvironment env =
        (com.google.devtools.build.lib.actions.ActionEnvironment) UnsafeProvider.getInstance().getObject(input, env_offset);
    context.serialize(env, codedOut);
    context.serialize(input.getExecutionInfo(), codedOut);
    context.serialize(input.getRunfilesSupplier(), codedOut);
    // A boolean presence flag precedes the optional message: true followed by the message, or
    // false and nothing more. The message is written through toString(), so whatever CharSequence
    // type it held comes back as the String decoded from the stream.
    if (input.getProgressMessage() != null) {
      codedOut.writeBoolNoTag(true);
      context.serialize(input.getProgressMessage().toString(), codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "unused"})
  public GenRuleAction deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    com.google.devtools.build.lib.actions.ActionOwner owner = (com.google.devtools.build.lib.actions.ActionOwner) context.deserialize(codedIn);
    com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact> tools = (com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact>) context.deserialize(codedIn);
    com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact> inputs = (com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact>) context.deserialize(codedIn);
    com.google.common.collect.ImmutableSet<com.google.devtools.build.lib.actions.Artifact> outputs = (com.google.common.collect.ImmutableSet<com.google.devtools.build.lib.actions.Artifact>) context.deserialize(codedIn);
    com.google.devtools.build.lib.actions.CommandLines commandLines = (com.google.devtools.build.lib.actions.CommandLines) context.deserialize(codedIn);
    com.google.devtools.build.lib.actions.ActionEnvironment env = (com.google.devtools.build.lib.actions.ActionEnvironment) context.deserialize(codedIn);
    com.google.common.collect.ImmutableMap<String, String> executionInfo = (com.google.common.collect.ImmutableMap<String, String>) context.deserialize(codedIn);
    com.google.devtools.build.lib.actions.RunfilesSupplier runfilesSupplier = (com.google.devtools.build.lib.actions.RunfilesSupplier) context.deserialize(codedIn);
    java.lang.CharSequence progressMessage = null;
    // Reads the presence flag written by serialize; when it is false, progressMessage stays null
    // and nothing further is read for this object.
    if (codedIn.readBool()) {
      progressMessage = (java.lang.CharSequence) context.deserialize(codedIn);
    }
    // Values are passed in the order they were read, which is also the constructor's parameter
    // order. Tools and inputs are both NestedSet of Artifact, so swapping them on either side
    // would still compile and would silently exchange the two sets.
    return new GenRuleAction(owner, tools, inputs, outputs, commandLines, env, executionInfo, runfilesSupplier, progressMessage);
  }

  @Override
  public Class<GenRuleAction> getEncodedClass() {
    return GenRuleAction.class;
  }
}
