/*
 * Codec for ActionExecutionValue.MultiOutputFile, whose whole serialized state is one artifactData
 * map from Artifact to FileArtifactValue. Serialization reads the private map through a VarHandle
 * and writes it as a single object. Deserialization collects the map in a Builder, and the
 * Builder's call() wraps it in a Deserialized subclass flagged as DeserializedSkyValue. That
 * subclass is listed as an additional encoded class, so decoded values are handled by this codec
 * as well.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableMap;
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

class ActionExecutionValue_MultiOutputFile_AutoCodec
    extends DeferredObjectCodec<ActionExecutionValue.MultiOutputFile> {
  @Override
  public Class<ActionExecutionValue.MultiOutputFile> getEncodedClass() {
    return ActionExecutionValue.MultiOutputFile.class;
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
      ActionExecutionValue.MultiOutputFile obj) {
    // Instances are matched by reference for memoization, not by comparing their maps.
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public ImmutableSet<Class<? extends ActionExecutionValue.MultiOutputFile>>
      additionalEncodedClasses() {
    // Without this entry, a Deserialized value could not be re-serialized through this codec,
    // since its runtime class differs from MultiOutputFile.
    return ImmutableSet.of(Deserialized.class);
  }

  @Override
  public void serialize(
      SerializationContext context,
      ActionExecutionValue.MultiOutputFile obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The whole map is handed to the context as one object. How its entries are encoded is left to
    // whichever codec the context picks for the map.
    context.serialize(artifactDataHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The setter may run after this method returns. The map is only guaranteed present by the time
    // call() is invoked.
    context.deserialize(codedIn, builder, Builder::setArtifactData);
    return builder;
  }

  private static final VarHandle artifactDataHandle;

  static {
    try {
      // A private lookup into MultiOutputFile is required because artifactData is private to that
      // class.
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(
              ActionExecutionValue.MultiOutputFile.class, MethodHandles.lookup());
      // The field type passed here must equal the declared type exactly, or findVarHandle throws
      // NoSuchFieldException and the static initializer fails.
      artifactDataHandle =
          lookup.findVarHandle(
              ActionExecutionValue.MultiOutputFile.class,
              "artifactData",
              ImmutableMap.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  static class Deserialized extends ActionExecutionValue.MultiOutputFile
      implements DeserializedSkyValue {
    /**
     * Keeps the base class's state unchanged. The subclass exists only to carry the
     * DeserializedSkyValue marker.
     */
    Deserialized(ImmutableMap<Artifact, FileArtifactValue> artifactData) {
      super(artifactData);
    }
  }

  class Builder implements DeferredObjectCodec.DeferredValue<ActionExecutionValue.MultiOutputFile> {
    /**
     * The field is a raw ImmutableMap because the context delivers an untyped Object. Key and
     * value types are not checked until construction.
     */
    private ImmutableMap artifactData;

    private static void setArtifactData(Builder builder, Object value) {
      builder.artifactData = (ImmutableMap) value;
    }

    @Override
    public ActionExecutionValue.MultiOutputFile call() {
      // If the context never delivered a map, artifactData is still null when it reaches the
      // constructor.
      return new Deserialized(artifactData);
    }
  }

}
