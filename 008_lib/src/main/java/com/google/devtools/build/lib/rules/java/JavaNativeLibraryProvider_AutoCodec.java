/*
 * Encodes and rebuilds JavaNativeLibraryProvider objects for skyframe serialization. It reads the
 * provider's transitiveJavaNativeLibraries field through a raw field offset and writes a presence
 * flag, then hands the nested set to NestedSetCodec. The constructor resolves the offset once, and
 * serialize and deserialize must keep the same flag-then-payload order.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class JavaNativeLibraryProvider_AutoCodec implements ObjectCodec<JavaNativeLibraryProvider> {
  /**
   * Memory offset of the field, resolved once in the constructor so each serialize call reads the
   * value directly without reflection or an accessor.
   */
  private final long transitiveJavaNativeLibraries_offset;
  @SuppressWarnings("unchecked")
  JavaNativeLibraryProvider_AutoCodec() {
    try {
      this.transitiveJavaNativeLibraries_offset =
          UnsafeProvider.getInstance().objectFieldOffset(
              JavaNativeLibraryProvider.class.getDeclaredField(
                  "transitiveJavaNativeLibraries"));
    } catch (NoSuchFieldException e) {
      // A missing field means the provider class does not match this codec, so construction fails
      // before any object is encoded.
      throw new IllegalStateException(e);
    }
  }
  @Override
  @SuppressWarnings("unchecked")
  public void serialize(
      SerializationContext context, JavaNativeLibraryProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {

    com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.rules.cpp.LinkerInput>
        transitiveJavaNativeLibraries =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.rules.cpp.LinkerInput>)
                UnsafeProvider.getInstance().getObject(input, transitiveJavaNativeLibraries_offset);
    // The leading boolean tells deserialize whether a nested set follows; a null field writes only
    // false and no payload.
    if (transitiveJavaNativeLibraries != null) {
      codedOut.writeBoolNoTag(true);
      com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<com.google.devtools.build.lib.rules.cpp.LinkerInput>
          nestedSetCodec =
              new com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<>();
      nestedSetCodec.serialize(context, transitiveJavaNativeLibraries, codedOut);

    } else {
      codedOut.writeBoolNoTag(false);
    }
  }
  @Override
  @SuppressWarnings("unchecked")
  public JavaNativeLibraryProvider deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.rules.cpp.LinkerInput>
        transitiveJavaNativeLibraries = null;
    // Reads the flag written by serialize: false leaves the local null and passes null to the
    // constructor, so a null field survives the round trip.
    if (codedIn.readBool()) {
      com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<com.google.devtools.build.lib.rules.cpp.LinkerInput>
          nestedSetCodec =
              new com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<>();
      transitiveJavaNativeLibraries = nestedSetCodec.deserialize(context, codedIn);
    }
    // Rebuilds through the constructor rather than the offset, so the constructor's handling of
    // its argument also applies to decoded objects.
    return new JavaNativeLibraryProvider(transitiveJavaNativeLibraries);
  }
  @Override
  public Class<JavaNativeLibraryProvider> getEncodedClass() {
    return JavaNativeLibraryProvider.class;
  }
}
