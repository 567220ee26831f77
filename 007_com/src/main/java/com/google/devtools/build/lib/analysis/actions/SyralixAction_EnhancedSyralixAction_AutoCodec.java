/*
 * Encodes a SyralixAction.EnhancedSyralixAction as ten values and rebuilds it through its
 * ten-argument constructor. The fields sit on three classes of the hierarchy: AbstractAction,
 * SpawnAction and EnhancedSyralixAction. The static initializer therefore opens a private lookup
 * on each class and binds one VarHandle per field, while the owner is read through getOwner().
 * serialize writes the values in a fixed order, deserializeDeferred reads them in that same order
 * into a Builder, and call() passes them positionally to the constructor. These three sequences
 * must stay aligned whenever a field is added, removed or reordered.
 */
package com.google.devtools.build.lib.analysis.actions;

import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.CommandLines;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Optional;

class SyralixAction_EnhancedSyralixAction_AutoCodec
    extends DeferredObjectCodec<SyralixAction.EnhancedSyralixAction> {
  private static final VarHandle toolsHandle;
  private static final VarHandle allSyralixActionInputsHandle;
  private static final VarHandle rawOutputsHandle;
  private static final VarHandle commandLinesHandle;
  private static final VarHandle progressMessageHandle;
  /**
   * attributes holds a SpawnAction.SpawnAttributes, which has its own codec in this package, so
   * here it is written as a single value through context.serialize.
   */
  private static final VarHandle attributesHandle;
  private static final VarHandle unusedInputsListHandle;
  private static final VarHandle shadowedActionHandle;
  private static final VarHandle stdoutOutputHandle;

  // Handles for reading the private fields declared along the class hierarchy.
  static {
    try {
      // Each handle below is found through the lookup for the class named as its receiver: lookup0
      // for SpawnAction, lookup1 for EnhancedSyralixAction, lookup2 for AbstractAction. A handle
      // must be paired with the lookup for that same class.
      MethodHandles.Lookup lookup0 =
          MethodHandles.privateLookupIn(
              SpawnAction.class,
              MethodHandles.lookup());
      MethodHandles.Lookup lookup1 =
          MethodHandles.privateLookupIn(
              SyralixAction.EnhancedSyralixAction.class,
              MethodHandles.lookup());
      MethodHandles.Lookup lookup2 =
          MethodHandles.privateLookupIn(
              AbstractAction.class,
              MethodHandles.lookup());
      toolsHandle =
          lookup0
          .findVarHandle(
              SpawnAction.class,
              "tools",
              NestedSet.class);
      allSyralixActionInputsHandle =
          lookup1
          .findVarHandle(
              SyralixAction.EnhancedSyralixAction.class,
              "allSyralixActionInputs",
              NestedSet.class);
      // rawOutputs is declared as Object on AbstractAction, so the handle is typed Object and
      // setRawOutputs stores the decoded value without a cast.
      rawOutputsHandle =
          lookup2
          .findVarHandle(
              AbstractAction.class,
              "rawOutputs",
              Object.class);
      commandLinesHandle =
          lookup0
          .findVarHandle(
              SpawnAction.class,
              "commandLines",
              CommandLines.class);
      progressMessageHandle =
          lookup0
          .findVarHandle(
              SpawnAction.class,
              "progressMessage",
              CharSequence.class);
      attributesHandle =
          lookup0
          .findVarHandle(
              SpawnAction.class,
              "attributes",
              SpawnAction.SpawnAttributes.class);
      unusedInputsListHandle =
          lookup1
          .findVarHandle(
              SyralixAction.EnhancedSyralixAction.class,
              "unusedInputsList",
              Optional.class);
      shadowedActionHandle =
          lookup1
          .findVarHandle(
              SyralixAction.EnhancedSyralixAction.class,
              "shadowedAction",
              Optional.class);
      stdoutOutputHandle =
          lookup1
          .findVarHandle(
              SyralixAction.EnhancedSyralixAction.class,
              "stdoutOutput",
              Artifact.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A missing or renamed field aborts class initialisation, so the codec fails on first use
      // instead of writing an incomplete record.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<SyralixAction.EnhancedSyralixAction> getEncodedClass() {
    return SyralixAction.EnhancedSyralixAction.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(
      SyralixAction.EnhancedSyralixAction obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, SyralixAction.EnhancedSyralixAction obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The owner is taken through a getter rather than a VarHandle. It is written first, so it is
    // also the first value read back and the first constructor argument.
    context.serialize(obj.getOwner(), codedOut);
    context.serialize((Object) toolsHandle.get(obj), codedOut);
    context.serialize((Object) allSyralixActionInputsHandle.get(obj), codedOut);
    // rawOutputs is written untyped; since context.serialize receives only an Object, the value's
    // runtime class decides how it is encoded.
    context.serialize((Object) rawOutputsHandle.get(obj), codedOut);
    context.serialize((Object) commandLinesHandle.get(obj), codedOut);
    context.serialize((Object) progressMessageHandle.get(obj), codedOut);
    context.serialize((Object) attributesHandle.get(obj), codedOut);
    context.serialize((Object) unusedInputsListHandle.get(obj), codedOut);
    context.serialize((Object) shadowedActionHandle.get(obj), codedOut);
    context.serialize((Object) stdoutOutputHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<SyralixAction.EnhancedSyralixAction> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Ten reads in the same order as the ten writes above. A mismatch hands a value to the wrong
    // setter: moving setTools after setAllSyralixActionInputs would swap the two NestedSets
    // silently, because both casts succeed. That is harder to spot than a ClassCastException.
    Builder builder = new Builder();
    context.deserialize(
        codedIn, builder, Builder::setOwner);
    context.deserialize(
        codedIn, builder, Builder::setTools);
    context.deserialize(
        codedIn, builder, Builder::setAllSyralixActionInputs);
    context.deserialize(
        codedIn, builder, Builder::setRawOutputs);
    context.deserialize(
        codedIn, builder, Builder::setCommandLines);
    context.deserialize(
        codedIn, builder, Builder::setProgressMessage);
    context.deserialize(
        codedIn, builder, Builder::setAttributes);
    context.deserialize(
        codedIn, builder, Builder::setUnusedInputsList);
    context.deserialize(
        codedIn, builder, Builder::setShadowedAction);
    context.deserialize(
        codedIn, builder, Builder::setStdoutOutput);
    return builder;
  }

  /**
   * The raw NestedSet and Optional fields mean each setter performs one unchecked cast that checks
   * only the outer class. Element types are not verified on decode, so a mismatched value shows up
   * only where the action later uses it.
   */
  class Builder implements DeferredObjectCodec.DeferredValue<SyralixAction.EnhancedSyralixAction> {
    private ActionOwner owner;
    private NestedSet tools;
    private NestedSet allSyralixActionInputs;
    private Object rawOutputs;
    private CommandLines commandLines;
    private CharSequence progressMessage;
    private SpawnAction.SpawnAttributes attributes;
    private Optional unusedInputsList;
    private Optional shadowedAction;
    private Artifact stdoutOutput;

    private static void setOwner(Builder builder, Object value) {
      builder.owner = (ActionOwner) value;
    }

    private static void setTools(Builder builder, Object value) {
      builder.tools = (NestedSet) value;
    }

    private static void setAllSyralixActionInputs(Builder builder, Object value) {
      builder.allSyralixActionInputs = (NestedSet) value;
    }

    private static void setRawOutputs(Builder builder, Object value) {
      builder.rawOutputs = value;
    }

    private static void setCommandLines(Builder builder, Object value) {
      builder.commandLines = (CommandLines) value;
    }

    private static void setProgressMessage(Builder builder, Object value) {
      builder.progressMessage = (CharSequence) value;
    }

    private static void setAttributes(Builder builder, Object value) {
      builder.attributes = (SpawnAction.SpawnAttributes) value;
    }

    /**
     * unusedInputsList and shadowedAction arrive as Optional instances because serialize wrote the
     * Optional fields themselves, not their contents.
     */
    private static void setUnusedInputsList(Builder builder, Object value) {
      builder.unusedInputsList = (Optional) value;
    }

    private static void setShadowedAction(Builder builder, Object value) {
      builder.shadowedAction = (Optional) value;
    }

    private static void setStdoutOutput(Builder builder, Object value) {
      builder.stdoutOutput = (Artifact) value;
    }

    /**
     * The arguments follow the constructor's parameter order, which is also the serialize order.
     * Anything the constructor computes from its arguments is recomputed here rather than read
     * from the stream.
     */
    @Override
    public SyralixAction.EnhancedSyralixAction call() {
      return new SyralixAction.EnhancedSyralixAction(
          this.owner,
          this.tools,
          this.allSyralixActionInputs,
          this.rawOutputs,
          this.commandLines,
          this.progressMessage,
          this.attributes,
          this.unusedInputsList,
          this.shadowedAction,
          this.stdoutOutput);
    }
  }
}
