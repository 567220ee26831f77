/*
 * Converts an AspectValueKey.AspectKey to and from a stream by writing four private fields in
 * order: the base configured-target key, the list of base aspect keys, the aspect descriptor and
 * the aspect configuration key. The constructor finds the field offsets once, and serialize uses
 * them to read the values directly. deserialize reads the values back in the same order and passes
 * them to AspectKey.createAspectKey instead of a constructor. baseKeys holds further AspectKey
 * objects, so serializing one key can reach this codec again through the context for each nested
 * key.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.packages.AspectDescriptor;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class AspectValueKey_AspectKey_AutoCodec implements ObjectCodec<AspectValueKey.AspectKey> {

  /**
   * Offsets of the four AspectKey fields. Each is resolved by name, so renaming a field breaks
   * codec construction with IllegalStateException.
   */
  private final long baseConfiguredTargetKey_offset;
  private final long baseKeys_offset;
  private final long aspectDescriptor_offset;
  private final long aspectConfigurationKey_offset;

  AspectValueKey_AspectKey_AutoCodec() {
    try {
      baseConfiguredTargetKey_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  AspectValueKey.AspectKey.class.getDeclaredField("baseConfiguredTargetKey"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }

    try {
      baseKeys_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AspectValueKey.AspectKey.class.getDeclaredField("baseKeys"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }

    try {
      aspectDescriptor_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AspectValueKey.AspectKey.class.getDeclaredField("aspectDescriptor"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }

    try {
      aspectConfigurationKey_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  AspectValueKey.AspectKey.class.getDeclaredField("aspectConfigurationKey"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      AspectValueKey.AspectKey input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ConfiguredTargetKey unsafe_baseConfiguredTargetKey =
        (ConfiguredTargetKey)
            UnsafeProvider.getInstance().getObject(input, baseConfiguredTargetKey_offset);
    context.serialize(unsafe_baseConfiguredTargetKey, codedOut);
    // baseKeys is read as a raw ImmutableList, so its element types are not checked at this point.
    ImmutableList unsafe_baseKeys =
        (ImmutableList) UnsafeProvider.getInstance().getObject(input, baseKeys_offset);
    context.serialize(unsafe_baseKeys, codedOut);
    AspectDescriptor unsafe_aspectDescriptor =
        (AspectDescriptor) UnsafeProvider.getInstance().getObject(input, aspectDescriptor_offset);
    context.serialize(unsafe_aspectDescriptor, codedOut);
    BuildConfigurationValue.Key unsafe_aspectConfigurationKey =
        (BuildConfigurationValue.Key)
            UnsafeProvider.getInstance().getObject(input, aspectConfigurationKey_offset);
    context.serialize(unsafe_aspectConfigurationKey, codedOut);
  }

  @Override
  public AspectValueKey.AspectKey deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ConfiguredTargetKey baseConfiguredTargetKey_ =
        (ConfiguredTargetKey) context.deserialize(codedIn);
    // The raw list read back is assigned to a typed list without an element check. An element that
    // is not an AspectKey would only fail when it is used.
    ImmutableList<AspectValueKey.AspectKey> baseKeys_ =
        (ImmutableList) context.deserialize(codedIn);
    AspectDescriptor aspectDescriptor_ = (AspectDescriptor) context.deserialize(codedIn);
    BuildConfigurationValue.Key aspectConfigurationKey_ =
        (BuildConfigurationValue.Key) context.deserialize(codedIn);
    // The key is rebuilt through the createAspectKey factory, with the arguments in the same order
    // they were read.
    return AspectValueKey.AspectKey.createAspectKey(
        baseConfiguredTargetKey_, baseKeys_, aspectDescriptor_, aspectConfigurationKey_);
  }

  @Override
  public Class<AspectValueKey.AspectKey> getEncodedClass() {
    return AspectValueKey.AspectKey.class;
  }
}
