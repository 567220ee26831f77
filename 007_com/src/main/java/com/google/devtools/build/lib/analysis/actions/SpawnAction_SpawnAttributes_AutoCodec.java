/*
 * Encodes a SpawnAction.SpawnAttributes as four values and rebuilds it through its create factory.
 * serialize reads the private fields resourceSetOrBuilder, env, executionInfo and mnemonic through
 * VarHandles and writes them in that fixed order. deserializeDeferred reads them back in the same
 * order into a Builder, whose call() hands them to create. The two methods share only the static
 * handles, but their field order must stay identical, since the stream carries no field names.
 */
package com.google.devtools.build.lib.analysis.actions;

import com.google.common.collect.ImmutableSortedMap;
import com.google.devtools.build.lib.actions.ActionEnvironment;
import com.google.devtools.build.lib.actions.ResourceSetOrBuilder;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class SpawnAction_SpawnAttributes_AutoCodec
    extends DeferredObjectCodec<SpawnAction.SpawnAttributes> {
  private static final VarHandle resourceSetOrBuilderHandle;
  private static final VarHandle envHandle;
  private static final VarHandle executionInfoHandle;
  private static final VarHandle mnemonicHandle;

  // Handles for reading the private fields of the encoded class.
  static {
    try {
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(
              SpawnAction.SpawnAttributes.class,
              MethodHandles.lookup());
      // findVarHandle matches the declared field type exactly, so executionInfo is looked up as
      // the raw ImmutableSortedMap; renaming any of these fields or changing its declared type
      // makes the lookup throw.
      resourceSetOrBuilderHandle =
          lookup
          .findVarHandle(
              SpawnAction.SpawnAttributes.class,
              "resourceSetOrBuilder",
              ResourceSetOrBuilder.class);
      envHandle =
          lookup
          .findVarHandle(
              SpawnAction.SpawnAttributes.class,
              "env",
              ActionEnvironment.class);
      executionInfoHandle =
          lookup
          .findVarHandle(
              SpawnAction.SpawnAttributes.class,
              "executionInfo",
              ImmutableSortedMap.class);
      mnemonicHandle =
          lookup
          .findVarHandle(
              SpawnAction.SpawnAttributes.class,
              "mnemonic",
              String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A missing or inaccessible field fails class initialisation, so the codec cannot be loaded
      // at all rather than encoding a partial object.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<SpawnAction.SpawnAttributes> getEncodedClass() {
    return SpawnAction.SpawnAttributes.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(SpawnAction.SpawnAttributes obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, SpawnAction.SpawnAttributes obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // VarHandle.get is signature-polymorphic, so the (Object) cast fixes its call-site return
    // type; the context then picks the codec from the value itself. These four lines define the
    // wire layout: resource set, env, execution info, mnemonic.
    context.serialize((Object) resourceSetOrBuilderHandle.get(obj), codedOut);
    context.serialize((Object) envHandle.get(obj), codedOut);
    context.serialize((Object) executionInfoHandle.get(obj), codedOut);
    context.serialize((Object) mnemonicHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<SpawnAction.SpawnAttributes> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Each deserialize call hands the context a setter that stores the decoded value on the
    // builder. The calls must mirror serialize's order: swapping the env and executionInfo lines
    // would feed an ActionEnvironment to setExecutionInfo and fail with a ClassCastException.
    Builder builder = new Builder();
    context.deserialize(
        codedIn, builder, Builder::setResourceSetOrBuilder);
    context.deserialize(
        codedIn, builder, Builder::setEnv);
    context.deserialize(
        codedIn, builder, Builder::setExecutionInfo);
    context.deserialize(
        codedIn, builder, Builder::setMnemonic);
    return builder;
  }

  /**
   * Holds the four decoded values until call() turns them into the encoded object. Each static
   * setter takes (builder, value) and casts the value to its field's type.
   */
  class Builder implements DeferredObjectCodec.DeferredValue<SpawnAction.SpawnAttributes> {
    private ResourceSetOrBuilder resourceSetOrBuilder;
    private ActionEnvironment env;
    private ImmutableSortedMap executionInfo;
    private String mnemonic;

    private static void setResourceSetOrBuilder(Builder builder, Object value) {
      builder.resourceSetOrBuilder = (ResourceSetOrBuilder) value;
    }

    private static void setEnv(Builder builder, Object value) {
      builder.env = (ActionEnvironment) value;
    }

    private static void setExecutionInfo(Builder builder, Object value) {
      builder.executionInfo = (ImmutableSortedMap) value;
    }

    private static void setMnemonic(Builder builder, Object value) {
      builder.mnemonic = (String) value;
    }

    /**
     * Builds through the create factory rather than a constructor, passing the fields in create's
     * parameter order. Anything create does with its arguments therefore also happens for decoded
     * objects.
     */
    @Override
    public SpawnAction.SpawnAttributes call() {
      return SpawnAction.SpawnAttributes.create(
          this.resourceSetOrBuilder,
          this.env,
          this.executionInfo,
          this.mnemonic);
    }
  }
}
