/*
 * Converts SingleToolchainResolutionKey instances to and from a coded protobuf stream. Four object
 * fields are written through the serialization context, and then debugTarget is written directly
 * to the stream as a raw boolean. deserialize reads them back in exactly that order and rebuilds
 * the key with the create factory. The codec holds no state and reads fields through the key's
 * accessors.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.List;

class SingleToolchainResolutionValue_SingleToolchainResolutionKey_AutoCodec
    implements ObjectCodec<SingleToolchainResolutionValue.SingleToolchainResolutionKey> {
  @Override
  public void serialize(
      SerializationContext context,
      SingleToolchainResolutionValue.SingleToolchainResolutionKey input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize(input.configurationKey(), codedOut);
    context.serialize(input.toolchainTypeLabel(), codedOut);
    context.serialize(input.targetPlatformKey(), codedOut);
    context.serialize(input.availableExecutionPlatformKeys(), codedOut);
    // Written without a tag and outside the context, as a single varint byte: 1 for true, 0 for
    // false. It must stay after the four context writes because deserialize reads it last with
    // readBool.
    codedOut.writeBoolNoTag(input.debugTarget());
  }
  @Override
  public SingleToolchainResolutionValue.SingleToolchainResolutionKey deserialize(
      DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    BuildConfigurationValue.Key configurationKey = (BuildConfigurationValue.Key) context.deserialize(codedIn);
    Label toolchainTypeLabel = (Label) context.deserialize(codedIn);
    ConfiguredTargetKey targetPlatformKey = (ConfiguredTargetKey) context.deserialize(codedIn);
    // The cast checks only List; the ConfiguredTargetKey elements are not verified here.
    List<ConfiguredTargetKey> availableExecutionPlatformKeys =
        (List<ConfiguredTargetKey>) context.deserialize(codedIn);
    // readBool reads a varint and treats any nonzero value as true, matching writeBoolNoTag in
    // serialize.
    boolean debugTarget = codedIn.readBool();
    return SingleToolchainResolutionValue.SingleToolchainResolutionKey.create(
        configurationKey,
        toolchainTypeLabel,
        targetPlatformKey,
        availableExecutionPlatformKeys,
        debugTarget);
  }
  @Override
  public Class<SingleToolchainResolutionValue.SingleToolchainResolutionKey> getEncodedClass() {
    return SingleToolchainResolutionValue.SingleToolchainResolutionKey.class;
  }
}
