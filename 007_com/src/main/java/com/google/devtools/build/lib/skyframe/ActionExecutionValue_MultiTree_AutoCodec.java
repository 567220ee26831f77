/*
 * Serializes an ActionExecutionValue.MultiTree as two maps written one after the other: the
 * artifact data map, then the tree artifact data map. Both private fields are read through
 * VarHandles resolved once in the static initializer, so the value classes need no accessors for
 * this codec. Reading is deferred: the context hands each decoded map to a static setter on a
 * Builder, and the Builder's call method wraps both maps in a Deserialized subclass. The stream
 * carries no field tags, so the two serialize calls and the two deserialize calls must stay in the
 * same order.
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

class ActionExecutionValue_MultiTree_AutoCodec
    extends DeferredObjectCodec<ActionExecutionValue.MultiTree> {
  private static final VarHandle artifactDataHandle;
  private static final VarHandle treeArtifactDataHandle;

  static {
    try {
      // Two private lookups are used because artifactData is looked up on MultiOutputFile while
      // treeArtifactData is looked up on MultiTree. The MultiOutputFile handle is later applied to
      // a MultiTree object.
      MethodHandles.Lookup multiOutputFile_lookup =
          MethodHandles.privateLookupIn(ActionExecutionValue.MultiOutputFile.class, MethodHandles.lookup());
      MethodHandles.Lookup multiTree_lookup =
          MethodHandles.privateLookupIn(ActionExecutionValue.MultiTree.class, MethodHandles.lookup());
      artifactDataHandle = multiOutputFile_lookup.findVarHandle(ActionExecutionValue.MultiOutputFile.class, "artifactData", ImmutableMap.class);
      treeArtifactDataHandle = multiTree_lookup.findVarHandle(ActionExecutionValue.MultiTree.class, "treeArtifactData", ImmutableMap.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A missing field or denied access means the value classes no longer have the fields this
      // codec reads. Throwing AssertionError makes class initialization fail, so the handles are
      // never left null.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ActionExecutionValue.MultiTree> getEncodedClass() {
    return ActionExecutionValue.MultiTree.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(ActionExecutionValue.MultiTree obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  /**
   * Deserialized is a MultiTree subtype created on read. Listing it here lets a value that was
   * read back be written again with this same codec.
   */
  @Override
  public ImmutableSet<Class<? extends ActionExecutionValue.MultiTree>> additionalEncodedClasses() {
    return ImmutableSet.of(Deserialized.class);
  }

  @Override
  public void serialize(
      SerializationContext context, ActionExecutionValue.MultiTree obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The write order, artifactData first and then treeArtifactData, fixes the read order in
    // deserializeDeferred. Swapping only one side would hand each setter the other map.
    context.serialize((ImmutableMap)artifactDataHandle.get(obj), codedOut);
    context.serialize((ImmutableMap)treeArtifactDataHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Each call registers a setter instead of returning the map, so the builder may receive its
    // maps after this method has already returned it.
    context.deserialize(codedIn, builder, Builder::setArtifactData);
    context.deserialize(codedIn, builder, Builder::setTreeArtifactData);
    return builder;
  }

  /**
   * Holds the two maps until both are delivered. The setters receive Object and cast only to raw
   * ImmutableMap, so the key and value types are not checked here.
   */
  class Builder implements DeferredValue<ActionExecutionValue.MultiTree> {
    private ImmutableMap artifactData;
    private ImmutableMap treeArtifactData;

    private static void setArtifactData(Builder builder, Object value) {
      builder.artifactData = (ImmutableMap)value;
    }

    private static void setTreeArtifactData(Builder builder, Object value) {
      builder.treeArtifactData = (ImmutableMap)value;
    }

    @Override
    public ActionExecutionValue.MultiTree call() {
      // Builds the result from whatever the setters stored; a map whose setter has not run is
      // passed on as null.
      return new Deserialized(artifactData, treeArtifactData);
    }
  }

  /**
   * Carries the DeserializedSkyValue marker on values produced by this codec while keeping
   * MultiTree's state. It adds nothing beyond forwarding both maps to the superclass constructor.
   */
  static class Deserialized extends ActionExecutionValue.MultiTree implements DeserializedSkyValue {
    Deserialized(
        ImmutableMap<Artifact, FileArtifactValue> artifactData,
        ImmutableMap<Artifact, TreeArtifactValue> treeArtifactData) {
      super(artifactData, treeArtifactData);
    }
  }
}
