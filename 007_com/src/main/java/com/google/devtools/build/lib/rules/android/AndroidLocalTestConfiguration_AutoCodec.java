/*
 * Round-trips AndroidLocalTestConfiguration as one untagged protobuf bool. Serialize reads the
 * androidLocalTestBinaryResources flag from private state at an offset resolved in the constructor
 * and writes it with writeBoolNoTag. Deserialize reads that bool and passes it to the one-argument
 * constructor. The SerializationContext is not used in either direction, since the only field is a
 * primitive.
 */
package com.google.devtools.build.lib.rules.android;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class AndroidLocalTestConfiguration_AutoCodec implements ObjectCodec<AndroidLocalTestConfiguration> {
  private final long androidLocalTestBinaryResources_offset;
  /**
   * A missing androidLocalTestBinaryResources field surfaces here as IllegalStateException rather
   * than as a bad read later.
   */
  AndroidLocalTestConfiguration_AutoCodec() {
    try {
      androidLocalTestBinaryResources_offset =
          UnsafeProvider.getInstance().objectFieldOffset(
              AndroidLocalTestConfiguration.class.getDeclaredField("androidLocalTestBinaryResources"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(
      SerializationContext context,
      AndroidLocalTestConfiguration input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    
    // getBoolean is needed because the field is a primitive boolean.
    boolean androidLocalTestBinaryResources = UnsafeProvider.getInstance()
        .getBoolean(input, androidLocalTestBinaryResources_offset);
    // Writes just the varint with no field number, so the encoded form is one byte, 0 or 1.
    codedOut.writeBoolNoTag(androidLocalTestBinaryResources);
  }

  @Override
  public AndroidLocalTestConfiguration deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    
    // Reads the varint back: zero becomes false and any other value true.
    boolean androidLocalTestBinaryResources = codedIn.readBool();
    
    AndroidLocalTestConfiguration result =
        new AndroidLocalTestConfiguration(androidLocalTestBinaryResources);
    return result;
  }

  @Override
  public Class<AndroidLocalTestConfiguration> getEncodedClass() {
    return AndroidLocalTestConfiguration.class;
  }
}
