/*
 * Encodes a Variables.StringValue as one optional string. Serialize reads the private value field
 * through an offset found in the constructor and writes a presence flag followed by the string.
 * Deserialize reads that flag and, when it is true, the string, before calling the constructor. A
 * null value is written as a single false and comes back as null.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Variables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CcToolchainFeatures_Variables_StringValue_AutoCodec
    implements ObjectCodec<Variables.StringValue> {
  /**
   * Offset of the value field, resolved once so serialize can read the field without an accessor.
   */
  private final long value_offset;

  CcToolchainFeatures_Variables_StringValue_AutoCodec() {
    try {
      value_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Variables
                      .StringValue.class
                      .getDeclaredField("value"));
    } catch (NoSuchFieldException e) {
      // Construction fails if the value field is renamed or removed.
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, Variables.StringValue input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String value = (String) UnsafeProvider.getInstance().getObject(input, value_offset);
    if (value != null) {
      codedOut.writeBoolNoTag(true);
      // Both sides use StringCodecs.asciiOptimized, so the reader must decode with the same string
      // codec the writer used.
      StringCodecs.asciiOptimized().serialize(context, value, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public Variables.StringValue deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String value = null;
    if (codedIn.readBool()) {
      value = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    return new Variables.StringValue(value);
  }

  @Override
  public Class<Variables.StringValue> getEncodedClass() {
    return Variables.StringValue.class;
  }
}
