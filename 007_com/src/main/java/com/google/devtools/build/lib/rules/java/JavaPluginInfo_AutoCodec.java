/*
 * Maps every JavaPluginInfo to nothing on the wire and back to the empty instance, so serialize
 * writes no bytes and deserialize consumes none.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** Auto-generated codec for {@link JavaPluginInfo}. */
class JavaPluginInfo_AutoCodec implements ObjectCodec<JavaPluginInfo> {

  /**
   * Nothing is written, so no contents of the input are carried across serialization.
   */
  @Override
  public void serialize(SerializationContext context, JavaPluginInfo input, CodedOutputStream codedOut) throws SerializationException, IOException {
  }

  @Override
  public JavaPluginInfo deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Because no bytes were written, nothing is read, and the result is JavaPluginInfo.empty()
    // whatever was serialized.
    return JavaPluginInfo.empty();
  }

  @Override
  @SuppressWarnings("unchecked")
  public Class<JavaPluginInfo> getEncodedClass() {
    return (Class<JavaPluginInfo>) (Class<?>) JavaPluginInfo.class;
  }
}
