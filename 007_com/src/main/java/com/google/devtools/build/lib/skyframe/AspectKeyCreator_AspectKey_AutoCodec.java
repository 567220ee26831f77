/*
 * Serializes an AspectKeyCreator.AspectKey as three values in a fixed order: base configured
 * target key, base keys list, then aspect descriptor. It rebuilds the key on read through a
 * deferred Builder. The two private fields are read through VarHandles resolved once when the
 * class loads, while the base keys come from the public getBaseKeys getter. Deserialization
 * registers one setter per value in the same order that serialize writes them. Builder.call() then
 * hands all three to createAspectKey, so the key is always built through its factory and never
 * filled in field by field.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.packages.AspectDescriptor;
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

class AspectKeyCreator_AspectKey_AutoCodec extends DeferredObjectCodec<AspectKeyCreator.AspectKey> {
  static {
    // Each VarHandle must come from a private lookup in the class that declares the field:
    // baseConfiguredTargetKey lives on AspectBaseKey, and aspectDescriptor lives on AspectKey. Any
    // lookup failure becomes an AssertionError while the class initializes. A renamed or retyped
    // field therefore makes the codec unusable rather than reading wrong data.
    MethodHandles.Lookup lookup;
    MethodHandles.Lookup privateLookup;
    try {
      lookup = MethodHandles.lookup();
      privateLookup = MethodHandles.privateLookupIn(AspectKeyCreator.AspectBaseKey.class, lookup);
      baseConfiguredTargetKeyHandle =
          privateLookup.findVarHandle(
              AspectKeyCreator.AspectBaseKey.class,
              "baseConfiguredTargetKey",
              ConfiguredTargetKey.class);
      privateLookup = MethodHandles.privateLookupIn(AspectKeyCreator.AspectKey.class, lookup);
      aspectDescriptorHandle =
          privateLookup.findVarHandle(
              AspectKeyCreator.AspectKey.class, "aspectDescriptor", AspectDescriptor.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  private static final VarHandle baseConfiguredTargetKeyHandle;
  private static final VarHandle aspectDescriptorHandle;

  @Override
  public Class<AspectKeyCreator.AspectKey> getEncodedClass() {
    return AspectKeyCreator.AspectKey.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  /**
   * With BY_REFERENCE, memoization treats a key as already written only when it is the very same
   * instance, not merely an equal one.
   */
  @java.lang.Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(AspectKeyCreator.AspectKey obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, AspectKeyCreator.AspectKey obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The field is private, so it is read through the handle; the cast is needed because
    // VarHandle.get returns Object.
    ConfiguredTargetKey getter_baseConfiguredTargetKey =
        (ConfiguredTargetKey) baseConfiguredTargetKeyHandle.get(obj);
    // The write order here is the wire format; deserializeDeferred must read in exactly this
    // order, or values land in the wrong Builder slots.
    context.serialize(getter_baseConfiguredTargetKey, codedOut);
    ImmutableList getter_baseKeys = obj.getBaseKeys();
    context.serialize(getter_baseKeys, codedOut);
    AspectDescriptor getter_aspectDescriptor = (AspectDescriptor) aspectDescriptorHandle.get(obj);
    context.serialize(getter_aspectDescriptor, codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Each context.deserialize call hands the decoded value to the named static setter, which
    // stores it on this Builder. The key is only created later, when call() runs.
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setBaseConfiguredTargetKey);
    context.deserialize(codedIn, builder, Builder::setBaseKeys);
    context.deserialize(codedIn, builder, Builder::setAspectDescriptor);
    return builder;
  }

  /**
   * Holds the three decoded values until call() assembles the key. Its fields stay null until
   * their setter has run.
   */
  class Builder implements DeferredObjectCodec.DeferredValue<AspectKeyCreator.AspectKey> {
    private static void setBaseConfiguredTargetKey(Builder builder, Object obj) {
      builder.baseConfiguredTargetKey = (ConfiguredTargetKey) obj;
    }

    private static void setBaseKeys(Builder builder, Object obj) {
      builder.baseKeys = (ImmutableList) obj;
    }

    private static void setAspectDescriptor(Builder builder, Object obj) {
      builder.aspectDescriptor = (AspectDescriptor) obj;
    }

    private ConfiguredTargetKey baseConfiguredTargetKey;
    private ImmutableList baseKeys;
    private AspectDescriptor aspectDescriptor;

    @Override
    public AspectKeyCreator.AspectKey call() {
      // The factory receives the values in the order of its own parameters, which here matches the
      // wire order.
      return AspectKeyCreator.AspectKey.createAspectKey(
          baseConfiguredTargetKey, baseKeys, aspectDescriptor);
    }
  }
}
