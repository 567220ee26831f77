/*
 * Writes a SingleToolchainResolutionValue as four private fields in a fixed order: the toolchain
 * type, the available toolchain labels map, the resolution diagnostic string and the resolution
 * flags set. Deserialization hands a Builder to the asynchronous context, which calls one setter
 * per field as that field becomes available, and the Builder's call passes all four fields to the
 * value's constructor. The stream carries no field names, so the order in serialize, in
 * deserializeDeferred and in the constructor call must match. The static block resolves each field
 * by name and exact declared type when the class loads.
 */
package com.google.devtools.build.lib.skyframe.toolchains;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.platform.ToolchainTypeInfo;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class SingleToolchainResolutionValue_AutoCodec extends DeferredObjectCodec<SingleToolchainResolutionValue> {
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public Class<SingleToolchainResolutionValue> getEncodedClass() {
    return (Class) SingleToolchainResolutionValue.class;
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
  public MemoizationEquality getMemoizationEquality(SingleToolchainResolutionValue input) {
    // Memoization uses identity, so only the same instance is written once and referenced
    // afterwards.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, SingleToolchainResolutionValue obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The four fields go out as toolchain type, labels map, diagnostic string, flags set;
    // deserializeDeferred must read them in this sequence.
    context.serialize(toolchainTypeHandle.get(obj), codedOut);
    context.serialize(availableToolchainLabelsHandle.get(obj), codedOut);
    context.serialize(resolutionDiagnosticHandle.get(obj), codedOut);
    context.serialize(toolchainResolutionFlagsHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue<SingleToolchainResolutionValue> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Each deserialize call registers a setter rather than returning a value, because nested
    // objects may be finished asynchronously; the builder itself is the deferred result.
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setToolchainType);
    context.deserialize(codedIn, builder, Builder::setAvailableToolchainLabels);
    context.deserialize(codedIn, builder, Builder::setResolutionDiagnostic);
    context.deserialize(codedIn, builder, Builder::setToolchainResolutionFlags);
    return builder;
  }

  private static final VarHandle toolchainTypeHandle;
  private static final VarHandle availableToolchainLabelsHandle;
  private static final VarHandle resolutionDiagnosticHandle;
  private static final VarHandle toolchainResolutionFlagsHandle;
  static {
    try {
      // A private lookup is needed because all four fields are private; a declared type that
      // differs from the one given, such as Map for ImmutableMap, makes findVarHandle throw.
      var lookup = MethodHandles.privateLookupIn(SingleToolchainResolutionValue.class, MethodHandles.lookup());
      toolchainTypeHandle = lookup.findVarHandle(SingleToolchainResolutionValue.class, "toolchainType", ToolchainTypeInfo.class);
      availableToolchainLabelsHandle = lookup.findVarHandle(SingleToolchainResolutionValue.class, "availableToolchainLabels", ImmutableMap.class);
      resolutionDiagnosticHandle = lookup.findVarHandle(SingleToolchainResolutionValue.class, "resolutionDiagnostic", String.class);
      toolchainResolutionFlagsHandle = lookup.findVarHandle(SingleToolchainResolutionValue.class, "toolchainResolutionFlags", ImmutableSet.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // Any mismatch between these field names or types and the class makes initialization of this
      // class fail through this error.
      throw new AssertionError(e);
    }
  }

  /**
   * Holds the four fields during deserialization as raw or plain types, since the setters receive
   * untyped Objects.
   */
  class Builder implements DeferredValue<SingleToolchainResolutionValue> {
    private ToolchainTypeInfo toolchainType;
    private ImmutableMap availableToolchainLabels;
    private String resolutionDiagnostic;
    private ImmutableSet toolchainResolutionFlags;

    /**
     * Each setter has the static (Builder, Object) form that context.deserialize takes as a
     * callback; the cast throws ClassCastException if the stream produced another type.
     */
    private static void setToolchainType(Builder builder, Object value) {
      builder.toolchainType = (ToolchainTypeInfo) value;
    }

    private static void setAvailableToolchainLabels(Builder builder, Object value) {
      builder.availableToolchainLabels = (ImmutableMap) value;
    }

    /**
     * The diagnostic is carried as an ordinary object in the stream, in third position, just like
     * the collection fields.
     */
    private static void setResolutionDiagnostic(Builder builder, Object value) {
      builder.resolutionDiagnostic = (String) value;
    }

    private static void setToolchainResolutionFlags(Builder builder, Object value) {
      builder.toolchainResolutionFlags = (ImmutableSet) value;
    }

    /**
     * Calls the constructor with the four fields in declaration order; a field whose setter has
     * not run reaches the constructor as null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public SingleToolchainResolutionValue call() {
      return new SingleToolchainResolutionValue(
          toolchainType,
          availableToolchainLabels,
          resolutionDiagnostic,
          toolchainResolutionFlags);
    }
  }
}
