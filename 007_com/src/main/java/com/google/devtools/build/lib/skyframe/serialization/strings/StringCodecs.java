/*
 * Supplies a string codec that writes each string as protobuf's length-prefixed UTF-8 and memoizes
 * strings by value.
 */
package com.google.devtools.build.lib.skyframe.serialization.strings;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/** Codecs for strings. */
public final class StringCodecs {
  /**
   * The codec keeps no state, so one shared instance serves every caller.
   */
  private static final ObjectCodec<String> ASCII_OPTIMIZED = new AsciiOptimizedCodec();

  private StringCodecs() {}

  /**
   * Writes a string as its length and UTF-8 bytes, which for ASCII text is one byte a character.
   */
  public static ObjectCodec<String> asciiOptimized() {
    return ASCII_OPTIMIZED;
  }

  private static final class AsciiOptimizedCodec implements ObjectCodec<String> {
    @Override
    public Class<String> getEncodedClass() {
      return String.class;
    }

    @Override
    public MemoizationEquality getMemoizationEquality(String obj) {
      // By value, so a later string equal to an earlier one in the same context is written as a
      // back-reference even when it is a different instance.
      return MemoizationEquality.BY_VALUE;
    }

    @Override
    public void serialize(SerializationContext context, String obj, CodedOutputStream codedOut)
        throws IOException {
      // Writes a varint byte length, then the UTF-8 bytes.
      codedOut.writeStringNoTag(obj);
    }

    @Override
    public String deserialize(DeserializationContext context, CodedInputStream codedIn)
        throws IOException {
      // Invalid UTF-8 makes this throw an IOException instead of yielding replacement characters.
      return codedIn.readStringRequireUtf8();
    }
  }
}
