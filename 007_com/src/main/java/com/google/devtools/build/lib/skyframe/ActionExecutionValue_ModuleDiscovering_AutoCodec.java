/*
 * Codec for ActionExecutionValue.ModuleDiscovering, which serializes three fields. artifact and
 * value are declared on SingleOutputFile and inherited, while discoveredModules is declared on
 * ModuleDiscovering itself. Values are written in a fixed order and read back in that order into a
 * Builder. The Builder's call() produces a Deserialized subclass marked as DeserializedSkyValue,
 * not a plain ModuleDiscovering. That subclass is also registered as an encoded class, so a value
 * that was read back can be written again by this same codec.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.FileArtifactValue;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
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

class ActionExecutionValue_ModuleDiscovering_AutoCodec
    extends DeferredObjectCodec<ActionExecutionValue.ModuleDiscovering> {
  @Override
  public Class<ActionExecutionValue.ModuleDiscovering> getEncodedClass() {
    return ActionExecutionValue.ModuleDiscovering.class;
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
      ActionExecutionValue.ModuleDiscovering obj) {
    // Memoization compares by reference, so equal but distinct values are each written in full.
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public ImmutableSet<Class<? extends ActionExecutionValue.ModuleDiscovering>>
      additionalEncodedClasses() {
    // Registering Deserialized routes the decoded subclass back to this codec. A value read from a
    // stream can then be serialized again with an identical layout.
    return ImmutableSet.of(Deserialized.class);
  }

  @Override
  public void serialize(
      SerializationContext context,
      ActionExecutionValue.ModuleDiscovering obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The order artifact, value, discoveredModules must match the three setters in
    // deserializeDeferred. Swapping any two would feed a value to the wrong cast.
    context.serialize(artifactHandle.get(obj), codedOut);
    context.serialize(valueHandle.get(obj), codedOut);
    context.serialize(discoveredModulesHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Each setter may be invoked asynchronously by the context. The Builder is only complete once
    // call() is reached.
    context.deserialize(codedIn, builder, Builder::setArtifact);
    context.deserialize(codedIn, builder, Builder::setValue);
    context.deserialize(codedIn, builder, Builder::setDiscoveredModules);
    return builder;
  }

  private static final VarHandle artifactHandle;
  private static final VarHandle valueHandle;
  private static final VarHandle discoveredModulesHandle;

  static {
    try {
      // Two lookups are needed because the fields live in two classes. Each private lookup reaches
      // only the private fields of the class it was created for.
      MethodHandles.Lookup lookupSingleOutputFile =
          MethodHandles.privateLookupIn(
              ActionExecutionValue.SingleOutputFile.class, MethodHandles.lookup());
      MethodHandles.Lookup lookupModuleDiscovering =
          MethodHandles.privateLookupIn(
              ActionExecutionValue.ModuleDiscovering.class, MethodHandles.lookup());
      // These two handles are declared against SingleOutputFile, yet get(obj) applies them to
      // ModuleDiscovering instances, which inherit those fields.
      artifactHandle =
          lookupSingleOutputFile.findVarHandle(
              ActionExecutionValue.SingleOutputFile.class,
              "artifact",
              Artifact.class);
      valueHandle =
          lookupSingleOutputFile.findVarHandle(
              ActionExecutionValue.SingleOutputFile.class,
              "value",
              FileArtifactValue.class);
      discoveredModulesHandle =
          lookupModuleDiscovering.findVarHandle(
              ActionExecutionValue.ModuleDiscovering.class,
              "discoveredModules",
              NestedSet.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A missing field or a type mismatch means the codec no longer matches the classes, so class
      // loading fails.
      throw new AssertionError(e);
    }
  }

  /**
   * Carries exactly the state of ModuleDiscovering. The extra DeserializedSkyValue interface only
   * marks the value as having come from serialized data.
   */
  static class Deserialized extends ActionExecutionValue.ModuleDiscovering
      implements DeserializedSkyValue {
    Deserialized(
        Artifact artifact, FileArtifactValue value, NestedSet<Artifact> discoveredModules) {
      super(artifact, value, discoveredModules);
    }
  }

  class Builder implements DeferredObjectCodec.DeferredValue<ActionExecutionValue.ModuleDiscovering> {
    private Artifact artifact;

    private FileArtifactValue value;

    /**
     * The field is a raw NestedSet because the context hands over an Object. Its element type is
     * unchecked until the constructor receives it.
     */
    private NestedSet discoveredModules;

    private static void setArtifact(Builder builder, Object value) {
      builder.artifact = (Artifact) value;
    }

    private static void setValue(Builder builder, Object value) {
      builder.value = (FileArtifactValue) value;
    }

    private static void setDiscoveredModules(Builder builder, Object value) {
      builder.discoveredModules = (NestedSet) value;
    }

    @Override
    public ActionExecutionValue.ModuleDiscovering call() {
      // Builds the Deserialized subclass from whatever the setters stored. Any field the context
      // never filled arrives as null.
      return new Deserialized(artifact, value, discoveredModules);
    }
  }

}
