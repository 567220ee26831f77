/*
 * Converts RegisteredToolchainsValue instances to and from a coded protobuf stream as one object,
 * the list of registered toolchains. Unlike the offset-based codecs above, it reads the list
 * through the public accessor, so it keeps no state and needs no constructor. It rebuilds the
 * value through the create factory.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.analysis.platform.DeclaredToolchainInfo;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class RegisteredToolchainsValue_AutoCodec implements ObjectCodec<RegisteredToolchainsValue> {
  @Override
  public void serialize(
      SerializationContext context, RegisteredToolchainsValue input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Whatever registeredToolchains() returns is written as it is; deserialize expects it back as
    // an ImmutableList of DeclaredToolchainInfo.
    context.serialize(input.registeredToolchains(), codedOut);
  }
  @Override
  public RegisteredToolchainsValue deserialize(
      DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    ImmutableList<DeclaredToolchainInfo> registeredToolchains =
        (ImmutableList<DeclaredToolchainInfo>) context.deserialize(codedIn);
    return RegisteredToolchainsValue.create(registeredToolchains);
  }
  @Override
  public Class<RegisteredToolchainsValue> getEncodedClass() {
    return RegisteredToolchainsValue.class;
  }
}
