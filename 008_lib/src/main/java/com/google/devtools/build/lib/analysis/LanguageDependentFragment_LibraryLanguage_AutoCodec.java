/*
 * Encodes a LibraryLanguage as its display name only, and decodes it by passing the name to the
 * LibraryLanguage constructor. The name is read from its private field at an offset found once in
 * the constructor, then written as a presence flag followed, when non-null, by the string through
 * the ASCII-optimized string codec. deserialize reads the flag and, if it is true, the string, so
 * a null name comes back as null.
 */
package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.analysis.LanguageDependentFragment.LibraryLanguage;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class LanguageDependentFragment_LibraryLanguage_AutoCodec implements ObjectCodec<LibraryLanguage> {
  private final long displayName_offset;
  /**
   * Throws IllegalStateException if LibraryLanguage has no field named displayName.
   */
  LanguageDependentFragment_LibraryLanguage_AutoCodec() {
    try {
      displayName_offset = UnsafeProvider.getInstance().objectFieldOffset(LibraryLanguage.class.getDeclaredField("displayName"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @SuppressWarnings("unchecked")
  @Override
  public void serialize(SerializationContext context, LibraryLanguage input, CodedOutputStream codedOut) throws SerializationException, IOException {
    String displayName = (String) UnsafeProvider.getInstance().getObject(input, displayName_offset);
    if (displayName != null) {
      codedOut.writeBoolNoTag(true);
      // deserialize must use this same string codec, since the flag alone says nothing about how
      // the string bytes are laid out.
      StringCodecs.asciiOptimized().serialize(context, displayName, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }
  @SuppressWarnings("unchecked")
  @Override
  public LibraryLanguage deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    String displayName_temp1 = null;
    if (codedIn.readBool()) {
      displayName_temp1 = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    // A new LibraryLanguage is created on every call, so decoded values are distinct objects even
    // when their names match.
    return new LibraryLanguage(displayName_temp1);
  }
  @Override
  public Class<LibraryLanguage> getEncodedClass() {
    return LibraryLanguage.class;
  }
}
