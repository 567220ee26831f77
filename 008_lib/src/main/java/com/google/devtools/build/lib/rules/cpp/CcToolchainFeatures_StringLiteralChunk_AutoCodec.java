/*
 * Serializes a StringLiteralChunk as one optional string: a presence flag followed by the text
 * through the ASCII-optimized string codec. It rebuilds the chunk by passing the decoded text, or
 * null, to the constructor.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.StringLiteralChunk;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CcToolchainFeatures_StringLiteralChunk_AutoCodec
    implements ObjectCodec<CcToolchainFeatures.StringLiteralChunk> {
  private final long textOffset;

  /**
   * Finds the text field's offset once; a missing field makes construction fail with
   * IllegalStateException.
   */
  CcToolchainFeatures_StringLiteralChunk_AutoCodec() {
    try {
      textOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(StringLiteralChunk.class.getDeclaredField("text"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, StringLiteralChunk input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String text = (String) UnsafeProvider.getInstance().getObject(input, textOffset);
    // Example: text "abc" writes true and then the encoded string; null writes only false, and the
    // reader then leaves text null.
    if (text != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, text, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public StringLiteralChunk deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String text = null;
    // The flag must be read before the string so the stream stays in step with what serialize
    // wrote.
    if (codedIn.readBool()) {
      text = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    return new StringLiteralChunk(text);
  }

  @Override
  public Class<StringLiteralChunk> getEncodedClass() {
    return StringLiteralChunk.class;
  }
}
