/*
 * Encodes BazelPythonConfiguration as nothing but its options object. Serialize reads that object
 * through an Unsafe offset and delegates it to the SerializationContext. Deserialize reads the
 * object back and passes it to the one-argument constructor. The offset is resolved once per codec
 * instance, and both methods depend on it or on the same single-value layout.
 */
package com.google.devtools.build.lib.bazel.rules.python;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class BazelPythonConfiguration_AutoCodec implements ObjectCodec<BazelPythonConfiguration> {
  private final long options_offset;
  /**
   * Throws IllegalStateException at construction if no field named options is declared on
   * BazelPythonConfiguration.
   */
  BazelPythonConfiguration_AutoCodec() {
    try {
      options_offset =
          UnsafeProvider.getInstance().objectFieldOffset(
              BazelPythonConfiguration.class.getDeclaredField("options"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(
      SerializationContext context,
      BazelPythonConfiguration input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    
    // Reads the private field by offset, so no getter is required and a null value is passed along
    // as it is.
    BazelPythonConfiguration.Options options = (BazelPythonConfiguration.Options) UnsafeProvider
        .getInstance()
        .getObject(input, options_offset);
    context.serialize(options, codedOut);
  }

  @Override
  public BazelPythonConfiguration deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    
    BazelPythonConfiguration.Options options =
        (BazelPythonConfiguration.Options) context.deserialize(codedIn);
    
    // Builds a fresh instance from the decoded options instead of restoring the field by offset.
    return new BazelPythonConfiguration(options);
  }

  @Override
  public Class<BazelPythonConfiguration> getEncodedClass() {
    return BazelPythonConfiguration.class;
  }
}
