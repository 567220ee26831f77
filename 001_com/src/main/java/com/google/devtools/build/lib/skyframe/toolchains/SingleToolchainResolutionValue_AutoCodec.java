/*
 * Encodes a SingleToolchainResolutionValue as its toolchainType (a ToolchainTypeInfo) followed by
 * its availableToolchainLabels map, reading both private fields through VarHandles and writing
 * each with the SerializationContext. Decoding reads the same two objects in that order and passes
 * each to a static setter on a Builder. That Builder is returned as the deferred value, and its
 * call() builds the result with the two-argument constructor. Both handles are resolved when the
 * codec is created, so a mismatched field name or type fails at that point and not during
 * encoding.
 */
package com.google.devtools.build.lib.skyframe.toolchains;

import com.google.common.collect.ImmutableMap;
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

class SingleToolchainResolutionValue_AutoCodec
    extends DeferredObjectCodec<SingleToolchainResolutionValue> {
  /**
   * The handle types the field as ToolchainTypeInfo; serialize casts the value it reads to that
   * type before handing it to the context.
   */
  private final VarHandle toolchainTypeHandle;
  private final VarHandle availableToolchainLabelsHandle;

  @SuppressWarnings("unchecked")
  SingleToolchainResolutionValue_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      // Access to private fields requires a lookup made private to SingleToolchainResolutionValue;
      // an IllegalAccessException is rethrown as IllegalStateException.
      lookup =
          MethodHandles.privateLookupIn(
              SingleToolchainResolutionValue.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // Both name and declared type must match, so changing toolchainType to a subtype or
      // supertype makes this throw.
      toolchainTypeHandle =
          lookup.findVarHandle(
              SingleToolchainResolutionValue.class,
              "toolchainType",
              ToolchainTypeInfo.class);
      availableToolchainLabelsHandle =
          lookup.findVarHandle(
              SingleToolchainResolutionValue.class,
              "availableToolchainLabels",
              ImmutableMap.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<SingleToolchainResolutionValue> getEncodedClass() {
    return SingleToolchainResolutionValue.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(
      SerializationContext context,
      SingleToolchainResolutionValue obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // toolchainType is written first and the map second; the two deserialize calls below depend on
    // that order.
    context.serialize((ToolchainTypeInfo) toolchainTypeHandle.get(obj), codedOut);
    context.serialize((ImmutableMap) availableToolchainLabelsHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<SingleToolchainResolutionValue> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The context hands the decoded ToolchainTypeInfo to setToolchainType, which stores it after a
    // cast.
    context.deserialize(codedIn, builder, Builder::setToolchainType);
    context.deserialize(codedIn, builder, Builder::setAvailableToolchainLabels);
    return builder;
  }

  @SuppressWarnings("UnusedVariable")
  class Builder implements DeferredObjectCodec.DeferredValue<SingleToolchainResolutionValue> {
    /**
     * Holds the decoded objects until call() builds the value; each setter writes one of these
     * fields.
     */
    private ToolchainTypeInfo toolchainType;
    private ImmutableMap availableToolchainLabels;

    private static void setToolchainType(Builder builder, Object value) {
      builder.toolchainType = (ToolchainTypeInfo) value;
    }

    private static void setAvailableToolchainLabels(Builder builder, Object value) {
      builder.availableToolchainLabels = (ImmutableMap) value;
    }

    @Override
    public SingleToolchainResolutionValue call() {
      // Builds the value from the stored fields; if call() ran before a setter, that argument
      // would be null.
      return new SingleToolchainResolutionValue(toolchainType, availableToolchainLabels);
    }
  }
}
