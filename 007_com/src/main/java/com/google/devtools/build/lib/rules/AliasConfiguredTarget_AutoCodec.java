/*
 * Encodes an AliasConfiguredTarget as its four private fields (actionLookupKey, actual, overrides,
 * configConditions) and rebuilds it through its constructor. The static block binds a VarHandle to
 * each field. serialize reads the fields through those handles and hands them to the context one
 * after another. deserializeDeferred registers a Builder setter for each of the four values in the
 * same order and returns the Builder, whose call() passes the collected values to the
 * AliasConfiguredTarget constructor. Nothing in the stream says which field a value belongs to, so
 * the write order and the read order must stay identical.
 */
package com.google.devtools.build.lib.rules;

import com.google.common.collect.ImmutableClassToInstanceMap;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.actions.ActionLookupKey;
import com.google.devtools.build.lib.analysis.ConfiguredTarget;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class AliasConfiguredTarget_AutoCodec extends DeferredObjectCodec<AliasConfiguredTarget> {
  @SuppressWarnings("unchecked")
  private static final VarHandle actionLookupKeyHandle;

  @SuppressWarnings("unchecked")
  private static final VarHandle actualHandle;

  @SuppressWarnings("unchecked")
  private static final VarHandle overridesHandle;

  @SuppressWarnings("unchecked")
  private static final VarHandle configConditionsHandle;

  static {
    try {
      // privateLookupIn grants this codec private access to AliasConfiguredTarget, which
      // findVarHandle needs to reach its private fields.
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(AliasConfiguredTarget.class, MethodHandles.lookup());
      actionLookupKeyHandle = lookup.findVarHandle(AliasConfiguredTarget.class, "actionLookupKey", ActionLookupKey.class);
      actualHandle = lookup.findVarHandle(AliasConfiguredTarget.class, "actual", ConfiguredTarget.class);
      overridesHandle = lookup.findVarHandle(AliasConfiguredTarget.class, "overrides", ImmutableClassToInstanceMap.class);
      configConditionsHandle = lookup.findVarHandle(AliasConfiguredTarget.class, "configConditions", ImmutableMap.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A missing or renamed field makes class initialization fail with an AssertionError, so the
      // codec cannot be loaded at all rather than failing on each object.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<AliasConfiguredTarget> getEncodedClass() {
    return AliasConfiguredTarget.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(AliasConfiguredTarget objectOfImplementingClass) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext serializationContext,
      AliasConfiguredTarget objectOfImplementingClass, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The order is actionLookupKey, actual, overrides, configConditions, and deserializeDeferred
    // reads in exactly this sequence.
    serializationContext.serialize((ActionLookupKey) actionLookupKeyHandle.get(objectOfImplementingClass), codedOut);
    serializationContext.serialize((ConfiguredTarget) actualHandle.get(objectOfImplementingClass), codedOut);
    serializationContext.serialize((ImmutableClassToInstanceMap) overridesHandle.get(objectOfImplementingClass), codedOut);
    serializationContext.serialize((ImmutableMap) configConditionsHandle.get(objectOfImplementingClass), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext deserializationContext,
      CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    // Each call passes the context the builder and a setter, and the decoded value reaches the
    // builder through that setter. The four calls mirror the order in serialize.
    deserializationContext.deserialize(codedIn, builder, Builder::setActionLookupKey);
    deserializationContext.deserialize(codedIn, builder, Builder::setActual);
    deserializationContext.deserialize(codedIn, builder, Builder::setOverrides);
    deserializationContext.deserialize(codedIn, builder, Builder::setConfigConditions);
    return builder;
  }

  /**
   * Collects the four decoded values until call() turns them into the target. A value that has not
   * arrived is still null at that point.
   */
  class Builder implements DeferredValue<AliasConfiguredTarget> {
    private ActionLookupKey actionLookupKey;

    private ConfiguredTarget actual;

    private ImmutableClassToInstanceMap overrides;

    private ImmutableMap configConditions;

    private static void setActionLookupKey(Builder builder, Object object) {
      builder.actionLookupKey = (ActionLookupKey) object;
    }

    private static void setActual(Builder builder, Object object) {
      builder.actual = (ConfiguredTarget) object;
    }

    private static void setOverrides(Builder builder, Object object) {
      builder.overrides = (ImmutableClassToInstanceMap) object;
    }

    private static void setConfigConditions(Builder builder, Object object) {
      builder.configConditions = (ImmutableMap) object;
    }

    @Override
    public AliasConfiguredTarget call() {
      // The object is built through its ordinary constructor rather than by writing fields, so
      // whatever that constructor does also runs on decoded data.
      return new AliasConfiguredTarget(actionLookupKey, actual, overrides, configConditions);
    }
  }
}
