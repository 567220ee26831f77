/*
 * Encodes a SkylarkType.Bottom as zero bytes, because serialize writes nothing. It decodes one by
 * constructing a new SkylarkType.Bottom with no input read from the stream.
 */
package com.google.devtools.build.lib.syntax;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class SkylarkType_Bottom_AutoCodec implements ObjectCodec<SkylarkType.Bottom> {
  @Override
  public void serialize(
      SerializationContext context, SkylarkType.Bottom input, CodedOutputStream codedOut)
      throws SerializationException, IOException {}

  @Override
  public SkylarkType.Bottom deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // No bytes are consumed, so the following object's data stays at the current position. A new
    // instance is created on every call, not a shared one.
    return new SkylarkType.Bottom();
  }

  @Override
  public Class<SkylarkType.Bottom> getEncodedClass() {
    return SkylarkType.Bottom.class;
  }
}
