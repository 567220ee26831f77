/*
 * Encodes a PlatformInfo by reading four fields directly by offset. Three of them are declared on
 * PlatformInfo; location is declared on its superclass Info. The stream holds the label, then the
 * constraint map as a single object, then an optional remote execution properties string, then the
 * location. deserialize reads these in the same order and calls the constructor. The string goes
 * through a fixed string codec rather than the context, so both directions must use that same
 * codec.
 */
package com.google.devtools.build.lib.analysis.platform;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.events.Location;
import com.google.devtools.build.lib.packages.Info;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class PlatformInfo_AutoCodec implements ObjectCodec<PlatformInfo> {
@SuppressWarnings("unchecked")
  public void serialize(SerializationContext context, PlatformInfo obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Label unsafe_label = (Label)
        UnsafeProvider.getInstance().getObject(obj, label_offset);
    context.serialize(unsafe_label, codedOut);
    ImmutableMap<ConstraintSettingInfo, ConstraintValueInfo> unsafe_constraints = (ImmutableMap<ConstraintSettingInfo, ConstraintValueInfo>)
        UnsafeProvider.getInstance().getObject(obj, constraints_offset);
    // The whole constraint map is handed to the context as one object, unlike the other codecs
    // here, which write maps entry by entry; its codec is chosen by runtime type.
    context.serialize(unsafe_constraints, codedOut);
    String unsafe_remoteExecutionProperties = (String)
        UnsafeProvider.getInstance().getObject(obj, remoteExecutionProperties_offset);
    // A null properties string is written as a lone false flag and read back as null; a non-null
    // one is written as true followed by the string's encoding.
    if ((unsafe_remoteExecutionProperties != null)) {
      codedOut.writeBoolNoTag(true);
      // This string is encoded with the ASCII-optimized string codec and not through the context,
      // so deserialize must decode it with the same codec, not context.deserialize.
      com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, unsafe_remoteExecutionProperties, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Location unsafe_location = (Location)
        UnsafeProvider.getInstance().getObject(obj, location_offset);
    context.serialize(unsafe_location, codedOut);
  }

  public PlatformInfo deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Label label_ = (Label) context.deserialize(codedIn);
    // This cast is unchecked; the map's key and value types are trusted to match what was written.
    ImmutableMap<ConstraintSettingInfo, ConstraintValueInfo> constraints_ = (ImmutableMap<ConstraintSettingInfo, ConstraintValueInfo>) context.deserialize(codedIn);
    String remoteExecutionProperties_ = null;
    // This reads the flag written before the string; when it is false the string bytes are absent
    // and the stream goes straight to the location.
    if (codedIn.readBool()) {
      remoteExecutionProperties_ = (String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    Location location_ = (Location) context.deserialize(codedIn);
    return new PlatformInfo(
      label_, constraints_, remoteExecutionProperties_, location_);
  }

  @SuppressWarnings("unchecked")
  public Class<PlatformInfo> getEncodedClass() {
    return (Class<PlatformInfo>) (Class<?>) PlatformInfo.class;
  }

  private final long label_offset;
  private final long constraints_offset;
  private final long remoteExecutionProperties_offset;
  private final long location_offset;

  PlatformInfo_AutoCodec() {
    try {
      label_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(PlatformInfo.class.getDeclaredField("label"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      constraints_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(PlatformInfo.class.getDeclaredField("constraints"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      remoteExecutionProperties_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(PlatformInfo.class.getDeclaredField("remoteExecutionProperties"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      // getDeclaredField finds only fields declared on that exact class, so location is looked up
      // on Info, where it is declared, not on PlatformInfo.
      location_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(Info.class.getDeclaredField("location"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
}
