/*
 * Encodes an ActionExecutionValue.SingleTree as a tree artifact followed by its TreeArtifactValue.
 * Private fields are read through VarHandles found in the constructor. On the way back, a Builder
 * gathers the two values through static setters, and its call builds a Deserialized subclass from
 * them. Writing and reading must keep the same order.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.actions.Artifact;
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
/** AutoCodec for {@link ActionExecutionValue.SingleTree}. */
class ActionExecutionValue_SingleTree_AutoCodec extends DeferredObjectCodec<ActionExecutionValue.SingleTree> {
  /**
   * Handles on the private treeArtifact and treeValue fields of SingleTree, resolved once at
   * construction.
   */
  private final VarHandle treeArtifactHandle;
  private final VarHandle treeValueHandle;

  ActionExecutionValue_SingleTree_AutoCodec() {
    MethodHandles.Lookup privateLookup;
    try {
      privateLookup = MethodHandles.privateLookupIn(ActionExecutionValue.SingleTree.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(ActionExecutionValue.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      // Private lookup into SingleTree was refused, so no handle can be made.
      throw new IllegalStateException(e);
    }
    VarHandle treeArtifactHandle;
    VarHandle treeValueHandle;
    try {
      treeArtifactHandle = privateLookup.findVarHandle(ActionExecutionValue.SingleTree.class, "treeArtifact", Artifact.class);
      treeValueHandle = privateLookup.findVarHandle(ActionExecutionValue.SingleTree.class, "treeValue", TreeArtifactValue.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // Raised when either field name or type no longer matches SingleTree.
      throw new AssertionError(e);
    }
    this.treeArtifactHandle = treeArtifactHandle;
    this.treeValueHandle = treeValueHandle;
  }

  @Override
  public Class<ActionExecutionValue.SingleTree> getEncodedClass() {
    return ActionExecutionValue.SingleTree.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ImmutableSet<Class<? extends ActionExecutionValue.SingleTree>> additionalEncodedClasses() {
    // Adds Deserialized next to SingleTree, so decoded instances are encoded by this codec too.
    return ImmutableSet.of(Deserialized.class);
  }

  @Override
  public void serialize(SerializationContext context, ActionExecutionValue.SingleTree obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The order is the only framing: treeArtifact is written first and treeValue second, matching
    // the setters in deserializeDeferred.
    context.serialize((Artifact) this.treeArtifactHandle.get(obj), codedOut);
    context.serialize((TreeArtifactValue) this.treeValueHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    // Values arrive through Builder::setTreeArtifact and Builder::setTreeValue rather than as
    // return values.
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setTreeArtifact);
    context.deserialize(codedIn, builder, Builder::setTreeValue);
    return builder;
  }

  class Builder implements DeferredValue<ActionExecutionValue.SingleTree> {
    private Artifact treeArtifact;
    private TreeArtifactValue treeValue;

    private static void setTreeArtifact(Builder builder, Object value) {
      builder.treeArtifact = (Artifact) value;
    }

    private static void setTreeValue(Builder builder, Object value) {
      builder.treeValue = (TreeArtifactValue) value;
    }

    @Override
    public ActionExecutionValue.SingleTree call() {
      // Uses the two fields the setters filled in.
      return new Deserialized(this.treeArtifact, this.treeValue);
    }
  }

  /**
   * Decoded form of SingleTree that also carries the DeserializedSkyValue interface.
   */
  static class Deserialized extends ActionExecutionValue.SingleTree implements DeserializedSkyValue {
    Deserialized(Artifact treeArtifact, TreeArtifactValue treeValue) {
      super(treeArtifact, treeValue);
    }
  }
}
