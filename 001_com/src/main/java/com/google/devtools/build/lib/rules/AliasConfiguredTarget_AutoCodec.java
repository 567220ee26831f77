/*
 * Writes an AliasConfiguredTarget to a stream by reading its four private fields through
 * VarHandles, and rebuilds one from a stream through a Builder that collects the same four values.
 * The constructor looks up the handles once, and both directions reuse them. serialize and
 * deserializeDeferred must handle the fields in the same order, because values are read back in
 * the order they were written. Builder.call then passes the collected values to the
 * AliasConfiguredTarget constructor.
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

@SuppressWarnings("unchecked")
class AliasConfiguredTarget_AutoCodec extends DeferredObjectCodec<AliasConfiguredTarget> {

  private final VarHandle actionLookupKeyHandle;
  private final VarHandle actualHandle;
  private final VarHandle overridesHandle;
  private final VarHandle configConditionsHandle;

  AliasConfiguredTarget_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      // privateLookupIn gives access to the private fields of AliasConfiguredTarget. If that
      // access is refused, the codec cannot be built at all, and the failure surfaces as an
      // IllegalStateException.
      lookup = MethodHandles.privateLookupIn(AliasConfiguredTarget.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    // Each lookup names the field's exact name and declared type. If a field in
    // AliasConfiguredTarget is renamed or retyped, findVarHandle throws here, so the codec fails
    // when it is constructed rather than partway through serializing.
    try {
      actionLookupKeyHandle =
          lookup.findVarHandle(
              AliasConfiguredTarget.class, "actionLookupKey", ActionLookupKey.class);
      actualHandle =
          lookup.findVarHandle(AliasConfiguredTarget.class, "actual", ConfiguredTarget.class);
      overridesHandle =
          lookup.findVarHandle(
              AliasConfiguredTarget.class, "overrides", ImmutableClassToInstanceMap.class);
      configConditionsHandle =
          lookup.findVarHandle(
              AliasConfiguredTarget.class, "configConditions", ImmutableMap.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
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
  public void serialize(
      SerializationContext context, AliasConfiguredTarget obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Fields are written in a fixed order: action lookup key, actual target, overrides, config
    // conditions. deserializeDeferred reads them in this same order, so reordering one side alone
    // would put values into the wrong builder fields.
    context.serialize((ActionLookupKey) actionLookupKeyHandle.get(obj), codedOut);
    context.serialize((ConfiguredTarget) actualHandle.get(obj), codedOut);
    context.serialize((ImmutableClassToInstanceMap) overridesHandle.get(obj), codedOut);
    context.serialize((ImmutableMap) configConditionsHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue<AliasConfiguredTarget> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Each deserialize call hands its decoded value to the named static setter together with this
    // builder. The setter receives an Object and casts it, so a value of the wrong type fails with
    // ClassCastException inside the setter.
    context.deserialize(
        codedIn, builder, Builder::setActionLookupKey);
    context.deserialize(
        codedIn, builder, Builder::setActual);
    context.deserialize(
        codedIn, builder, Builder::setOverrides);
    context.deserialize(
        codedIn, builder, Builder::setConfigConditions);
    return builder;
  }

  /**
   * Builder is the deferred result: it stays mutable while the context fills in the four values,
   * and it is only turned into the real object by call.
   */
  class Builder implements DeferredObjectCodec.DeferredValue<AliasConfiguredTarget> {
    private ActionLookupKey actionLookupKey;
    private ConfiguredTarget actual;
    private ImmutableClassToInstanceMap overrides;
    private ImmutableMap configConditions;

    private static void setActionLookupKey(Builder builder, Object value) {
      builder.actionLookupKey = (ActionLookupKey) value;
    }

    private static void setActual(Builder builder, Object value) {
      builder.actual = (ConfiguredTarget) value;
    }

    private static void setOverrides(Builder builder, Object value) {
      builder.overrides = (ImmutableClassToInstanceMap) value;
    }

    private static void setConfigConditions(Builder builder, Object value) {
      builder.configConditions = (ImmutableMap) value;
    }

    @Override
    public AliasConfiguredTarget call() {
      // Arguments are passed in the constructor's parameter order. Any value the context has not
      // set by now is still null here.
      return new AliasConfiguredTarget(
          actionLookupKey,
          actual,
          overrides,
          configConditions);
    }
  }
}
