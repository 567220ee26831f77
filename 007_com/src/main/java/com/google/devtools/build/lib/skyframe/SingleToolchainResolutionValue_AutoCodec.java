/*
 * Converts SingleToolchainResolutionValue instances to and from a coded protobuf stream as two
 * objects: the toolchain type and the map from configured target keys to toolchain labels. Fields
 * are read through accessors and the value is rebuilt with the create factory, so the codec holds
 * no state.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.analysis.platform.ToolchainTypeInfo;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class SingleToolchainResolutionValue_AutoCodec
    implements ObjectCodec<SingleToolchainResolutionValue> {
  @Override
  public void serialize(
      SerializationContext context, SingleToolchainResolutionValue input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The toolchain type goes first and the label map second, and deserialize relies on this
    // order.
    context.serialize(input.toolchainType(), codedOut);
    context.serialize(input.availableToolchainLabels(), codedOut);
  }
  @Override
  public SingleToolchainResolutionValue deserialize(
      DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    ToolchainTypeInfo toolchainType = (ToolchainTypeInfo) context.deserialize(codedIn);
    // The cast checks only ImmutableMap; the ConfiguredTargetKey keys and Label values are not
    // verified here.
    ImmutableMap<ConfiguredTargetKey, Label> availableToolchainLabels =
        (ImmutableMap<ConfiguredTargetKey, Label>) context.deserialize(codedIn);
    return SingleToolchainResolutionValue.create(toolchainType, availableToolchainLabels);
  }
  @Override
  public Class<SingleToolchainResolutionValue> getEncodedClass() {
    return SingleToolchainResolutionValue.class;
  }
}
