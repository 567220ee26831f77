/*
 * Writes nothing for a CcSyralixApiProvider and answers every decode with a new instance made by
 * the no-argument constructor.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * CcSyralixApiProvider has no state that gets encoded, so the stream for it is empty.
 */
class CcSyralixApiProvider_AutoCodec implements ObjectCodec<CcSyralixApiProvider> {
  CcSyralixApiProvider_AutoCodec() {
  }

  /**
   * Leaves codedOut untouched, so decoding reads no bytes for this value.
   */
  @Override
  public void serialize(
      SerializationContext context, CcSyralixApiProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
  }

  @Override
  public CcSyralixApiProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Each call makes a new object, so object identity is not kept across a round trip.
    return new CcSyralixApiProvider();
  }

  @Override
  public Class<CcSyralixApiProvider> getEncodedClass() {
    return CcSyralixApiProvider.class;
  }
}
