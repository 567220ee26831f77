/*
 * Serializes an ActionExecutionValue.SingleOutputFile as its artifact followed by its file value,
 * reading both private fields through VarHandles resolved once at class initialization.
 * deserializeDeferred asks the context for the two values in the same order and has each one
 * stored into a Builder by a static setter. The Builder's call method then creates a Deserialized
 * subclass from them. Keeping the write and read sequences aligned is what lets the untagged
 * stream be decoded.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.FileArtifactValue;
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

class ActionExecutionValue_SingleOutputFile_AutoCodec
    extends DeferredObjectCodec<ActionExecutionValue.SingleOutputFile> {
  private static final VarHandle artifactHandle;
  private static final VarHandle valueHandle;

  static {
    try {
      // One private lookup is enough because both artifact and value are looked up on
      // SingleOutputFile itself.
      MethodHandles.Lookup singleOutputFile_lookup =
          MethodHandles.privateLookupIn(ActionExecutionValue.SingleOutputFile.class, MethodHandles.lookup());
      artifactHandle = singleOutputFile_lookup.findVarHandle(ActionExecutionValue.SingleOutputFile.class, "artifact", Artifact.class);
      valueHandle = singleOutputFile_lookup.findVarHandle(ActionExecutionValue.SingleOutputFile.class, "value", FileArtifactValue.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // Turning a lookup failure into AssertionError aborts class initialization, so no codec ever
      // runs with null handles.
      throw new AssertionError(e);
    }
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
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(ActionExecutionValue.SingleOutputFile obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  /**
   * Deserialized is the subclass created on read. Registering it lets such instances be serialized
   * again by this codec.
   */
  @Override
  public ImmutableSet<Class<? extends ActionExecutionValue.SingleOutputFile>>
      additionalEncodedClasses() {
    return ImmutableSet.of(Deserialized.class);
  }

  @Override
  public void serialize(
      SerializationContext context,
      ActionExecutionValue.SingleOutputFile obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The artifact goes first and the FileArtifactValue second, and deserializeDeferred reads them
    // back in exactly this order.
    context.serialize((Artifact)artifactHandle.get(obj), codedOut);
    context.serialize((FileArtifactValue)valueHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Passing setter references lets the context assign each value into the builder once it is
    // decoded, rather than blocking here until it is available.
    context.deserialize(codedIn, builder, Builder::setArtifact);
    context.deserialize(codedIn, builder, Builder::setValue);
    return builder;
  }

  /**
   * Accumulates the decoded artifact and value. Because the setters take Object and cast, a
   * decoded object of the wrong type fails with ClassCastException when it is assigned.
   */
  class Builder implements DeferredValue<ActionExecutionValue.SingleOutputFile> {
    private Artifact artifact;
    private FileArtifactValue value;

    private static void setArtifact(Builder builder, Object value) {
      builder.artifact = (Artifact)value;
    }

    private static void setValue(Builder builder, Object value) {
      builder.value = (FileArtifactValue)value;
    }

    @Override
    public ActionExecutionValue.SingleOutputFile call() {
      // Builds the final value from whatever has been stored; a field whose setter has not run is
      // passed as null.
      return new Deserialized(artifact, value);
    }
  }

  /**
   * Used only for read-back instances, so they carry the DeserializedSkyValue marker; it adds no
   * state of its own.
   */
  static class Deserialized extends ActionExecutionValue.SingleOutputFile
      implements DeserializedSkyValue {
    Deserialized(Artifact artifact, FileArtifactValue value) {
      super(artifact, value);
    }
  }
}
