/*
 * Writes a RegisteredExecutionPlatformsValue as its two private fields in a fixed order, read
 * through VarHandles, and rebuilds it from a Builder that the deserialization context fills
 * through setter callbacks. The stream carries no field tags, so serialize and deserializeDeferred
 * must list the fields in the same order. Once the fields are set, the Builder's call creates the
 * value through its constructor. The static block must resolve both fields by name and exact type,
 * or loading the class fails.
 */
package com.google.devtools.build.lib.skyframe.toolchains;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class RegisteredExecutionPlatformsValue_AutoCodec extends DeferredObjectCodec<RegisteredExecutionPlatformsValue> {
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public Class<RegisteredExecutionPlatformsValue> getEncodedClass() {
    return (Class) RegisteredExecutionPlatformsValue.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  /**
   * Instances are memoized by identity, so two equal but distinct values are written separately.
   */
  @Override
  public MemoizationEquality getMemoizationEquality(RegisteredExecutionPlatformsValue input) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, RegisteredExecutionPlatformsValue obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The platform keys go first and the rejected platforms second, and deserializeDeferred reads
    // them back in exactly this order.
    context.serialize(registeredExecutionPlatformKeysHandle.get(obj), codedOut);
    context.serialize(rejectedPlatformsHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue<RegisteredExecutionPlatformsValue> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Each value may finish later, so results are delivered into the builder through the setter
    // callbacks rather than returned.
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setRegisteredExecutionPlatformKeys);
    context.deserialize(codedIn, builder, Builder::setRejectedPlatforms);
    return builder;
  }

  private static final VarHandle registeredExecutionPlatformKeysHandle;
  private static final VarHandle rejectedPlatformsHandle;
  static {
    try {
      // A private lookup is needed because both fields are private to the value class;
      // findVarHandle needs the declared type to match exactly, such as ImmutableList and not
      // List.
      var lookup = MethodHandles.privateLookupIn(RegisteredExecutionPlatformsValue.class, MethodHandles.lookup());
      registeredExecutionPlatformKeysHandle = lookup.findVarHandle(RegisteredExecutionPlatformsValue.class, "registeredExecutionPlatformKeys", ImmutableList.class);
      rejectedPlatformsHandle = lookup.findVarHandle(RegisteredExecutionPlatformsValue.class, "rejectedPlatforms", ImmutableMap.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // Failure means this codec and the value class disagree on a field name or type; the error
      // makes initialization of this class fail.
      throw new AssertionError(e);
    }
  }

  /**
   * Holds fields as they are deserialized; raw types are used because the setters receive plain
   * Objects.
   */
  class Builder implements DeferredValue<RegisteredExecutionPlatformsValue> {
    private ImmutableList registeredExecutionPlatformKeys;
    private ImmutableMap rejectedPlatforms;

    /**
     * Takes (Builder, Object) so it fits the callback form passed to context.deserialize; a value
     * of another type throws ClassCastException here.
     */
    private static void setRegisteredExecutionPlatformKeys(Builder builder, Object value) {
      builder.registeredExecutionPlatformKeys = (ImmutableList) value;
    }

    private static void setRejectedPlatforms(Builder builder, Object value) {
      builder.rejectedPlatforms = (ImmutableMap) value;
    }

    /**
     * Passes whatever the setters stored, so a field whose setter has not run reaches the
     * constructor as null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public RegisteredExecutionPlatformsValue call() {
      return new RegisteredExecutionPlatformsValue(
          registeredExecutionPlatformKeys,
          rejectedPlatforms);
    }
  }
}
