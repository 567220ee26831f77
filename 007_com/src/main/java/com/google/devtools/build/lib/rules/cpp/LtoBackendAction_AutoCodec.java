/*
 * Converts LtoBackendAction objects to and from a byte stream, writing seven field values in a
 * fixed order and reading them back in that same order. serialize takes the owner and command
 * lines from public getters and the other five fields through VarHandles that the static
 * initializer resolves once. deserializeDeferred feeds each decoded value into a Builder, and the
 * Builder's call() passes all seven to the LtoBackendAction constructor. The write order in
 * serialize and the read order in deserializeDeferred are the wire format, so any field added,
 * removed or moved must change both methods together.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.CommandLines;
import com.google.devtools.build.lib.analysis.actions.SpawnAction;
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

class LtoBackendAction_AutoCodec extends DeferredObjectCodec<LtoBackendAction> {

  @Override
  public Class<LtoBackendAction> getEncodedClass() {
    return LtoBackendAction.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(LtoBackendAction obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, LtoBackendAction obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The sequence of these calls is the stream layout, and deserializeDeferred reads the values
    // back in exactly this order; swapping two lines here without swapping them there would hand
    // values to the wrong setters.
    context.serialize(obj.getOwner(), codedOut);
    context.serialize(mandatoryInputsHandle.get(obj), codedOut);
    context.serialize(rawOutputsHandle.get(obj), codedOut);
    context.serialize(obj.getCommandLines(), codedOut);
    context.serialize(attributesHandle.get(obj), codedOut);
    context.serialize(bitcodeFilesHandle.get(obj), codedOut);
    context.serialize(importsHandle.get(obj), codedOut);
  }

  // Handles for reading private fields of the action and its superclasses.
  private static final VarHandle mandatoryInputsHandle;
  private static final VarHandle rawOutputsHandle;
  private static final VarHandle attributesHandle;
  private static final VarHandle bitcodeFilesHandle;
  private static final VarHandle importsHandle;

  static {
    try {
      // privateLookupIn gives access to private members of the class it names, so each field is
      // found through a lookup on the class that declares it.
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(LtoBackendAction.class, MethodHandles.lookup());
      MethodHandles.Lookup abstractActionLookup =
          MethodHandles.privateLookupIn(AbstractAction.class, MethodHandles.lookup());
      MethodHandles.Lookup spawnActionLookup =
          MethodHandles.privateLookupIn(SpawnAction.class, MethodHandles.lookup());
      mandatoryInputsHandle =
          lookup.findVarHandle(LtoBackendAction.class, "mandatoryInputs", NestedSet.class);
      rawOutputsHandle =
          abstractActionLookup.findVarHandle(AbstractAction.class, "rawOutputs", Object.class);
      attributesHandle =
          spawnActionLookup.findVarHandle(
              SpawnAction.class, "attributes", SpawnAction.SpawnAttributes.class);
      bitcodeFilesHandle =
          lookup.findVarHandle(LtoBackendAction.class, "bitcodeFiles", BitcodeFiles.class);
      importsHandle = lookup.findVarHandle(LtoBackendAction.class, "imports", Artifact.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A missing or renamed field makes class initialization fail, so the codec cannot load at
      // all rather than silently leaving a field out.
      throw new AssertionError(e);
    }
  }

  @Override
  public DeferredValue<LtoBackendAction> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The builder is returned as the deferred value; each setter runs when the context supplies
    // that value, and call() then builds the action from the collected fields.
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setOwner);
    context.deserialize(codedIn, builder, Builder::setMandatoryInputs);
    context.deserialize(codedIn, builder, Builder::setRawOutputs);
    context.deserialize(codedIn, builder, Builder::setCommandLines);
    context.deserialize(codedIn, builder, Builder::setAttributes);
    context.deserialize(codedIn, builder, Builder::setBitcodeFiles);
    context.deserialize(codedIn, builder, Builder::setImports);
    return builder;
  }

  /**
   * Holds the seven decoded values until construction; each static setter has the (Builder,
   * Object) shape the context's callback expects and casts the value to its field's type.
   */
  class Builder implements DeferredObjectCodec.DeferredValue<LtoBackendAction> {
    private ActionOwner owner;
    private NestedSet<Artifact> mandatoryInputs;
    private Object rawOutputs;
    private CommandLines commandLines;
    private SpawnAction.SpawnAttributes attributes;
    private BitcodeFiles bitcodeFiles;
    private Artifact imports;

    private static void setOwner(Builder builder, Object value) {
      builder.owner = (ActionOwner) value;
    }

    private static void setMandatoryInputs(Builder builder, Object value) {
      // The cast to NestedSet<Artifact> is unchecked, because the element type cannot be verified
      // at runtime.
      builder.mandatoryInputs = (NestedSet<Artifact>) value;
    }

    private static void setRawOutputs(Builder builder, Object value) {
      // No cast is needed, since the value is stored as Object, matching the field handle used in
      // serialize.
      builder.rawOutputs = value;
    }

    private static void setCommandLines(Builder builder, Object value) {
      builder.commandLines = (CommandLines) value;
    }

    private static void setAttributes(Builder builder, Object value) {
      builder.attributes = (SpawnAction.SpawnAttributes) value;
    }

    private static void setBitcodeFiles(Builder builder, Object value) {
      builder.bitcodeFiles = (BitcodeFiles) value;
    }

    private static void setImports(Builder builder, Object value) {
      builder.imports = (Artifact) value;
    }

    @Override
    public LtoBackendAction call() {
      // Arguments go to the constructor in the same order the values were read.
      return new LtoBackendAction(
          owner,
          mandatoryInputs,
          rawOutputs,
          commandLines,
          attributes,
          bitcodeFiles,
          imports);
    }
  }
}
