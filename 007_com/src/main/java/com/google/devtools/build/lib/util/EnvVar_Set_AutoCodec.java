/*
 * Serializes EnvVar.Set as two strings, name then value, and rebuilds it through a deferred
 * builder. Both private fields are read with VarHandles and written in a fixed order. On read, the
 * context delivers each decoded value to the matching Builder setter, and call() constructs the
 * object from both once they are collected.
 */
package com.google.devtools.build.lib.util;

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

class EnvVar_Set_AutoCodec extends DeferredObjectCodec<EnvVar.Set> {
  @Override
  public Class<EnvVar.Set> getEncodedClass() {
    return EnvVar.Set.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(EnvVar.Set obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, EnvVar.Set obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The casts to Object set the VarHandle call-site types. The order of these two writes is the
    // wire order, and deserializeDeferred must read the fields in the same order.
    context.serialize((Object) nameHandle.get(obj), codedOut);
    context.serialize((Object) valueHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    EnvVar_Set_AutoCodec.Builder builder = new EnvVar_Set_AutoCodec.Builder();
    // Reads must mirror the write order: name first, then value. Swapping these lines would put
    // each string in the other field.
    context.deserialize(codedIn, builder, EnvVar_Set_AutoCodec.Builder::setName);
    context.deserialize(codedIn, builder, EnvVar_Set_AutoCodec.Builder::setValue);
    return builder;
  }

  /**
   * Collects both decoded strings until call() builds the result. A fresh builder is made per
   * deserialization.
   */
  class Builder implements DeferredObjectCodec.DeferredValue<EnvVar.Set> {
    private java.lang.String name;
    private java.lang.String value;

    @SuppressWarnings("unused")
    private static void setName(Builder builder, Object name) {
      // Throws ClassCastException if the stream held a non-string value for this slot.
      builder.name = (java.lang.String) name;
    }

    @SuppressWarnings("unused")
    private static void setValue(Builder builder, Object value) {
      // Same cast rule as the name setter.
      builder.value = (java.lang.String) value;
    }

    @Override
    public EnvVar.Set call() {
      return new EnvVar.Set(name, value);
    }
  }

  private static final VarHandle nameHandle;
  private static final VarHandle valueHandle;

  static {
    MethodHandles.Lookup lookup;
    try {
      // A private lookup grants access to the fields of EnvVar.Set that are not exposed.
      lookup = MethodHandles.privateLookupIn(EnvVar.Set.class, MethodHandles.lookup());
      nameHandle = lookup.findVarHandle(EnvVar.Set.class, "name", java.lang.String.class);
      valueHandle = lookup.findVarHandle(EnvVar.Set.class, "value", java.lang.String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // If either field is missing or inaccessible, class initialization fails.
      throw new AssertionError(e);
    }
  }
}
