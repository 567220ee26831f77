/*
 * Serializes and deserializes FeatureFlagValue.SetValue through its single String field. The
 * constructor obtains a private VarHandle for that field. serialize reads the field through the
 * handle and passes it to the serialization context. deserializeDeferred collects the decoded
 * string in a Builder, and that Builder's call() constructs the SetValue.
 */
package com.google.devtools.build.lib.rules.config;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/** AutoCodec for {@link FeatureFlagValue.SetValue}. */
class FeatureFlagValue_SetValue_AutoCodec
    extends DeferredObjectCodec<FeatureFlagValue.SetValue> {

  private final VarHandle valueHandle;

  FeatureFlagValue_SetValue_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      // privateLookupIn returns a lookup with private access to SetValue's fields. If that access
      // is denied, it throws IllegalAccessException, which is rethrown as IllegalStateException.
      lookup =
          MethodHandles.privateLookupIn(
              FeatureFlagValue.SetValue.class, MethodHandles.lookup());
      // Ensures access to record-related APIs.
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }

    try {
      // The field must be named value and declared exactly as String. A rename or type change
      // appears as an AssertionError when the codec is constructed.
      valueHandle =
          lookup.findVarHandle(
              FeatureFlagValue.SetValue.class,
              "value",
              String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<FeatureFlagValue.SetValue> getEncodedClass() {
    return FeatureFlagValue.SetValue.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(
      SerializationContext context,
      FeatureFlagValue.SetValue obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Only this one value is written, so the read side must consume exactly one object.
    context.serialize(
        (String) this.valueHandle.get(obj),
        codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();

    // The decoded string reaches the builder only through the setValue callback. The builder, not
    // a finished SetValue, is returned, and call() builds the object from whatever setValue
    // stored.
    context.deserialize(codedIn, builder, Builder::setValue);
    return builder;
  }

  class Builder implements DeferredValue<FeatureFlagValue.SetValue> {

    private String value;

    private static void setValue(Builder builder, Object value) {
      builder.value = (String) value;
    }

    @Override
    public FeatureFlagValue.SetValue call() {
      return new FeatureFlagValue.SetValue(
          value);
    }
  }
}
