/*
 * Serializes CcRunfiles, which carries no fields here, by writing nothing and recreating it with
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

class CcRunfiles_AutoCodec implements ObjectCodec<CcRunfiles> {
  CcRunfiles_AutoCodec() {
  }
  /**
   * No bytes are written, so the stream position is unchanged after encoding.
   */
  @Override
  public void serialize(SerializationContext context, CcRunfiles input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
  }
  @Override
  public CcRunfiles deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Reads nothing from the stream and builds a new instance on every call, so identity is not
    // kept across a round trip.
    return new CcRunfiles();
  }
  @Override
  public Class<CcRunfiles> getEncodedClass() {
    return CcRunfiles.class;
  }
}
