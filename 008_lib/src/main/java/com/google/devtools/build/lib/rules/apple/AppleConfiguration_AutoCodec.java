/*
 * Converts an AppleConfiguration to a byte stream and back using two of its private fields, the
 * options object and the iOS CPU string. Both are read through field offsets computed when the
 * codec is built. serialize hands the options to the serialization context and writes the CPU
 * string behind a presence flag. deserialize reads them in the same order and passes both to the
 * two-argument constructor.
 */
package com.google.devtools.build.lib.rules.apple;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class AppleConfiguration_AutoCodec implements ObjectCodec<AppleConfiguration> {
  private final long optionsOffset;
  private final long iosCpuOffset;

  /**
   * A missing options or iosCpu field makes construction fail with IllegalStateException, so a
   * renamed field is caught before anything is written.
   */
  @SuppressWarnings("unchecked")
  AppleConfiguration_AutoCodec() {
    try {
      optionsOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AppleConfiguration.class.getDeclaredField("options"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      iosCpuOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AppleConfiguration.class.getDeclaredField("iosCpu"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, AppleConfiguration input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    AppleCommandLineOptions ___options = (AppleCommandLineOptions) UnsafeProvider.getInstance().getObject(input, optionsOffset);
    // Options come first and are encoded by whatever codec the context selects, so deserialize
    // must read them before the CPU flag.
    context.serialize(___options, codedOut);
    String ___iosCpu = (String) UnsafeProvider.getInstance().getObject(input, iosCpuOffset);
    if (___iosCpu != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, ___iosCpu, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public AppleConfiguration deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    AppleCommandLineOptions ___options = (AppleCommandLineOptions) context.deserialize(codedIn);
    String ___iosCpu = null;
    if (codedIn.readBool()) {
      ___iosCpu = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    // A false CPU flag passes null as the CPU string to the constructor.
    return new AppleConfiguration(___options, ___iosCpu);
  }

  @Override
  public Class<AppleConfiguration> getEncodedClass() {
    return AppleConfiguration.class;
  }
}
