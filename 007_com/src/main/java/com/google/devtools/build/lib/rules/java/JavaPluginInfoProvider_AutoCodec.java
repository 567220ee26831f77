package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * AutoCodec. Do not edit.
 */
class JavaPluginInfoProvider_AutoCodec implements ObjectCodec<JavaPluginInfoProvider> {
JavaPluginInfoProvider_AutoCodec() {
}
@SuppressWarnings("unchecked")
public void serialize(SerializationContext context, JavaPluginInfoProvider input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
  }
public JavaPluginInfoProvider deserialize(DeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException {
    return JavaPluginInfoProvider.empty();
  }
public Class<JavaPluginInfoProvider> getEncodedClass() {
    return JavaPluginInfoProvider.class;
  }
}
