/*
 * Converts a BuildInfoKeyAndConfig to and from a stream as two nested objects, the info key and
 * then the config key. serialize reads both fields straight from memory at offsets found once in
 * the constructor, so it needs no getters. deserialize reads the two objects back in the same
 * order and rebuilds the value through the create factory.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.analysis.buildinfo.BuildInfoKey;
import com.google.devtools.build.lib.skyframe.config.BuildConfigurationKey;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class BuildInfoCollectionValue_BuildInfoKeyAndConfig_AutoCodec
    implements ObjectCodec<BuildInfoCollectionValue.BuildInfoKeyAndConfig> {
  /**
   * Field offsets within BuildInfoKeyAndConfig instances, found once here and reused by every
   * serialize call.
   */
  private final long infoKey_offset;
  private final long configKey_offset;

  BuildInfoCollectionValue_BuildInfoKeyAndConfig_AutoCodec() {
    // If either field is renamed or removed, building the codec fails with an
    // IllegalStateException that wraps the NoSuchFieldException.
    try {
      infoKey_offset = UnsafeProvider.unsafe().objectFieldOffset(BuildInfoCollectionValue.BuildInfoKeyAndConfig.class.getDeclaredField("infoKey"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      configKey_offset = UnsafeProvider.unsafe().objectFieldOffset(BuildInfoCollectionValue.BuildInfoKeyAndConfig.class.getDeclaredField("configKey"));
		} catch (NoSuchFieldException nsfe) {
			throw new IllegalStateException(nsfe);
		}
	}

  @Override
  public void serialize(final SerializationContext context, final BuildInfoCollectionValue.BuildInfoKeyAndConfig input, final CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The cast is unchecked against the field's declared type, so a change to a field's type must
    // be matched here. infoKey must be written before configKey because deserialize reads in that
    // order.
    BuildInfoKey unsafe_infoKey = (BuildInfoKey) UnsafeProvider.unsafe().getObject(input, infoKey_offset);
    context.serialize(unsafe_infoKey, codedOut);
    BuildConfigurationKey unsafe_configKey = (BuildConfigurationKey) UnsafeProvider.unsafe().getObject(input, configKey_offset);
    context.serialize(unsafe_configKey, codedOut);
  }

  @SuppressWarnings("unchecked")@Override
  public BuildInfoCollectionValue.BuildInfoKeyAndConfig deserialize(final DeserializationContext context, final CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Reads in the same order that serialize wrote, then builds the result through create rather
    // than setting fields by offset.
    BuildInfoKey infoKey_ = context.deserialize(codedIn);
    BuildConfigurationKey configKey_ = context.deserialize(codedIn);
    return BuildInfoCollectionValue.BuildInfoKeyAndConfig.create(infoKey_,configKey_);
  }

  @SuppressWarnings("unchecked")@Override
  public Class<BuildInfoCollectionValue.BuildInfoKeyAndConfig> getEncodedClass() {
    return BuildInfoCollectionValue.BuildInfoKeyAndConfig.class;
  }
}
