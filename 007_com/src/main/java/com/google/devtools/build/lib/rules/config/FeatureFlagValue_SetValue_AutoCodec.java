/*
 * Encodes FeatureFlagValue.SetValue as its single private String field value and rebuilds it
 * through its constructor. The static block binds a VarHandle to that field, and serialize writes
 * the string through the serialization context. deserializeDeferred routes the decoded string into
 * a Builder, and the Builder's call() creates a new SetValue from it.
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

class FeatureFlagValue_SetValue_AutoCodec extends DeferredObjectCodec<FeatureFlagValue.SetValue> {
  @SuppressWarnings("unchecked")
  private static final VarHandle valueHandle;

  static {
    try {
      // The field is private, so the lookup needs private access to SetValue before findVarHandle
      // can bind it.
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(FeatureFlagValue.SetValue.class, MethodHandles.lookup());
      valueHandle = lookup.findVarHandle(FeatureFlagValue.SetValue.class, "value", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // If value is missing, class initialization fails with an AssertionError and no object can
      // be encoded.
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
  public SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(FeatureFlagValue.SetValue objectOfImplementingClass) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext serializationContext,
      FeatureFlagValue.SetValue objectOfImplementingClass, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The only thing written is the one string, so deserializeDeferred reads back exactly one
    // value.
    serializationContext.serialize((String) valueHandle.get(objectOfImplementingClass), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext deserializationContext,
      CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    // The context hands the decoded string to setValue on this builder, and call() later uses it.
    deserializationContext.deserialize(codedIn, builder, Builder::setValue);
    return builder;
  }

  class Builder implements DeferredValue<FeatureFlagValue.SetValue> {
    private String value;

    private static void setValue(Builder builder, Object object) {
      builder.value = (String) object;
    }

    @Override
    public FeatureFlagValue.SetValue call() {
      // Each call creates a new SetValue from the collected string through the public constructor
      // path.
      return new FeatureFlagValue.SetValue(value);
    }
  }
}
