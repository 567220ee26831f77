/*
 * Encodes JavaPluginInfo.JavaPluginData as zero bytes and decodes it as the empty instance; the
 * two methods stay in step because neither touches the stream.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** Auto-generated codec for {@link JavaPluginInfo.JavaPluginData}. */
class JavaPluginInfo_JavaPluginData_AutoCodec implements ObjectCodec<JavaPluginInfo.JavaPluginData> {

  /**
   * The input's contents are dropped and nothing reaches codedOut.
   */
  @Override
  public void serialize(SerializationContext context, JavaPluginInfo.JavaPluginData input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
  }

  @Override
  public JavaPluginInfo.JavaPluginData deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Every call returns the empty instance, so a round trip yields JavaPluginData.empty()
    // regardless of the input.
    return JavaPluginInfo.JavaPluginData.empty();
  }

  @Override
  @SuppressWarnings("unchecked")
  public Class<JavaPluginInfo.JavaPluginData> getEncodedClass() {
    // The nested class literal is cast through Class<?> to match the parameterized return type.
    return (Class<JavaPluginInfo.JavaPluginData>) (Class<?>) JavaPluginInfo.JavaPluginData.class;
  }
}
