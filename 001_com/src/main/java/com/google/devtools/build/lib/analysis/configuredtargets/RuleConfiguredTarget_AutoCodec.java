/*
 * Encodes a RuleConfiguredTarget as seven values in a fixed order and rebuilds it from those
 * values without going through its accessors. The constructor resolves VarHandles on the private
 * fields once. serialize reads each field through its handle and passes it to the context.
 * deserializeDeferred registers one setter per value, in the same order, on a Builder that it
 * returns as a deferred value, and Builder.call passes the collected values to the
 * RuleConfiguredTarget constructor. Adding, removing or reordering a field means changing
 * serialize, deserializeDeferred and the Builder together, or values land in the wrong slots.
 */
package com.google.devtools.build.lib.analysis.configuredtargets;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.actions.ActionLookupKey;
import com.google.devtools.build.lib.analysis.TransitiveInfoProviderMap;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.packages.RuleClassId;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class RuleConfiguredTarget_AutoCodec extends DeferredObjectCodec<RuleConfiguredTarget> {
  /**
   * Each handle reads one private field matched by name and declared type; all are set once in the
   * constructor and shared by every serialize call.
   */
  private final VarHandle visibilityHandle;
  private final VarHandle providersHandle;
  private final VarHandle configConditionsHandle;
  private final VarHandle implicitDepsHandle;
  private final VarHandle ruleClassIdHandle;
  private final VarHandle actionsHandle;

  RuleConfiguredTarget_AutoCodec() {
    // Two lookups are needed because visibility is declared on AbstractConfiguredTarget while the
    // other fields belong to RuleConfiguredTarget, and a private lookup reaches private fields
    // only of the class it was made for.
    MethodHandles.Lookup ruleTargetPrivateLookup;
    MethodHandles.Lookup abstractRuleTargetPrivateLookup;
    try {
      ruleTargetPrivateLookup =
          MethodHandles.privateLookupIn(RuleConfiguredTarget.class, MethodHandles.lookup());
      abstractRuleTargetPrivateLookup =
          MethodHandles.privateLookupIn(AbstractConfiguredTarget.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      // Without private access the handles cannot be created and the codec would be unusable, so
      // construction stops here instead of leaving fields null.
      throw new IllegalStateException(e);
    }
    try {
      visibilityHandle =
          abstractRuleTargetPrivateLookup.findVarHandle(
              AbstractConfiguredTarget.class, "visibility", NestedSet.class);
      providersHandle =
          ruleTargetPrivateLookup.findVarHandle(
              RuleConfiguredTarget.class, "providers", TransitiveInfoProviderMap.class);
      configConditionsHandle =
          ruleTargetPrivateLookup.findVarHandle(
              RuleConfiguredTarget.class, "configConditions", ImmutableMap.class);
      implicitDepsHandle =
          ruleTargetPrivateLookup.findVarHandle(
              RuleConfiguredTarget.class, "implicitDeps", ImmutableSet.class);
      ruleClassIdHandle =
          ruleTargetPrivateLookup.findVarHandle(
              RuleConfiguredTarget.class, "ruleClassId", RuleClassId.class);
      actionsHandle =
          ruleTargetPrivateLookup.findVarHandle(
              RuleConfiguredTarget.class, "actions", ImmutableList.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // findVarHandle matches both field name and declared type, so renaming a field or changing
      // its type in either class fails here at construction rather than at the first serialize.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<RuleConfiguredTarget> getEncodedClass() {
    return RuleConfiguredTarget.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(
      SerializationContext context, RuleConfiguredTarget obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The lookup key comes from the public getter rather than a handle; it is written first, so
    // setLookupKey must be the first setter registered when reading. Each cast fixes the return
    // type of the signature-polymorphic VarHandle.get call.
    context.serialize(obj.getLookupKey(), codedOut);
    context.serialize((NestedSet) visibilityHandle.get(obj), codedOut);
    context.serialize((TransitiveInfoProviderMap) providersHandle.get(obj), codedOut);
    context.serialize((ImmutableMap) configConditionsHandle.get(obj), codedOut);
    context.serialize((ImmutableSet) implicitDepsHandle.get(obj), codedOut);
    context.serialize((RuleClassId) ruleClassIdHandle.get(obj), codedOut);
    context.serialize((ImmutableList) actionsHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<RuleConfiguredTarget> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Each deserialize call consumes the next value from codedIn in the order serialize wrote it
    // and hands it, with builder, to the given setter; the context decides when each setter runs,
    // so the builder is returned before its fields are necessarily filled.
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setLookupKey);
    context.deserialize(codedIn, builder, Builder::setVisibility);
    context.deserialize(codedIn, builder, Builder::setProviders);
    context.deserialize(codedIn, builder, Builder::setConfigConditions);
    context.deserialize(codedIn, builder, Builder::setImplicitDeps);
    context.deserialize(codedIn, builder, Builder::setRuleClassId);
    context.deserialize(codedIn, builder, Builder::setActions);
    return builder;
  }

  /**
   * Holds the decoded values until call builds the target; its raw-typed fields mirror the seven
   * serialized values one to one.
   */
  class Builder implements DeferredValue<RuleConfiguredTarget> {
    private ActionLookupKey lookupKey;
    private NestedSet visibility;
    private TransitiveInfoProviderMap providers;
    private ImmutableMap configConditions;
    private ImmutableSet implicitDeps;
    private RuleClassId ruleClassId;
    private ImmutableList actions;

    /**
     * The setters are static and take the builder explicitly so they fit the context's setter
     * callback as method references without capturing anything.
     */
    private static void setLookupKey(Builder builder, Object value) {
      builder.lookupKey = (ActionLookupKey) value;
    }

    private static void setVisibility(Builder builder, Object value) {
      builder.visibility = (NestedSet) value;
    }

    private static void setProviders(Builder builder, Object value) {
      builder.providers = (TransitiveInfoProviderMap) value;
    }

    private static void setConfigConditions(Builder builder, Object value) {
      builder.configConditions = (ImmutableMap) value;
    }

    private static void setImplicitDeps(Builder builder, Object value) {
      builder.implicitDeps = (ImmutableSet) value;
    }

    private static void setRuleClassId(Builder builder, Object value) {
      builder.ruleClassId = (RuleClassId) value;
    }

    private static void setActions(Builder builder, Object value) {
      builder.actions = (ImmutableList) value;
    }

    @Override
    public RuleConfiguredTarget call() {
      // call relies on every setter having run first; a value not yet delivered would reach the
      // constructor as null.
      return new RuleConfiguredTarget(
          lookupKey, visibility, providers, configConditions, implicitDeps, ruleClassId, actions);
    }
  }
}
