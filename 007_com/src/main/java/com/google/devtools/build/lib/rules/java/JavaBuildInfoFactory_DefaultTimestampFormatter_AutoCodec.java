/*
 * Encodes a JavaBuildInfoFactory.DefaultTimestampFormatter as nothing at all and decodes it by
 * creating a new instance with the no-argument constructor.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class JavaBuildInfoFactory_DefaultTimestampFormatter_AutoCodec implements ObjectCodec<JavaBuildInfoFactory.DefaultTimestampFormatter> {

  JavaBuildInfoFactory_DefaultTimestampFormatter_AutoCodec() {
  }

  /**
   * No bytes are written, so every instance produces the same empty encoding and the stream
   * position is unchanged after this call.
   */
  @Override
  @SuppressWarnings({"unchecked", "unused"})
  public void serialize(
      SerializationContext context,
      JavaBuildInfoFactory.DefaultTimestampFormatter input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
  }

  @Override
  @SuppressWarnings({"unchecked", "unused"})
  public JavaBuildInfoFactory.DefaultTimestampFormatter deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Nothing is read from codedIn; the result is a fresh object, so identity with the serialized
    // instance is not kept.
    return new JavaBuildInfoFactory.DefaultTimestampFormatter();
  }

  @Override
  public Class<JavaBuildInfoFactory.DefaultTimestampFormatter> getEncodedClass() {
    return JavaBuildInfoFactory.DefaultTimestampFormatter.class;
  }
}
