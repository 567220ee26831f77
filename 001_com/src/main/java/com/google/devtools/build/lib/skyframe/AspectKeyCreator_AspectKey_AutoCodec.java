/*
 * Serializes an AspectKey by writing three values in a fixed order: the base configured target
 * key, the list of base keys, and the aspect descriptor. Deserialization reads them back in that
 * same order into a Builder, and its call rebuilds the key through createAspectKey. The two
 * private fields are read through VarHandles that the constructor resolves once. The base target
 * key field is declared on AspectBaseKey, so it needs its own private lookup.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.packages.AspectDescriptor;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@SuppressWarnings("unchecked")
class AspectKeyCreator_AspectKey_AutoCodec extends DeferredObjectCodec<AspectKeyCreator.AspectKey> {
  /**
   * Reads the private field declared on AspectBaseKey; serialize uses it in place of an accessor.
   */
  private final VarHandle baseConfiguredTargetKeyHandle;

  private final VarHandle aspectDescriptorHandle;

  AspectKeyCreator_AspectKey_AutoCodec() {
    MethodHandles.Lookup lookup;
    MethodHandles.Lookup abk_lookup;
    try {
      // privateLookupIn throws IllegalAccessException when the target class is not open to this
      // one; the codec cannot work without that access, so construction fails with
      // IllegalStateException.
      lookup = MethodHandles.privateLookupIn(AspectKeyCreator.AspectKey.class, MethodHandles.lookup());
      abk_lookup = MethodHandles.privateLookupIn(AspectKeyCreator.AspectBaseKey.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // Get private access to the field declared on AspectBaseKey.
      baseConfiguredTargetKeyHandle =
          abk_lookup.findVarHandle(
              AspectKeyCreator.AspectBaseKey.class,
              "baseConfiguredTargetKey",
              com.google.devtools.build.lib.skyframe.ConfiguredTargetKey.class);
      // findVarHandle needs the exact declared field type. A renamed or retyped field raises
      // NoSuchFieldException, which is turned into an AssertionError here.
      aspectDescriptorHandle =
          lookup.findVarHandle(
              AspectKeyCreator.AspectKey.class,
              "aspectDescriptor",
              com.google.devtools.build.lib.packages.AspectDescriptor.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<AspectKeyCreator.AspectKey> getEncodedClass() {
    return AspectKeyCreator.AspectKey.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(
      SerializationContext context, AspectKeyCreator.AspectKey obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Serialize each field in the order the builder reads them back.
    context.serialize(
        (ConfiguredTargetKey) baseConfiguredTargetKeyHandle.get(obj), codedOut);
    // The base keys go through the public getter, not a handle, but keep their middle position in
    // the stream.
    context.serialize(obj.getBaseKeys(), codedOut);
    context.serialize(
        (AspectDescriptor) aspectDescriptorHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<AspectKeyCreator.AspectKey> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Set fields individually as they become available.
    context.deserialize(codedIn, builder, Builder::setBaseConfiguredTargetKey);
    context.deserialize(codedIn, builder, Builder::setBaseKeys);
    context.deserialize(codedIn, builder, Builder::setAspectDescriptor);
    // Builder has no extra logic, return the builder itself as the DeferredValue.
    return builder;
  }

  class Builder implements DeferredObjectCodec.DeferredValue<AspectKeyCreator.AspectKey> {
    // Filled in by the setters as the values are deserialized.
    private ConfiguredTargetKey baseConfiguredTargetKey;
    /**
     * The list type is raw, so the element types are not checked when it is set.
     */
    private ImmutableList baseKeys;

    private AspectDescriptor aspectDescriptor;

    private static void setBaseConfiguredTargetKey(Builder builder, Object value) {
      builder.baseConfiguredTargetKey = (ConfiguredTargetKey) value;
    }

    private static void setBaseKeys(Builder builder, Object value) {
      builder.baseKeys = (ImmutableList) value;
    }

    private static void setAspectDescriptor(Builder builder, Object value) {
      builder.aspectDescriptor = (AspectDescriptor) value;
    }

    @Override
    public AspectKeyCreator.AspectKey call() {
      return AspectKeyCreator.AspectKey.createAspectKey(
          baseConfiguredTargetKey,
          baseKeys,
          aspectDescriptor);
    }
  }
}
