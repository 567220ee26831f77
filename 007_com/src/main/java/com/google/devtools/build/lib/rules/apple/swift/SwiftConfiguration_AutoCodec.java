/*
 * Serializes a SwiftConfiguration as its single copts list and rebuilds it through the
 * one-argument constructor. The field offset is looked up once in the constructor. Serialize then
 * reads the private list at that offset and hands it to the serialization context, while
 * deserialize reads one value back and casts it to a string list.
 */
package com.google.devtools.build.lib.rules.apple.swift;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class SwiftConfiguration_AutoCodec implements ObjectCodec<SwiftConfiguration> {
  private final long copts_offset;
  /**
   * A missing or renamed copts field turns into an IllegalStateException when the codec is
   * created, not on first use.
   */
  SwiftConfiguration_AutoCodec() {
    try {
      copts_offset =
          UnsafeProvider.getInstance().objectFieldOffset(SwiftConfiguration.class.getDeclaredField("copts"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(SerializationContext context, SwiftConfiguration input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ImmutableList<String> unsafe_copts =
        (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, copts_offset);
    context.serialize(unsafe_copts, codedOut);
  }
  @Override
  public SwiftConfiguration deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ImmutableList<String> copts_;
    // The cast is unchecked, so the stream must hold exactly the list that serialize wrote.
    copts_ = (ImmutableList<String>) context.deserialize(codedIn);
    return new SwiftConfiguration(copts_);
  }
  @Override
  public Class<SwiftConfiguration> getEncodedClass() {
    return SwiftConfiguration.class;
  }
}
