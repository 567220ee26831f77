/*
 * Encodes Top as zero bytes: serialize writes nothing, and deserialize builds a fresh Top without
 * reading the stream.
 */
package com.google.devtools.build.lib.syntax;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.syntax.SkylarkType.Top;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class SkylarkType_Top_AutoCodec implements ObjectCodec<Top> {

  @Override
  public void serialize(SerializationContext context, Top input, CodedOutputStream codedOut)
      throws SerializationException, IOException {}

  @Override
  public Top deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Each decode returns a new instance, so the result is never the same object that was encoded,
    // and nothing the encoded Top held is carried over.
    return new Top();
  }

  @Override
  public Class<Top> getEncodedClass() {
    return Top.class;
  }
}
