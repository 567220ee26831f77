/*
 * Encodes a PassStatement as zero bytes, because serialize writes nothing. It decodes one by
 * constructing a new PassStatement without reading from the stream.
 */
package com.google.devtools.build.lib.syntax;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class PassStatement_AutoCodec implements ObjectCodec<PassStatement> {
  @Override
  public void serialize(
      SerializationContext context, PassStatement input, CodedOutputStream codedOut)
      throws SerializationException, IOException {}

  @Override
  public PassStatement deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Nothing is consumed here, so the bytes of the next object stay in place. Each call returns a
    // fresh instance, not a shared one.
    return new PassStatement();
  }

  @Override
  public Class<PassStatement> getEncodedClass() {
    return PassStatement.class;
  }
}
