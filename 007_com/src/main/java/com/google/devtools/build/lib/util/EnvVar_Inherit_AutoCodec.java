/*
 * Serializes EnvVar.Inherit as its single name string and rebuilds it through a deferred builder.
 * On write, the private name field is read with a VarHandle and handed to the serialization
 * context. On read, the context delivers the decoded value to Builder.setName, and Builder.call()
 * later constructs the object from the collected field.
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

class EnvVar_Inherit_AutoCodec extends DeferredObjectCodec<EnvVar.Inherit> {
  @Override
  public Class<EnvVar.Inherit> getEncodedClass() {
    return EnvVar.Inherit.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(EnvVar.Inherit obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, EnvVar.Inherit obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The cast to Object sets the VarHandle call-site type and selects the generic serialize
    // overload.
    context.serialize((Object) nameHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    EnvVar_Inherit_AutoCodec.Builder builder = new EnvVar_Inherit_AutoCodec.Builder();
    // The context passes the decoded value to setName, possibly after this method returns, so the
    // builder is returned before it has been filled.
    context.deserialize(codedIn, builder, EnvVar_Inherit_AutoCodec.Builder::setName);
    return builder;
  }

  /**
   * Holds the decoded field until call() builds the result. It is created per deserialization, so
   * builders never share state.
   */
  class Builder implements DeferredObjectCodec.DeferredValue<EnvVar.Inherit> {
    private java.lang.String name;

    @SuppressWarnings("unused")
    private static void setName(Builder builder, Object name) {
      // Throws ClassCastException if the stream held a non-string value for this field.
      builder.name = (java.lang.String) name;
    }

    @Override
    public EnvVar.Inherit call() {
      return new EnvVar.Inherit(name);
    }
  }

  private static final VarHandle nameHandle;

  static {
    MethodHandles.Lookup lookup;
    try {
      // A private lookup lets the codec read the name field that EnvVar.Inherit does not expose.
      lookup = MethodHandles.privateLookupIn(EnvVar.Inherit.class, MethodHandles.lookup());
      nameHandle = lookup.findVarHandle(EnvVar.Inherit.class, "name", java.lang.String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // If the field is missing or inaccessible, class initialization fails instead of leaving the
      // handle unset.
      throw new AssertionError(e);
    }
  }
}
