/*
 * Converts a BuildConfigurationValue to and from the serialization stream as just its
 * BuildConfiguration. Serialization reads the private configuration field through an offset
 * resolved once in the constructor and writes it through the context. Deserialization reads that
 * one value back and passes it to the BuildConfigurationValue constructor, so whatever the
 * constructor does runs on every read, while serialize skips all accessors.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** AutoCodec for {@link com.google.devtools.build.lib.skyframe.BuildConfigurationValue}. */
class BuildConfigurationValue_AutoCodec implements ObjectCodec<BuildConfigurationValue> {
  private final long configuration_offset;

  BuildConfigurationValue_AutoCodec() {
    try {
      // Resolving by name at construction means a renamed or removed configuration field surfaces
      // as IllegalStateException as soon as this codec is instantiated.
      configuration_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BuildConfigurationValue.class.getDeclaredField("configuration"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, BuildConfigurationValue input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    final com.google.devtools.build.lib.analysis.config.BuildConfiguration unsafe_configuration =
        (com.google.devtools.build.lib.analysis.config.BuildConfiguration)
            UnsafeProvider.getInstance().getObject(input, configuration_offset);
    context.serialize(unsafe_configuration, codedOut);
  }

  @Override
  public BuildConfigurationValue deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    final com.google.devtools.build.lib.analysis.config.BuildConfiguration configuration_ =
        (com.google.devtools.build.lib.analysis.config.BuildConfiguration)
            context.deserialize(codedIn);
    return new BuildConfigurationValue(configuration_);
  }

  @Override
  public Class<BuildConfigurationValue> getEncodedClass() {
    return BuildConfigurationValue.class;
  }
}
