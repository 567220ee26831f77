/*
 * Encodes a CcNativeLibraryInfo as its single nested set of libraries and rebuilds it by passing
 * the decoded set to the constructor. The field offset is resolved once, when the codec is built.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CcNativeLibraryInfo_AutoCodec implements ObjectCodec<CcNativeLibraryInfo> {
  private final long transitiveCcNativeLibraries_offset;

  /**
   * Throws IllegalStateException if CcNativeLibraryInfo has no field with this exact name, so a
   * field rename must be mirrored in the string.
   */
  CcNativeLibraryInfo_AutoCodec() {
    try {
      transitiveCcNativeLibraries_offset =
        UnsafeProvider.getInstance()
          .objectFieldOffset(
            CcNativeLibraryInfo.class
              .getDeclaredField("transitiveCcNativeLibraries"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, CcNativeLibraryInfo input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Reads the private field directly by its offset, without a getter; the cast to
    // NestedSet<LibraryToLink> is unchecked.
    NestedSet<LibraryToLink> autoCodectransitiveCcNativeLibraries =
      (NestedSet<LibraryToLink>)
        UnsafeProvider.getInstance()
          .getObject(input, transitiveCcNativeLibraries_offset);
    context.serialize(autoCodectransitiveCcNativeLibraries, codedOut);
  }

  @Override
  public CcNativeLibraryInfo deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    NestedSet<LibraryToLink> autoCodectransitiveCcNativeLibraries = context.deserialize(codedIn);
    // The decoded set becomes the whole state of the new object, because it is the only value
    // written.
    return new CcNativeLibraryInfo(autoCodectransitiveCcNativeLibraries);
  }

  @Override
  public Class<CcNativeLibraryInfo> getEncodedClass() {
    return CcNativeLibraryInfo.class;
  }
}
