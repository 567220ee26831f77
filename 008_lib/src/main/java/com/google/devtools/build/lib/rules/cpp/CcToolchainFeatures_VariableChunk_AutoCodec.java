/*
 * Encodes a VariableChunk as its variable name alone: a presence flag, then the name through the
 * ASCII-optimized string codec when it is non-null. Decoding reads the same two steps and builds a
 * new chunk from the name.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.VariableChunk;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CcToolchainFeatures_VariableChunk_AutoCodec
    implements ObjectCodec<CcToolchainFeatures.VariableChunk> {
  private final long variableNameOffset;

  /**
   * Resolves the variableName field offset once, turning a missing field into
   * IllegalStateException so a mismatch with VariableChunk shows up as soon as the codec is
   * created.
   */
  CcToolchainFeatures_VariableChunk_AutoCodec() {
    try {
      variableNameOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(VariableChunk.class.getDeclaredField("variableName"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, VariableChunk input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String variableName =
        (String) UnsafeProvider.getInstance().getObject(input, variableNameOffset);
    // A null name costs one false flag and no string bytes.
    if (variableName != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, variableName, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public VariableChunk deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String variableName = null;
    // When the flag is false, variableName stays null and the constructor receives null.
    if (codedIn.readBool()) {
      variableName = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    return new VariableChunk(variableName);
  }

  @Override
  public Class<VariableChunk> getEncodedClass() {
    return VariableChunk.class;
  }
}
