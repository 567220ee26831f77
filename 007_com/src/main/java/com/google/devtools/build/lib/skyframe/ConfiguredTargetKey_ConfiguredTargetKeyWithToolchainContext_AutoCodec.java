/*
 * Serializes a ConfiguredTargetKey.ConfiguredTargetKeyWithToolchainContext as its label,
 * configuration key and toolchain context key, written in that order and read back in the same
 * order. Two of the fields are declared on the parent ConfiguredTargetKey and one on the subclass,
 * so the constructor looks each one up on the class that declares it. deserialize rebuilds the key
 * through the static create method.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class ConfiguredTargetKey_ConfiguredTargetKeyWithToolchainContext_AutoCodec
    implements ObjectCodec<ConfiguredTargetKey.ConfiguredTargetKeyWithToolchainContext> {
  private final long label_offset;
  private final long configurationKey_offset;
  private final long toolchainContextKey_offset;

  ConfiguredTargetKey_ConfiguredTargetKeyWithToolchainContext_AutoCodec() {
    try {
      // getDeclaredField only sees fields declared directly on a class, not inherited ones, so
      // label and configurationKey must be looked up on ConfiguredTargetKey. The offsets still
      // apply to subclass instances, because an inherited field keeps its position in the object.
      label_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  ConfiguredTargetKey.class.getDeclaredField("label"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }

    try {
      configurationKey_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  ConfiguredTargetKey.class.getDeclaredField("configurationKey"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }

    try {
      // toolchainContextKey is declared on the subclass itself, so its offset is looked up there.
      toolchainContextKey_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  ConfiguredTargetKey.ConfiguredTargetKeyWithToolchainContext.class
                      .getDeclaredField("toolchainContextKey"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      ConfiguredTargetKey.ConfiguredTargetKeyWithToolchainContext input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Reading through the offsets reaches the field values whether or not they are private.
    Label unsafe_label =
        (Label) UnsafeProvider.getInstance().getObject(input, label_offset);
    context.serialize(unsafe_label, codedOut);
    BuildConfigurationValue.Key unsafe_configurationKey =
        (BuildConfigurationValue.Key)
            UnsafeProvider.getInstance().getObject(input, configurationKey_offset);
    context.serialize(unsafe_configurationKey, codedOut);
    ToolchainContextKey unsafe_toolchainContextKey =
        (ToolchainContextKey)
            UnsafeProvider.getInstance().getObject(input, toolchainContextKey_offset);
    context.serialize(unsafe_toolchainContextKey, codedOut);
  }

  @Override
  public ConfiguredTargetKey.ConfiguredTargetKeyWithToolchainContext deserialize(
      DeserializationContext context,
      CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Reads must follow the write order: label, configurationKey, toolchainContextKey. The stream
    // carries no field names, so a mismatch would pass the wrong values to create.
    Label label_ = (Label) context.deserialize(codedIn);
    BuildConfigurationValue.Key configurationKey_ =
        (BuildConfigurationValue.Key) context.deserialize(codedIn);
    ToolchainContextKey toolchainContextKey_ =
        (ToolchainContextKey) context.deserialize(codedIn);
    // The key is built through create rather than a constructor, using the three values just read.
    return ConfiguredTargetKey.ConfiguredTargetKeyWithToolchainContext.create(
        label_, configurationKey_, toolchainContextKey_);
  }

  @Override
  public Class<ConfiguredTargetKey.ConfiguredTargetKeyWithToolchainContext>
      getEncodedClass() {
    return ConfiguredTargetKey.ConfiguredTargetKeyWithToolchainContext.class;
  }
}
