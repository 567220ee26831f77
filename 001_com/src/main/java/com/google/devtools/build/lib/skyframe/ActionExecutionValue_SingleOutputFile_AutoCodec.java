/*
 * Encodes an ActionExecutionValue.SingleOutputFile as its artifact followed by that artifact's
 * FileArtifactValue. The two values are read from private fields through VarHandles looked up in
 * the constructor. On decode, a Builder collects them through static setters, and its call wraps
 * them in a Deserialized subclass.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.FileArtifactValue;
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
/** AutoCodec for {@link ActionExecutionValue.SingleOutputFile}. */
class ActionExecutionValue_SingleOutputFile_AutoCodec extends DeferredObjectCodec<ActionExecutionValue.SingleOutputFile> {
  /**
   * Both handles are resolved once with private access and then reused for every serialize call.
   */
  private final VarHandle artifactHandle;
  private final VarHandle valueHandle;

  ActionExecutionValue_SingleOutputFile_AutoCodec() {
    MethodHandles.Lookup privateLookup;
    try {
      privateLookup = MethodHandles.privateLookupIn(ActionExecutionValue.SingleOutputFile.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(ActionExecutionValue.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      // Thrown when private access to the target class is refused, before any handle exists.
      throw new IllegalStateException(e);
    }
    VarHandle artifactHandle;
    VarHandle valueHandle;
    try {
      artifactHandle = privateLookup.findVarHandle(ActionExecutionValue.SingleOutputFile.class, "artifact", Artifact.class);
      valueHandle = privateLookup.findVarHandle(ActionExecutionValue.SingleOutputFile.class, "value", FileArtifactValue.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // Triggered if the field names or declared types no longer match SingleOutputFile, so a
      // renamed field stops codec construction.
      throw new AssertionError(e);
    }
    this.artifactHandle = artifactHandle;
    this.valueHandle = valueHandle;
  }

  @Override
  public Class<ActionExecutionValue.SingleOutputFile> getEncodedClass() {
    return ActionExecutionValue.SingleOutputFile.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ImmutableSet<Class<? extends ActionExecutionValue.SingleOutputFile>> additionalEncodedClasses() {
    // Registers Deserialized as well, so decoded values go back through this same codec.
    return ImmutableSet.of(Deserialized.class);
  }

  @Override
  public void serialize(SerializationContext context, ActionExecutionValue.SingleOutputFile obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    // Artifact first, then value; deserializeDeferred reads them in this order, and the stream has
    // no tags to tell them apart.
    context.serialize((Artifact) this.artifactHandle.get(obj), codedOut);
    context.serialize((FileArtifactValue) this.valueHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    // The setters receive each decoded value with the builder, which is returned as the
    // DeferredValue.
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setArtifact);
    context.deserialize(codedIn, builder, Builder::setValue);
    return builder;
  }

  class Builder implements DeferredValue<ActionExecutionValue.SingleOutputFile> {
    private Artifact artifact;
    private FileArtifactValue value;

    private static void setArtifact(Builder builder, Object value) {
      builder.artifact = (Artifact) value;
    }

    private static void setValue(Builder builder, Object value) {
      builder.value = (FileArtifactValue) value;
    }

    @Override
    public ActionExecutionValue.SingleOutputFile call() {
      // Combines whatever setArtifact and setValue stored into the returned object.
      return new Deserialized(this.artifact, this.value);
    }
  }

  /**
   * Forwards to the SingleOutputFile constructor and adds only the DeserializedSkyValue interface.
   */
  static class Deserialized extends ActionExecutionValue.SingleOutputFile implements DeserializedSkyValue {
    Deserialized(Artifact artifact, FileArtifactValue value) {
      super(artifact, value);
    }
  }
}
