/*
 * Encodes and decodes StringLiteral by reading its private value field through a memory offset and
 * writing it as a presence flag, followed by the string when there is one. Decoding reverses this
 * and passes the string, or null, to the constructor.
 */
package com.google.devtools.build.lib.syntax;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class StringLiteral_AutoCodec implements ObjectCodec<StringLiteral> {

  /**
   * The offset is found once in the constructor so each serialize call can read value directly.
   */
  private final long value_offset;

  StringLiteral_AutoCodec() {
    try {
      value_offset =
          UnsafeProvider.getInstance().objectFieldOffset(StringLiteral.class.getDeclaredField("value"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, StringLiteral input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String value = (String) UnsafeProvider.getInstance().getObject(input, value_offset);
    // A null value writes only false, so decode can rebuild a null value without reading any
    // string bytes.
    if (value != null) {
      codedOut.writeBoolNoTag(true);
      {
        // The string is written with the codec from StringCodecs.asciiOptimized, and deserialize
        // must use the same codec to read it back.
        StringCodecs.asciiOptimized().serialize(context, value, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public StringLiteral deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String value = null;
    if (codedIn.readBool()) {
      value = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    // A value that was null on encode comes back null here, because the flag read as false.
    return new StringLiteral(value);
  }

  @Override
  public Class<StringLiteral> getEncodedClass() {
    return StringLiteral.class;
  }
}
