/*
 * Encodes a VariableWithValue as two optional strings, variable and then value, each written as a
 * presence flag followed by its ASCII-optimized string encoding. Both are read from private fields
 * through offsets found once in the constructor, and decoding reads them back in the same order
 * before calling the two-argument constructor.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.VariableWithValue;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CcToolchainFeatures_VariableWithValue_AutoCodec
    implements ObjectCodec<CcToolchainFeatures.VariableWithValue> {
  private final long variableOffset;
  private final long valueOffset;

  /**
   * Each field is looked up separately by name, and either one missing stops construction with
   * IllegalStateException.
   */
  CcToolchainFeatures_VariableWithValue_AutoCodec() {
    try {
      variableOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(VariableWithValue.class.getDeclaredField("variable"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      valueOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(VariableWithValue.class.getDeclaredField("value"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, VariableWithValue input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String variable =
        (String) UnsafeProvider.getInstance().getObject(input, variableOffset);
    // Example: variable "x" with a null value writes true, the encoded "x", then false.
    if (variable != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, variable, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Value must come after variable because the reader treats the first optional string as the
    // variable.
    String value = (String) UnsafeProvider.getInstance().getObject(input, valueOffset);
    if (value != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, value, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public VariableWithValue deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String variable = null;
    if (codedIn.readBool()) {
      variable = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    // Read second, matching the write order; swapping the two reads would quietly exchange
    // variable and value.
    String value = null;
    if (codedIn.readBool()) {
      value = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    // Arguments are passed in the variable, value order the constructor takes.
    return new VariableWithValue(
        variable,
        value);
  }

  @Override
  public Class<VariableWithValue> getEncodedClass() {
    return VariableWithValue.class;
  }
}
