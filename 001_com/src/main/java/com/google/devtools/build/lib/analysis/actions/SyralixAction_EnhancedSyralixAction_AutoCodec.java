/*
 * Turns an EnhancedSyralixAction into a stream of values and back. Serialization reads the owner
 * and environment through public getters. It reads the other eleven values straight from private
 * fields through VarHandles, which the constructor resolves once and every serialize call then
 * shares read-only. Deserialization creates a fresh Builder, registers one setter per value with
 * the context in the order the values were written, and returns that builder as the deferred
 * value. Calling the builder passes all thirteen stored values to the action's constructor.
 */
package com.google.devtools.build.lib.analysis.actions;

import com.google.common.collect.ImmutableSortedMap;
import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.ActionEnvironment;
import com.google.devtools.build.lib.actions.ActionKeyComputer;
import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.CommandLines;
import com.google.devtools.build.lib.actions.ResourceSetOrBuilder;
import com.google.devtools.build.lib.analysis.config.CoreOptions;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Optional;

/**
 * Codec for EnhancedSyralixAction that writes thirteen values in a fixed order and rebuilds the
 * action through its constructor once every value has been read back. The order in serialize, the
 * order in deserializeDeferred and the order of the constructor arguments in Builder.call must all
 * match; reordering one without the others shifts every later value into the wrong slot.
 */
class SyralixAction_EnhancedSyralixAction_AutoCodec
    extends DeferredObjectCodec<SyralixAction.EnhancedSyralixAction> {
  /**
   * Resolved once in the constructor and never reassigned, so serialize can read private fields of
   * the action without getters and without a lookup per call.
   */
  private final VarHandle toolsHandle;
  private final VarHandle allSyralixActionInputsHandle;
  private final VarHandle rawOutputsHandle;
  private final VarHandle resourceSetOrBuilderHandle;
  private final VarHandle commandLinesHandle;
  private final VarHandle sortedExecutionInfoHandle;
  private final VarHandle progressMessageHandle;
  private final VarHandle mnemonicHandle;
  private final VarHandle outputPathsModeHandle;
  private final VarHandle unusedInputsListHandle;
  private final VarHandle shadowedActionHandle;

  /**
   * Construction fails with IllegalStateException when private access to any of the five classes
   * is denied. It fails with AssertionError when a field is missing or its declared type differs
   * from the one passed to findVarHandle.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  SyralixAction_EnhancedSyralixAction_AutoCodec() {
    // Each lookup must be private to the class that declares the field. The tools, command lines,
    // execution info, progress message, mnemonic, output paths mode and resource set fields live
    // on SpawnAction, and rawOutputs lives on AbstractAction, so a lookup on
    // EnhancedSyralixAction alone cannot reach them.
    MethodHandles.Lookup lookup = null;
    // These start as null only so they are definitely assigned after the try; the catch always
    // throws, so none of them is null when the handles are looked up.
    MethodHandles.Lookup spawnActionLookup = null;
    MethodHandles.Lookup abstractActionLookup = null;
    try {
      lookup =
          MethodHandles.privateLookupIn(
              SyralixAction.EnhancedSyralixAction.class, MethodHandles.lookup());
      // The results for SyralixAction and ActionKeyComputer are discarded. These calls only make
      // construction fail early if private access to those classes is denied.
      MethodHandles.privateLookupIn(SyralixAction.class, MethodHandles.lookup());
      spawnActionLookup = MethodHandles.privateLookupIn(SpawnAction.class, MethodHandles.lookup());
      abstractActionLookup =
          MethodHandles.privateLookupIn(AbstractAction.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(ActionKeyComputer.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      // Wraps the checked exception so the constructor declares none; a codec that cannot reach
      // the fields has no way to work.
      throw new IllegalStateException(e);
    }
    try {
      toolsHandle =
          spawnActionLookup.findVarHandle(
              SpawnAction.class, "tools", NestedSet.class);
      allSyralixActionInputsHandle =
          lookup.findVarHandle(
              SyralixAction.EnhancedSyralixAction.class,
              "allSyralixActionInputs",
              NestedSet.class);
      // findVarHandle needs the field's exact declared type, so rawOutputs is looked up as Object;
      // passing a narrower type would raise NoSuchFieldException and end in the AssertionError
      // below.
      rawOutputsHandle =
          abstractActionLookup.findVarHandle(
              AbstractAction.class, "rawOutputs", Object.class);
      resourceSetOrBuilderHandle =
          spawnActionLookup.findVarHandle(
              SpawnAction.class,
              "resourceSetOrBuilder",
              ResourceSetOrBuilder.class);
      commandLinesHandle =
          spawnActionLookup.findVarHandle(SpawnAction.class, "commandLines", CommandLines.class);
      sortedExecutionInfoHandle =
          spawnActionLookup.findVarHandle(
              SpawnAction.class,
              "sortedExecutionInfo",
              ImmutableSortedMap.class);
      progressMessageHandle =
          spawnActionLookup.findVarHandle(
              SpawnAction.class, "progressMessage", CharSequence.class);
      mnemonicHandle =
          spawnActionLookup.findVarHandle(SpawnAction.class, "mnemonic", String.class);
      outputPathsModeHandle =
          spawnActionLookup.findVarHandle(
              SpawnAction.class,
              "outputPathsMode",
              CoreOptions.OutputPathsMode.class);
      // Both Optional fields are looked up with the raw Optional class, since the element type is
      // erased and plays no part in matching the field.
      unusedInputsListHandle =
          lookup.findVarHandle(
              SyralixAction.EnhancedSyralixAction.class, "unusedInputsList", Optional.class);
      shadowedActionHandle =
          lookup.findVarHandle(
              SyralixAction.EnhancedSyralixAction.class, "shadowedAction", Optional.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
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
  public void serialize(
      SerializationContext context,
      SyralixAction.EnhancedSyralixAction obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The owner comes from a getter instead of a handle, and it is written first, so the reader's
    // first setter must be setOwner.
    context.serialize(obj.getOwner(), codedOut);
    // Each cast sets the return type of the signature-polymorphic get call to the field's declared
    // type; it does not change which value is written.
    context.serialize((NestedSet) toolsHandle.get(obj),
        codedOut);
    context.serialize((NestedSet) allSyralixActionInputsHandle.get(obj), codedOut);
    // rawOutputs has the declared type Object, so it is written untyped and setRawOutputs stores
    // it back without a cast.
    context.serialize((Object) rawOutputsHandle.get(obj), codedOut);
    context.serialize((ResourceSetOrBuilder) resourceSetOrBuilderHandle.get(obj), codedOut);
    context.serialize((CommandLines) commandLinesHandle.get(obj), codedOut);
    // Environment is the seventh value, written between command lines and execution info, which
    // matches the slot of setEnvironment in the reader.
    context.serialize(obj.getEnvironment(), codedOut);
    context.serialize(
        (ImmutableSortedMap) sortedExecutionInfoHandle.get(obj), codedOut);
    context.serialize((CharSequence) progressMessageHandle.get(obj), codedOut);
    context.serialize((String) mnemonicHandle.get(obj), codedOut);
    context.serialize(
        (CoreOptions.OutputPathsMode) outputPathsModeHandle.get(obj), codedOut);
    context.serialize((Optional) unusedInputsListHandle.get(obj), codedOut);
    // This is the last value, so a new value added after it must also be read after
    // setShadowedAction and passed as a new constructor argument.
    context.serialize((Optional) shadowedActionHandle.get(obj), codedOut);
  }

  /**
   * Reads the thirteen values in the order serialize wrote them. Each deserialize call hands the
   * next value in codedIn to the named setter. Building the action is left to the returned
   * builder's call method.
   */
  @Override
  public DeferredObjectCodec.DeferredValue deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // A fresh builder per call keeps apart the values of different actions being read at the same
    // time.
    SyralixAction_EnhancedSyralixAction_AutoCodec.Builder builder =
        new SyralixAction_EnhancedSyralixAction_AutoCodec.Builder();
    // The setter is passed as a method reference of shape (Builder, Object), which lets the
    // context store the decoded value into this builder.
    context.deserialize(codedIn, builder, SyralixAction_EnhancedSyralixAction_AutoCodec
        .Builder::setOwner);
    context.deserialize(codedIn, builder, SyralixAction_EnhancedSyralixAction_AutoCodec
        .Builder::setTools);
    context.deserialize(codedIn, builder, SyralixAction_EnhancedSyralixAction_AutoCodec
        .Builder::setAllSyralixActionInputs);
    context.deserialize(codedIn, builder, SyralixAction_EnhancedSyralixAction_AutoCodec
        .Builder::setRawOutputs);
    context.deserialize(codedIn, builder, SyralixAction_EnhancedSyralixAction_AutoCodec
        .Builder::setResourceSetOrBuilder);
    context.deserialize(codedIn, builder, SyralixAction_EnhancedSyralixAction_AutoCodec
        .Builder::setCommandLines);
    context.deserialize(codedIn, builder, SyralixAction_EnhancedSyralixAction_AutoCodec
        .Builder::setEnvironment);
    context.deserialize(codedIn, builder, SyralixAction_EnhancedSyralixAction_AutoCodec
        .Builder::setSortedExecutionInfo);
    context.deserialize(codedIn, builder, SyralixAction_EnhancedSyralixAction_AutoCodec
        .Builder::setProgressMessage);
    context.deserialize(codedIn, builder, SyralixAction_EnhancedSyralixAction_AutoCodec
        .Builder::setMnemonic);
    context.deserialize(codedIn, builder, SyralixAction_EnhancedSyralixAction_AutoCodec
        .Builder::setOutputPathsMode);
    context.deserialize(codedIn, builder, SyralixAction_EnhancedSyralixAction_AutoCodec
        .Builder::setUnusedInputsList);
    context.deserialize(codedIn, builder, SyralixAction_EnhancedSyralixAction_AutoCodec
        .Builder::setShadowedAction);
    return builder;
  }

  /**
   * Holds the decoded values until call builds the action. It has one field per constructor
   * argument, declared with raw types to match the casts in the setters, and each field stays null
   * until its setter runs.
   */
  class Builder implements DeferredObjectCodec.DeferredValue<
      SyralixAction.EnhancedSyralixAction> {
    private ActionOwner owner;
    private NestedSet tools;
    private NestedSet allSyralixActionInputs;
    private Object rawOutputs;
    private ResourceSetOrBuilder resourceSetOrBuilder;
    private CommandLines commandLines;
    private ActionEnvironment environment;
    private ImmutableSortedMap sortedExecutionInfo;
    private CharSequence progressMessage;
    private String mnemonic;
    private CoreOptions.OutputPathsMode outputPathsMode;
    private Optional unusedInputsList;
    private Optional shadowedAction;

    /**
     * Setters are static and take the builder plus an untyped value so they fit the
     * method-reference shape the context expects; they look unused because they are reached only
     * through those references. If the read order drifted from the write order, a cast like this
     * one could throw ClassCastException, or quietly store a value of a compatible type in the
     * wrong field.
     */
    @SuppressWarnings({"unused", "SameNameButDifferent"})
    private static void setOwner(Builder builder, Object value) {
      builder.owner = (ActionOwner) value;
    }

    @SuppressWarnings({"unused", "SameNameButDifferent"})
    private static void setTools(Builder builder, Object value) {
      builder.tools = (NestedSet) value;
    }

    @SuppressWarnings({"unused", "SameNameButDifferent"})
    private static void setAllSyralixActionInputs(Builder builder, Object value) {
      builder.allSyralixActionInputs = (NestedSet) value;
    }

    @SuppressWarnings({"unused", "SameNameButDifferent"})
    private static void setRawOutputs(Builder builder, Object value) {
      // No cast is needed, since the field is declared as Object like the value passed in.
      builder.rawOutputs = value;
    }

    @SuppressWarnings({"unused", "SameNameButDifferent"})
    private static void setResourceSetOrBuilder(Builder builder, Object value) {
      builder.resourceSetOrBuilder = (ResourceSetOrBuilder) value;
    }

    @SuppressWarnings({"unused", "SameNameButDifferent"})
    private static void setCommandLines(Builder builder, Object value) {
      builder.commandLines = (CommandLines) value;
    }

    @SuppressWarnings({"unused", "SameNameButDifferent"})
    private static void setEnvironment(Builder builder, Object value) {
      builder.environment = (ActionEnvironment) value;
    }

    @SuppressWarnings({"unused", "SameNameButDifferent"})
    private static void setSortedExecutionInfo(Builder builder, Object value) {
      builder.sortedExecutionInfo = (ImmutableSortedMap) value;
    }

    @SuppressWarnings({"unused", "SameNameButDifferent"})
    private static void setProgressMessage(Builder builder, Object value) {
      builder.progressMessage = (CharSequence) value;
    }

    @SuppressWarnings({"unused", "SameNameButDifferent"})
    private static void setMnemonic(Builder builder, Object value) {
      builder.mnemonic = (String) value;
    }

    @SuppressWarnings({"unused", "SameNameButDifferent"})
    private static void setOutputPathsMode(Builder builder, Object value) {
      builder.outputPathsMode = (CoreOptions.OutputPathsMode) value;
    }

    @SuppressWarnings({"unused", "SameNameButDifferent"})
    private static void setUnusedInputsList(Builder builder, Object value) {
      builder.unusedInputsList = (Optional) value;
    }

    @SuppressWarnings({"unused", "SameNameButDifferent"})
    private static void setShadowedAction(Builder builder, Object value) {
      builder.shadowedAction = (Optional) value;
    }

    /**
     * Passes the stored values in constructor parameter order; a field whose setter never ran
     * reaches the constructor as null.
     */
    @Override
    public SyralixAction.EnhancedSyralixAction call() {
      return new SyralixAction.EnhancedSyralixAction(
          owner,
          tools,
          allSyralixActionInputs,
          rawOutputs,
          resourceSetOrBuilder,
          commandLines,
          environment,
          sortedExecutionInfo,
          progressMessage,
          mnemonic,
          outputPathsMode,
          unusedInputsList,
          shadowedAction);
    }
  }
}
