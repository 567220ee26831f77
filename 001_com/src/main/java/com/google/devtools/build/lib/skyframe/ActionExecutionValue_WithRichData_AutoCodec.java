/*
 * Encodes an ActionExecutionValue.WithRichData as three values: the artifact, its
 * FileArtifactValue and its RichArtifactData. The first two fields are declared on
 * SingleOutputFile and the third on WithRichData, so the constructor builds VarHandles from two
 * private lookups. On decode, a Builder collects the three values through static setters. Its call
 * then builds a Deserialized subclass. serialize and deserializeDeferred must list the fields in
 * the same order.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.FileArtifactValue;
import com.google.devtools.build.lib.actions.RichArtifactData;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializedSkyValue;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

// spotless:off
/** AutoCodec for {@link ActionExecutionValue.WithRichData}. */
class ActionExecutionValue_WithRichData_AutoCodec extends DeferredObjectCodec<ActionExecutionValue.WithRichData> {
  /**
   * artifactHandle and valueHandle point at fields of SingleOutputFile; richArtifactDataHandle
   * points at the one field WithRichData declares itself.
   */
  private final VarHandle artifactHandle;
  private final VarHandle valueHandle;
  private final VarHandle richArtifactDataHandle;

  ActionExecutionValue_WithRichData_AutoCodec() {
    MethodHandles.Lookup privateLookup;
    MethodHandles.Lookup baseInnerPrivateLookup;
    try {
      privateLookup = MethodHandles.privateLookupIn(ActionExecutionValue.WithRichData.class, MethodHandles.lookup());
      // A second lookup is needed because private fields inherited from SingleOutputFile are not
      // reachable through a lookup into WithRichData.
      baseInnerPrivateLookup = MethodHandles.privateLookupIn(ActionExecutionValue.SingleOutputFile.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(ActionExecutionValue.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      // Either lookup being refused stops construction here.
      throw new IllegalStateException(e);
    }
    VarHandle artifactHandle;
    VarHandle valueHandle;
    VarHandle richArtifactDataHandle;
    try {
      // The fields inherited from SingleOutputFile must keep these exact names and types, or the
      // catch below turns the lookup failure into AssertionError.
      artifactHandle = baseInnerPrivateLookup.findVarHandle(ActionExecutionValue.SingleOutputFile.class, "artifact", Artifact.class);
      valueHandle = baseInnerPrivateLookup.findVarHandle(ActionExecutionValue.SingleOutputFile.class, "value", FileArtifactValue.class);
      richArtifactDataHandle = privateLookup.findVarHandle(ActionExecutionValue.WithRichData.class, "richArtifactData", RichArtifactData.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
    this.artifactHandle = artifactHandle;
    this.valueHandle = valueHandle;
    this.richArtifactDataHandle = richArtifactDataHandle;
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
  public ImmutableSet<Class<? extends ActionExecutionValue.WithRichData>> additionalEncodedClasses() {
    // Registers Deserialized too, so values decoded here are encoded by this codec again.
    return ImmutableSet.of(Deserialized.class);
  }

  @Override
  public void serialize(SerializationContext context, ActionExecutionValue.WithRichData obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The three values are written in this order with no tags, so the order in deserializeDeferred
    // has to match exactly.
    context.serialize((Artifact) this.artifactHandle.get(obj), codedOut);
    context.serialize((FileArtifactValue) this.valueHandle.get(obj), codedOut);
    context.serialize((RichArtifactData) this.richArtifactDataHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    // Each read hands its result to a static setter on the builder; the builder itself is returned
    // as the DeferredValue.
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setArtifact);
    context.deserialize(codedIn, builder, Builder::setValue);
    context.deserialize(codedIn, builder, Builder::setRichArtifactData);
    return builder;
  }

  class Builder implements DeferredValue<ActionExecutionValue.WithRichData> {
    private Artifact artifact;
    private FileArtifactValue value;
    private RichArtifactData richArtifactData;

    private static void setArtifact(Builder builder, Object value) {
      builder.artifact = (Artifact) value;
    }

    private static void setValue(Builder builder, Object value) {
      builder.value = (FileArtifactValue) value;
    }

    private static void setRichArtifactData(Builder builder, Object value) {
      builder.richArtifactData = (RichArtifactData) value;
    }

    @Override
    public ActionExecutionValue.WithRichData call() {
      // Builds the result from the three values the setters stored.
      return new Deserialized(this.artifact, this.value, this.richArtifactData);
    }
  }

  /**
   * Passes all three values to the WithRichData constructor and adds the DeserializedSkyValue
   * interface.
   */
  static class Deserialized extends ActionExecutionValue.WithRichData implements DeserializedSkyValue {
    Deserialized(Artifact artifact, FileArtifactValue value, RichArtifactData richArtifactData) {
      super(artifact, value, richArtifactData);
    }
  }
}
