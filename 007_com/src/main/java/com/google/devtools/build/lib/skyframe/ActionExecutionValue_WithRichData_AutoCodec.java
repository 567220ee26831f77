/*
 * Serializes an ActionExecutionValue.WithRichData as three values in a fixed order: the artifact,
 * the file value and the rich artifact data. The first two fields are looked up on
 * SingleOutputFile and the third on WithRichData, and handles from both classes are applied to the
 * same object. deserializeDeferred reads the three values back in that order through static
 * setters on a Builder. The Builder's call method then constructs a Deserialized instance from
 * whatever the context has delivered.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.FileArtifactValue;
import com.google.devtools.build.lib.actions.RichArtifactData;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializedSkyValue;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class ActionExecutionValue_WithRichData_AutoCodec
    extends DeferredObjectCodec<ActionExecutionValue.WithRichData> {
  private static final VarHandle artifactHandle;
  private static final VarHandle valueHandle;
  private static final VarHandle richArtifactDataHandle;

  static {
    try {
      // A separate lookup is needed for each declaring class: artifact and value are found on
      // SingleOutputFile, and richArtifactData on WithRichData. The SingleOutputFile handles are
      // then used with a WithRichData receiver.
      MethodHandles.Lookup singleOutputFile_lookup =
          MethodHandles.privateLookupIn(ActionExecutionValue.SingleOutputFile.class, MethodHandles.lookup());
      MethodHandles.Lookup withRichData_lookup =
          MethodHandles.privateLookupIn(ActionExecutionValue.WithRichData.class, MethodHandles.lookup());
      artifactHandle = singleOutputFile_lookup.findVarHandle(ActionExecutionValue.SingleOutputFile.class, "artifact", Artifact.class);
      valueHandle = singleOutputFile_lookup.findVarHandle(ActionExecutionValue.SingleOutputFile.class, "value", FileArtifactValue.class);
      richArtifactDataHandle = withRichData_lookup.findVarHandle(ActionExecutionValue.WithRichData.class, "richArtifactData", RichArtifactData.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A lookup failure becomes an AssertionError, so the codec class fails to initialize instead
      // of running with null handles.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ActionExecutionValue.WithRichData> getEncodedClass() {
    return ActionExecutionValue.WithRichData.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(ActionExecutionValue.WithRichData obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  /**
   * Registers the read-back subclass so that a Deserialized value can be written again through
   * this codec.
   */
  @Override
  public ImmutableSet<Class<? extends ActionExecutionValue.WithRichData>>
      additionalEncodedClasses() {
    return ImmutableSet.of(Deserialized.class);
  }

  @Override
  public void serialize(
      SerializationContext context,
      ActionExecutionValue.WithRichData obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The order artifact, value, richArtifactData is relied on by the three reads in
    // deserializeDeferred. Reordering here without matching it there would hand each setter an
    // object of the wrong type.
    context.serialize((Artifact)artifactHandle.get(obj), codedOut);
    context.serialize((FileArtifactValue)valueHandle.get(obj), codedOut);
    context.serialize((RichArtifactData)richArtifactDataHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Each call registers where the next decoded value goes. The three must follow the write order
    // exactly, since nothing in the stream identifies which field a value belongs to.
    context.deserialize(codedIn, builder, Builder::setArtifact);
    context.deserialize(codedIn, builder, Builder::setValue);
    context.deserialize(codedIn, builder, Builder::setRichArtifactData);
    return builder;
  }

  /**
   * Collects the three decoded values. It is complete only after all three setters have run.
   */
  class Builder implements DeferredValue<ActionExecutionValue.WithRichData> {
    private Artifact artifact;
    private FileArtifactValue value;
    private RichArtifactData richArtifactData;

    private static void setArtifact(Builder builder, Object value) {
      builder.artifact = (Artifact)value;
    }

    private static void setValue(Builder builder, Object value) {
      builder.value = (FileArtifactValue)value;
    }

    /**
     * The cast means a decoded object that is not RichArtifactData fails with ClassCastException
     * inside this setter.
     */
    private static void setRichArtifactData(Builder builder, Object value) {
      builder.richArtifactData = (RichArtifactData)value;
    }

    @Override
    public ActionExecutionValue.WithRichData call() {
      // Passes all three collected values to the Deserialized constructor; any value whose setter
      // has not run is null.
      return new Deserialized(artifact, value, richArtifactData);
    }
  }

  /**
   * Marks values produced on read with DeserializedSkyValue, while keeping WithRichData's fields
   * and behavior unchanged.
   */
  static class Deserialized extends ActionExecutionValue.WithRichData
      implements DeserializedSkyValue {
    Deserialized(Artifact artifact, FileArtifactValue value, RichArtifactData richArtifactData) {
      super(artifact, value, richArtifactData);
    }
  }
}
