/*
 * Encodes a RegisteredExecutionPlatformsValue as its two private fields, the platform key list and
 * then the rejected-platforms map, reading them through VarHandles and writing each with the
 * SerializationContext. Decoding reads the same two objects in the same order and hands each to a
 * static setter on a Builder. The Builder is returned as the deferred value, and its call() builds
 * the object through the class constructor. The constructor resolves both handles once, so a
 * renamed field or a changed field type makes codec creation fail rather than a later encode.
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

class RegisteredExecutionPlatformsValue_AutoCodec
    extends DeferredObjectCodec<RegisteredExecutionPlatformsValue> {
  /**
   * Read-only access to the private list field; serialize uses it and decoding never does, because
   * decoding goes through the Builder and the constructor.
   */
  private final VarHandle registeredExecutionPlatformKeysHandle;
  private final VarHandle rejectedPlatformsHandle;

  @SuppressWarnings("unchecked")
  RegisteredExecutionPlatformsValue_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      // privateLookupIn grants access to the private members of RegisteredExecutionPlatformsValue,
      // which plain lookup() would not give; a refusal becomes an IllegalStateException.
      lookup =
          MethodHandles.privateLookupIn(
              RegisteredExecutionPlatformsValue.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // findVarHandle matches both the field name and its declared type, so a field of another
      // type raises NoSuchFieldException, which is rethrown as an AssertionError.
      registeredExecutionPlatformKeysHandle =
          lookup.findVarHandle(
              RegisteredExecutionPlatformsValue.class,
              "registeredExecutionPlatformKeys",
              ImmutableList.class);
      rejectedPlatformsHandle =
          lookup.findVarHandle(
              RegisteredExecutionPlatformsValue.class, "rejectedPlatforms", ImmutableMap.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<RegisteredExecutionPlatformsValue> getEncodedClass() {
    return RegisteredExecutionPlatformsValue.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(
      SerializationContext context, RegisteredExecutionPlatformsValue obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The write order, list then map, must match the read order in deserializeDeferred; swapping
    // one side would hand the map to the list setter and fail its cast.
    context.serialize((ImmutableList) registeredExecutionPlatformKeysHandle.get(obj), codedOut);
    context.serialize((ImmutableMap) rejectedPlatformsHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<RegisteredExecutionPlatformsValue> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Each setter has the (Builder, Object) shape the context takes and receives the decoded
    // object for its field.
    context.deserialize(codedIn, builder, Builder::setRegisteredExecutionPlatformKeys);
    context.deserialize(codedIn, builder, Builder::setRejectedPlatforms);
    return builder;
  }

  @SuppressWarnings("UnusedVariable")
  class Builder implements DeferredObjectCodec.DeferredValue<RegisteredExecutionPlatformsValue> {
    /**
     * Raw types hold whatever the context decoded; the casts in the setters are the only type
     * check.
     */
    private ImmutableList registeredExecutionPlatformKeys;
    private ImmutableMap rejectedPlatforms;

    private static void setRegisteredExecutionPlatformKeys(Builder builder, Object value) {
      builder.registeredExecutionPlatformKeys = (ImmutableList) value;
    }

    private static void setRejectedPlatforms(Builder builder, Object value) {
      builder.rejectedPlatforms = (ImmutableMap) value;
    }

    @Override
    public RegisteredExecutionPlatformsValue call() {
      // Passes the stored fields to the constructor unchanged; a setter that has not yet run
      // leaves its field null at this point.
      return new RegisteredExecutionPlatformsValue(registeredExecutionPlatformKeys, rejectedPlatforms);
    }
  }
}
