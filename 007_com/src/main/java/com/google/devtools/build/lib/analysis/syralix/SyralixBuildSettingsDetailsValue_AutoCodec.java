/*
 * Converts a SyralixBuildSettingsDetailsValue to and from a byte stream by reading its nine
 * private fields directly, then rebuilding it through its constructor. serialize reads each field
 * through a VarHandle and writes it with the context in one fixed order. deserializeDeferred reads
 * the values back in that same order and hands each one to a setter callback that parks it in a
 * Builder. It returns that Builder, and the context calls it once every field is available. The
 * VarHandles are resolved once in the static initializer and shared by every call. Adding,
 * removing or reordering a field means changing serialize, deserializeDeferred, Builder and the
 * static block together.
 */
package com.google.devtools.build.lib.analysis.syralix;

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

class SyralixBuildSettingsDetailsValue_AutoCodec extends DeferredObjectCodec<SyralixBuildSettingsDetailsValue> {
  @Override
  public Class<SyralixBuildSettingsDetailsValue> getEncodedClass() {
    return SyralixBuildSettingsDetailsValue.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  /**
   * Memo lookups for this type use reference identity, so only the very same instance reached
   * again is matched, not an equal copy of it.
   */
  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(SyralixBuildSettingsDetailsValue obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, SyralixBuildSettingsDetailsValue obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // This write order is the wire format, and deserializeDeferred must read the nine values back
    // in exactly this order. buildSettingToDefault and buildSettingToType are both ImmutableMap,
    // so swapping them on one side only would fail no cast and would silently mix the two maps up.
    context.serialize(buildSettingsHandle.get(obj), codedOut);
    context.serialize(buildSettingToDefaultHandle.get(obj), codedOut);
    context.serialize(buildSettingToTypeHandle.get(obj), codedOut);
    context.serialize(buildSettingIsAllowsMultipleHandle.get(obj), codedOut);
    context.serialize(aliasToActualHandle.get(obj), codedOut);
    context.serialize(customExecScopeValuesHandle.get(obj), codedOut);
    context.serialize(buildSettingToScopeTypeHandle.get(obj), codedOut);
    context.serialize(buildSettingToOnLeaveScopeValueHandle.get(obj), codedOut);
    // projectScopes is written last and must stay last in the reads below.
    context.serialize(projectScopesHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue<SyralixBuildSettingsDetailsValue> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Builder fields start null. Each context.deserialize call may deliver its value to the setter
    // later rather than at once, so nothing may read the Builder until the context invokes call().
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setBuildSettings);
    context.deserialize(codedIn, builder, Builder::setBuildSettingToDefault);
    context.deserialize(codedIn, builder, Builder::setBuildSettingToType);
    context.deserialize(codedIn, builder, Builder::setBuildSettingIsAllowsMultiple);
    context.deserialize(codedIn, builder, Builder::setAliasToActual);
    context.deserialize(codedIn, builder, Builder::setCustomExecScopeValues);
    context.deserialize(codedIn, builder, Builder::setBuildSettingToScopeType);
    context.deserialize(codedIn, builder, Builder::setBuildSettingToOnLeaveScopeValue);
    context.deserialize(codedIn, builder, Builder::setProjectScopes);
    return builder;
  }

  /**
   * Collects deserialized fields until call() builds the value. The fields are raw ImmutableSet
   * and ImmutableMap, so element and key types are not checked here; they rest on what serialize
   * wrote.
   */
  class Builder implements DeferredObjectCodec.DeferredValue<SyralixBuildSettingsDetailsValue> {
    private com.google.common.collect.ImmutableSet buildSettings;

    private com.google.common.collect.ImmutableMap buildSettingToDefault;

    private com.google.common.collect.ImmutableMap buildSettingToType;

    private com.google.common.collect.ImmutableSet buildSettingIsAllowsMultiple;

    private com.google.common.collect.ImmutableMap aliasToActual;

    private com.google.common.collect.ImmutableMap customExecScopeValues;

    private com.google.common.collect.ImmutableMap buildSettingToScopeType;

    private com.google.common.collect.ImmutableMap buildSettingToOnLeaveScopeValue;

    private com.google.common.collect.ImmutableMap projectScopes;

    /**
     * The setters are static and take (Builder, Object) so they fit the callback shape that
     * context.deserialize expects. Each cast throws ClassCastException if the stream holds a
     * different type at that position.
     */
    private static void setBuildSettings(Builder builder, Object value) {
      builder.buildSettings = (com.google.common.collect.ImmutableSet) value;
    }

    private static void setBuildSettingToDefault(Builder builder, Object value) {
      builder.buildSettingToDefault = (com.google.common.collect.ImmutableMap) value;
    }

    private static void setBuildSettingToType(Builder builder, Object value) {
      builder.buildSettingToType = (com.google.common.collect.ImmutableMap) value;
    }

    private static void setBuildSettingIsAllowsMultiple(Builder builder, Object value) {
      builder.buildSettingIsAllowsMultiple = (com.google.common.collect.ImmutableSet) value;
    }

    private static void setAliasToActual(Builder builder, Object value) {
      builder.aliasToActual = (com.google.common.collect.ImmutableMap) value;
    }

    private static void setCustomExecScopeValues(Builder builder, Object value) {
      builder.customExecScopeValues = (com.google.common.collect.ImmutableMap) value;
    }

    private static void setBuildSettingToScopeType(Builder builder, Object value) {
      builder.buildSettingToScopeType = (com.google.common.collect.ImmutableMap) value;
    }

    private static void setBuildSettingToOnLeaveScopeValue(Builder builder, Object value) {
      builder.buildSettingToOnLeaveScopeValue = (com.google.common.collect.ImmutableMap) value;
    }

    private static void setProjectScopes(Builder builder, Object value) {
      builder.projectScopes = (com.google.common.collect.ImmutableMap) value;
    }

    /**
     * Fields are passed by position, so this list must follow the constructor's parameter order.
     * That order happens to match the wire order here.
     */
    @Override
    public SyralixBuildSettingsDetailsValue call() {
      return new SyralixBuildSettingsDetailsValue(
          buildSettings, 
          buildSettingToDefault, 
          buildSettingToType, 
          buildSettingIsAllowsMultiple, 
          aliasToActual, 
          customExecScopeValues, 
          buildSettingToScopeType, 
          buildSettingToOnLeaveScopeValue, 
          projectScopes);
    }
  }

  /**
   * Each handle is bound to one private field by both name and declared type, and is assigned once
   * in the static block below.
   */
  private static final VarHandle buildSettingsHandle;

  private static final VarHandle buildSettingToDefaultHandle;

  private static final VarHandle buildSettingToTypeHandle;

  private static final VarHandle buildSettingIsAllowsMultipleHandle;

  private static final VarHandle aliasToActualHandle;

  private static final VarHandle customExecScopeValuesHandle;

  private static final VarHandle buildSettingToScopeTypeHandle;

  private static final VarHandle buildSettingToOnLeaveScopeValueHandle;

  private static final VarHandle projectScopesHandle;

  static {
    try {
      // A private lookup into SyralixBuildSettingsDetailsValue lets these handles read its
      // private fields without any accessors on that class.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(SyralixBuildSettingsDetailsValue.class, MethodHandles.lookup());
      // findVarHandle matches both the field name and its exact declared type. Renaming a field,
      // or changing its type from ImmutableSet or ImmutableMap to a broader interface, makes that
      // lookup fail.
      buildSettingsHandle = lookup.findVarHandle(SyralixBuildSettingsDetailsValue.class, "buildSettings", com.google.common.collect.ImmutableSet.class);
      buildSettingToDefaultHandle = lookup.findVarHandle(SyralixBuildSettingsDetailsValue.class, "buildSettingToDefault", com.google.common.collect.ImmutableMap.class);
      buildSettingToTypeHandle = lookup.findVarHandle(SyralixBuildSettingsDetailsValue.class, "buildSettingToType", com.google.common.collect.ImmutableMap.class);
      buildSettingIsAllowsMultipleHandle = lookup.findVarHandle(SyralixBuildSettingsDetailsValue.class, "buildSettingIsAllowsMultiple", com.google.common.collect.ImmutableSet.class);
      aliasToActualHandle = lookup.findVarHandle(SyralixBuildSettingsDetailsValue.class, "aliasToActual", com.google.common.collect.ImmutableMap.class);
      customExecScopeValuesHandle = lookup.findVarHandle(SyralixBuildSettingsDetailsValue.class, "customExecScopeValues", com.google.common.collect.ImmutableMap.class);
      buildSettingToScopeTypeHandle = lookup.findVarHandle(SyralixBuildSettingsDetailsValue.class, "buildSettingToScopeType", com.google.common.collect.ImmutableMap.class);
      buildSettingToOnLeaveScopeValueHandle = lookup.findVarHandle(SyralixBuildSettingsDetailsValue.class, "buildSettingToOnLeaveScopeValue", com.google.common.collect.ImmutableMap.class);
      projectScopesHandle = lookup.findVarHandle(SyralixBuildSettingsDetailsValue.class, "projectScopes", com.google.common.collect.ImmutableMap.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A lookup failure becomes an error during class initialization, so a field mismatch stops
      // the codec from loading at all rather than surfacing later, mid-serialization.
      throw new AssertionError(e);
    }
  }
}
