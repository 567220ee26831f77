/*
 * Converts a CrosstoolConfigurationLoader.CrosstoolFile to and from a coded stream. Its state is a
 * location string, a CrosstoolRelease protobuf message and an md5 string. The constructor resolves
 * the three field offsets once, and serialize reads the fields through UnsafeProvider at those
 * offsets. Each field is written as a boolean presence flag followed, when the flag is true, by
 * its value, so a null field reads back as null. deserialize reads location, proto and md5 in the
 * same order and passes them to the CrosstoolFile constructor.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CrosstoolConfigurationLoader_CrosstoolFile_AutoCodec
    implements ObjectCodec<CrosstoolConfigurationLoader.CrosstoolFile> {
  private final long location_offset;

  private final long proto_offset;

  private final long md5_offset;

  /**
   * If any of the three fields is missing from CrosstoolFile, getDeclaredField throws and the
   * constructor rethrows that as IllegalStateException.
   */
  CrosstoolConfigurationLoader_CrosstoolFile_AutoCodec() {
    try {
      location_offset = UnsafeProvider.getInstance().objectFieldOffset(CrosstoolConfigurationLoader.CrosstoolFile.class.getDeclaredField("location"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      proto_offset = UnsafeProvider.getInstance().objectFieldOffset(CrosstoolConfigurationLoader.CrosstoolFile.class.getDeclaredField("proto"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      md5_offset = UnsafeProvider.getInstance().objectFieldOffset(CrosstoolConfigurationLoader.CrosstoolFile.class.getDeclaredField("md5"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @SuppressWarnings("all")
  @Override
  public void serialize(
      SerializationContext context,
      CrosstoolConfigurationLoader.CrosstoolFile input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    java.lang.String unsafe_location;
    unsafe_location = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider.getInstance().getObject(input, location_offset);
    // Strings go through the shared ascii-optimized string codec instead of context.serialize, and
    // deserialize must read them back with that same codec.
    if (unsafe_location != null) {
      codedOut.writeBoolNoTag(true);
      com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, unsafe_location, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CrosstoolRelease unsafe_proto;
    unsafe_proto = (com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CrosstoolRelease) com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider.getInstance().getObject(input, proto_offset);
    // writeMessageNoTag writes the message length before its bytes, so readMessage on the reading
    // side stops exactly where the md5 presence flag begins.
    if (unsafe_proto != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeMessageNoTag(unsafe_proto);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    java.lang.String unsafe_md5;
    unsafe_md5 = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider.getInstance().getObject(input, md5_offset);
    if (unsafe_md5 != null) {
      codedOut.writeBoolNoTag(true);
      com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, unsafe_md5, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  /**
   * Each field is read only when its presence flag is true; otherwise it stays null.
   */
  @SuppressWarnings("all")
  @Override
  public CrosstoolConfigurationLoader.CrosstoolFile deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    java.lang.String location_;
    location_ = null;
    if (codedIn.readBool()) {
      location_ = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }

    com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CrosstoolRelease proto_;
    proto_ = null;
    if (codedIn.readBool()) {
    // The message is parsed into a fresh builder and then built, so the value passed to the
    // constructor is a finished CrosstoolRelease.
    com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CrosstoolRelease.Builder builder0 = com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CrosstoolRelease.newBuilder();
      // Parsing uses the empty extension registry, so no extensions are registered for this read.
      codedIn.readMessage(builder0, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
      proto_ = builder0.build();
    }

    java.lang.String md5_;
    md5_ = null;
    if (codedIn.readBool()) {
      md5_ = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }

    return new CrosstoolConfigurationLoader.CrosstoolFile(location_, proto_, md5_);
  }

  @Override
  public Class<CrosstoolConfigurationLoader.CrosstoolFile> getEncodedClass() {
    return CrosstoolConfigurationLoader.CrosstoolFile.class;
  }
}
