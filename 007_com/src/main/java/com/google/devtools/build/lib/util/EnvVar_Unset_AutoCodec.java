/*
 * Serializes EnvVar.Unset as its name string and restores it through a deferred builder. The
 * private name field is read by VarHandle on write. On read, the context hands the decoded value
 * to Builder.setName, and call() then creates the EnvVar.Unset.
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

class EnvVar_Unset_AutoCodec extends DeferredObjectCodec<EnvVar.Unset> {
  @Override
  public Class<EnvVar.Unset> getEncodedClass() {
    return EnvVar.Unset.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(EnvVar.Unset obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, EnvVar.Unset obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The Object cast sets the VarHandle call-site type and picks the generic serialize overload.
    context.serialize((Object) nameHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    EnvVar_Unset_AutoCodec.Builder builder = new EnvVar_Unset_AutoCodec.Builder();
    // The value may be delivered to setName after this returns, so the builder is returned
    // unfilled.
    context.deserialize(codedIn, builder, EnvVar_Unset_AutoCodec.Builder::setName);
    return builder;
  }

  /**
   * Holds the decoded name until call() constructs the object. A new builder is made per
   * deserialization.
   */
  class Builder implements DeferredObjectCodec.DeferredValue<EnvVar.Unset> {
    private java.lang.String name;

    @SuppressWarnings("unused")
    private static void setName(Builder builder, Object name) {
      // Throws ClassCastException if the stream held a non-string value here.
      builder.name = (java.lang.String) name;
    }

    @Override
    public EnvVar.Unset call() {
      return new EnvVar.Unset(name);
    }
  }

  private static final VarHandle nameHandle;

  static {
    MethodHandles.Lookup lookup;
    try {
      // A private lookup allows reading the name field of EnvVar.Unset, which is not exposed.
      lookup = MethodHandles.privateLookupIn(EnvVar.Unset.class, MethodHandles.lookup());
      nameHandle = lookup.findVarHandle(EnvVar.Unset.class, "name", java.lang.String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // If the field is missing or inaccessible, class initialization fails.
      throw new AssertionError(e);
    }
  }
}
