/*
 * Serializes a RuleTypeFilter by reading its private ruleName and keepExplicit fields through
 * VarHandles, writing the name through the context and the flag as a raw bool. Deserialization
 * reads in the same order. The name is requested from the async context, which hands it over
 * through a callback, while the flag is read at once. The Builder holds both values and constructs
 * the filter when called.
 */
package com.google.devtools.build.lib.pkgcache;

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

class FilteringPolicies_RuleTypeFilter_AutoCodec
    extends DeferredObjectCodec<FilteringPolicies.RuleTypeFilter> {
  private static final VarHandle ruleNameHandle;
  private static final VarHandle keepExplicitHandle;

  static {
    // The private lookup into RuleTypeFilter lets the handles read its private fields directly.
    try {
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(
              FilteringPolicies.RuleTypeFilter.class, MethodHandles.lookup());
      ruleNameHandle =
          lookup.findVarHandle(
              FilteringPolicies.RuleTypeFilter.class, "ruleName", String.class);
      keepExplicitHandle =
          lookup.findVarHandle(
              FilteringPolicies.RuleTypeFilter.class, "keepExplicit", boolean.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A renamed or retyped field fails the static initializer, so this codec cannot load.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<FilteringPolicies.RuleTypeFilter> getEncodedClass() {
    return FilteringPolicies.RuleTypeFilter.class;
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
      FilteringPolicies.RuleTypeFilter obj) {
    // Equal filters at different references are stored separately rather than shared.
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, FilteringPolicies.RuleTypeFilter obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize((Object) ruleNameHandle.get(obj), codedOut);
    // The flag has no tag, so the reader must take it straight after the name.
    codedOut.writeBoolNoTag((boolean) keepExplicitHandle.get(obj));
  }

  @Override
  public DeferredObjectCodec.DeferredValue<FilteringPolicies.RuleTypeFilter> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The name may arrive after this method returns, so it is stored through setRuleName rather
    // than returned.
    context.deserialize(codedIn, builder, Builder::setRuleName);
    // Reading this bool directly is only correct because serialize wrote it right after the name.
    builder.keepExplicit = codedIn.readBool();
    return builder;
  }

  class Builder
      implements DeferredObjectCodec.DeferredValue<FilteringPolicies.RuleTypeFilter> {
    private String ruleName;
    private boolean keepExplicit;

    private static void setRuleName(Builder builder, Object value) {
      builder.ruleName = (String) value;
    }

    @Override
    public FilteringPolicies.RuleTypeFilter call() {
      // Both Builder fields are filled by the time this runs, and a new filter is built on every
      // call.
      return new FilteringPolicies.RuleTypeFilter(ruleName, keepExplicit);
    }
  }
}
