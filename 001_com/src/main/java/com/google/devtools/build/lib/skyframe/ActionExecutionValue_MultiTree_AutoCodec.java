/*
 * Encodes an ActionExecutionValue.MultiTree as two nested values, its map of file artifacts and
 * its map of tree artifacts. Both maps are read out of private fields through VarHandles that the
 * constructor builds once. Decoding goes the other way through a Builder: each map is handed to
 * the context along with a static setter, and the Builder's call then builds a Deserialized
 * subclass from what the setters stored.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableMap;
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
/** AutoCodec for {@link ActionExecutionValue.MultiTree}. */
class ActionExecutionValue_MultiTree_AutoCodec extends DeferredObjectCodec<ActionExecutionValue.MultiTree> {
  /**
   * Reads artifactData, a field declared on MultiOutputFile rather than on MultiTree, so its
   * handle comes from a lookup with private access to MultiOutputFile.
   */
  private final VarHandle artifactDataHandle;
  private final VarHandle treeArtifactDataHandle;

  ActionExecutionValue_MultiTree_AutoCodec() {
    MethodHandles.Lookup privateLookup;
    MethodHandles.Lookup multiOutputFilePrivateLookup;
    try {
      privateLookup = MethodHandles.privateLookupIn(ActionExecutionValue.MultiTree.class, MethodHandles.lookup());
      multiOutputFilePrivateLookup = MethodHandles.privateLookupIn(ActionExecutionValue.MultiOutputFile.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(ActionExecutionValue.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    VarHandle artifactDataHandle;
    VarHandle treeArtifactDataHandle;
    try {
      // Field names and declared types must match the target classes exactly, or construction
      // fails with AssertionError; renaming either field breaks the codec at startup.
      artifactDataHandle = multiOutputFilePrivateLookup.findVarHandle(ActionExecutionValue.MultiOutputFile.class, "artifactData", ImmutableMap.class);
      treeArtifactDataHandle = privateLookup.findVarHandle(ActionExecutionValue.MultiTree.class, "treeArtifactData", ImmutableMap.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
    this.artifactDataHandle = artifactDataHandle;
    this.treeArtifactDataHandle = treeArtifactDataHandle;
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
  public ImmutableSet<Class<? extends ActionExecutionValue.MultiTree>> additionalEncodedClasses() {
    // Lists Deserialized so that values this codec produces are encoded by it too.
    return ImmutableSet.of(Deserialized.class);
  }

  @Override
  public void serialize(SerializationContext context, ActionExecutionValue.MultiTree obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The stream carries no field names, only this fixed order, so deserializeDeferred must read
    // the maps in the same order.
    context.serialize((ImmutableMap) this.artifactDataHandle.get(obj), codedOut);
    context.serialize((ImmutableMap) this.treeArtifactDataHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    // Each context.deserialize reads the next value and stores it through the given setter instead
    // of returning it, so the builder goes back as the DeferredValue that finishes the object.
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setArtifactData);
    context.deserialize(codedIn, builder, Builder::setTreeArtifactData);
    return builder;
  }

  class Builder implements DeferredValue<ActionExecutionValue.MultiTree> {
    private ImmutableMap artifactData;
    private ImmutableMap treeArtifactData;

    private static void setArtifactData(Builder builder, Object value) {
      builder.artifactData = (ImmutableMap) value;
    }

    private static void setTreeArtifactData(Builder builder, Object value) {
      builder.treeArtifactData = (ImmutableMap) value;
    }

    @Override
    public ActionExecutionValue.MultiTree call() {
      // Relies on both setters having stored their maps before it runs.
      return new Deserialized(this.artifactData, this.treeArtifactData);
    }
  }

  static class Deserialized extends ActionExecutionValue.MultiTree implements DeserializedSkyValue {
    Deserialized(ImmutableMap<Artifact, FileArtifactValue> artifactData, ImmutableMap<Artifact, TreeArtifactValue> treeArtifactData) {
      super(artifactData, treeArtifactData);
    }
  }
}
