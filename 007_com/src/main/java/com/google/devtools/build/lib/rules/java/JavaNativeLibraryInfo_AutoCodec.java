package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.rules.cpp.LibraryToLink;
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
class JavaNativeLibraryInfo_AutoCodec implements ObjectCodec<JavaNativeLibraryInfo> {
private final long transitiveJavaNativeLibraries_offset;
JavaNativeLibraryInfo_AutoCodec() {
{
      long tempOffset;
      try {
        tempOffset = UnsafeProvider.getInstance().objectFieldOffset(JavaNativeLibraryInfo.class.getDeclaredField("transitiveJavaNativeLibraries"));
      } catch(NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
      transitiveJavaNativeLibraries_offset = tempOffset;
    }}
@SuppressWarnings("unchecked")
public void serialize(SerializationContext context, JavaNativeLibraryInfo input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    NestedSet<LibraryToLink> unsafe_transitiveJavaNativeLibraries = (NestedSet<LibraryToLink>) UnsafeProvider.getInstance().getObject(input, transitiveJavaNativeLibraries_offset);
    context.serialize(unsafe_transitiveJavaNativeLibraries, codedOut);
  }
public JavaNativeLibraryInfo deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    NestedSet<LibraryToLink> transitiveJavaNativeLibraries_ = (NestedSet<LibraryToLink>) context.deserialize(codedIn);
    return new JavaNativeLibraryInfo(transitiveJavaNativeLibraries_);
  }
public Class<JavaNativeLibraryInfo> getEncodedClass() {
    return JavaNativeLibraryInfo.class;
  }
}
