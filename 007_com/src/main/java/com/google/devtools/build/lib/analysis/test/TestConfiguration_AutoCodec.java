/*
 * Serializes TestConfiguration by its single options field. Serialize reads the TestOptions object
 * at the offset found in the constructor and hands it to the SerializationContext. Deserialize
 * reads one value back and wraps it with the one-argument constructor. The stream holds only what
 * the context writes for that options object.
 */
package com.google.devtools.build.lib.analysis.test;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class TestConfiguration_AutoCodec implements ObjectCodec<TestConfiguration> {
  private final long options_offset;
  /**
   * Fails with IllegalStateException at construction if TestConfiguration declares no field named
   * options.
   */
  TestConfiguration_AutoCodec() {
    try {
      options_offset =
          UnsafeProvider.getInstance().objectFieldOffset(
              TestConfiguration.class.getDeclaredField("options"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(
      SerializationContext context, TestConfiguration input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    
    // Reads the private field directly, without needing an accessor on TestConfiguration.
    TestConfiguration.TestOptions options = (TestConfiguration.TestOptions) UnsafeProvider
        .getInstance()
        .getObject(input, options_offset);
    context.serialize(options, codedOut);
  }

  @Override
  public TestConfiguration deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    
    // A non-null next value that is not a TestOptions fails this cast with ClassCastException.
    TestConfiguration.TestOptions options = (TestConfiguration.TestOptions) context.deserialize(
        codedIn);
    
    return new TestConfiguration(options);
  }

  @Override
  public Class<TestConfiguration> getEncodedClass() {
    return TestConfiguration.class;
  }
}
