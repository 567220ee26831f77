/*
 * Converts an AppleConfiguration to and from a byte stream by writing its two stored fields,
 * options and iosCpu, and rebuilding the object through its two-argument constructor. The
 * constructor resolves each field's memory offset once, so serialize can read the private values
 * directly without accessors. Deserialize reads the values back in the order they were written and
 * passes them to the constructor, with both values going through the shared serialization context.
 */
package com.google.devtools.build.lib.rules.apple;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class AppleConfiguration_AutoCodec implements ObjectCodec<AppleConfiguration> {
  private final long options_offset;
  private final long iosCpu_offset;
  /**
   * Fails fast with IllegalStateException if either field is absent or renamed in
   * AppleConfiguration, because every serialize call needs both offsets.
   */
  AppleConfiguration_AutoCodec() {
    try {
      options_offset =
          UnsafeProvider.getInstance().objectFieldOffset(AppleConfiguration.class.getDeclaredField("options"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      iosCpu_offset =
          UnsafeProvider.getInstance().objectFieldOffset(AppleConfiguration.class.getDeclaredField("iosCpu"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(SerializationContext context, AppleConfiguration input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    AppleCommandLineOptions unsafe_options =
        (AppleCommandLineOptions) UnsafeProvider.getInstance().getObject(input, options_offset);
    // Order matters: options is written before iosCpu, and deserialize reads them back in exactly
    // that order.
    context.serialize(unsafe_options, codedOut);
    String unsafe_iosCpu = (String) UnsafeProvider.getInstance().getObject(input, iosCpu_offset);
    context.serialize(unsafe_iosCpu, codedOut);
  }
  @Override
  public AppleConfiguration deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    AppleCommandLineOptions options_;
    options_ = (AppleCommandLineOptions) context.deserialize(codedIn);
    String iosCpu_;
    iosCpu_ = (String) context.deserialize(codedIn);
    return new AppleConfiguration(options_, iosCpu_);
  }
  @Override
  public Class<AppleConfiguration> getEncodedClass() {
    return AppleConfiguration.class;
  }
}
