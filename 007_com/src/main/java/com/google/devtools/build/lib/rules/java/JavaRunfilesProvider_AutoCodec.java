package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.analysis.Runfiles;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * AutoCodec. Do not edit.
 */
class JavaRunfilesProvider_AutoCodec implements ObjectCodec<JavaRunfilesProvider> {
private final long runfiles_offset;
JavaRunfilesProvider_AutoCodec() {
{
      long tempOffset;
      try {
        tempOffset = UnsafeProvider.getInstance().objectFieldOffset(JavaRunfilesProvider.class.getDeclaredField("runfiles"));
      } catch(NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
      runfiles_offset = tempOffset;
    }}
@SuppressWarnings("unchecked")
public void serialize(SerializationContext context, JavaRunfilesProvider input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    Runfiles unsafe_runfiles = (Runfiles) UnsafeProvider.getInstance().getObject(input, runfiles_offset);
    context.serialize(unsafe_runfiles, codedOut);
  }
public JavaRunfilesProvider deserialize(DeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException {
    Runfiles runfiles_ = (Runfiles) context.deserialize(codedIn);
    return new JavaRunfilesProvider(runfiles_);
  }
public Class<JavaRunfilesProvider> getEncodedClass() {
    return JavaRunfilesProvider.class;
  }
}
