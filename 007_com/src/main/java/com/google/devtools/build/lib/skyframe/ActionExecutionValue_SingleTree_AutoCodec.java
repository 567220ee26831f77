/*
 * Serializes an ActionExecutionValue.SingleTree as its tree artifact followed by its
 * TreeArtifactValue, using VarHandles on the two private fields found once in the static block.
 * deserializeDeferred requests both values from the context in that same order and routes each one
 * through a static setter into a Builder. The Builder's call method then constructs a Deserialized
 * subclass from the pair. Any change to the write order must be mirrored in the read order.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.actions.Artifact;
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

class ActionExecutionValue_SingleTree_AutoCodec
    extends DeferredObjectCodec<ActionExecutionValue.SingleTree> {
  private static final VarHandle treeArtifactHandle;
  private static final VarHandle treeValueHandle;

  static {
    try {
      // Both fields are looked up on SingleTree itself, so a single private lookup serves both
      // handles.
      MethodHandles.Lookup singleTree_lookup =
          MethodHandles.privateLookupIn(ActionExecutionValue.SingleTree.class, MethodHandles.lookup());
      treeArtifactHandle = singleTree_lookup.findVarHandle(ActionExecutionValue.SingleTree.class, "treeArtifact", Artifact.class);
      treeValueHandle = singleTree_lookup.findVarHandle(ActionExecutionValue.SingleTree.class, "treeValue", TreeArtifactValue.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // Fails class initialization if either field is missing or inaccessible, rather than leaving
      // a null handle that would only fail during serialization.
      throw new AssertionError(e);
    }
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
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(ActionExecutionValue.SingleTree obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  /**
   * Deserialized is a SingleTree subtype, so listing it lets read-back values be re-serialized by
   * this same codec.
   */
  @Override
  public ImmutableSet<Class<? extends ActionExecutionValue.SingleTree>>
      additionalEncodedClasses() {
    return ImmutableSet.of(Deserialized.class);
  }

  @Override
  public void serialize(
      SerializationContext context, ActionExecutionValue.SingleTree obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // treeArtifact is written first and treeValue second; the two reads in deserializeDeferred
    // assume this order.
    context.serialize((Artifact)treeArtifactHandle.get(obj), codedOut);
    context.serialize((TreeArtifactValue)treeValueHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Registers a setter for each field instead of reading values directly, so the builder can be
    // filled after it has been returned.
    context.deserialize(codedIn, builder, Builder::setTreeArtifact);
    context.deserialize(codedIn, builder, Builder::setTreeValue);
    return builder;
  }

  /**
   * Holds the tree artifact and its value until the context has delivered both. Each setter casts
   * from Object, so a mismatched type throws at assignment.
   */
  class Builder implements DeferredValue<ActionExecutionValue.SingleTree> {
    private Artifact treeArtifact;
    private TreeArtifactValue treeValue;

    private static void setTreeArtifact(Builder builder, Object value) {
      builder.treeArtifact = (Artifact)value;
    }

    private static void setTreeValue(Builder builder, Object value) {
      builder.treeValue = (TreeArtifactValue)value;
    }

    @Override
    public ActionExecutionValue.SingleTree call() {
      // Constructs the result from the stored pair; a field that was never set reaches the
      // constructor as null.
      return new Deserialized(treeArtifact, treeValue);
    }
  }

  /**
   * Subclass for instances created on read, marked with DeserializedSkyValue. Its constructor only
   * forwards to SingleTree.
   */
  static class Deserialized extends ActionExecutionValue.SingleTree implements DeserializedSkyValue {
    Deserialized(Artifact treeArtifact, TreeArtifactValue treeValue) {
      super(treeArtifact, treeValue);
    }
  }
}
