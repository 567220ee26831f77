/*
 * Encodes a ToolchainInfo from two inherited fields, the values map declared on NativeInfo and the
 * location declared on Info, both read by offset. The map is written as a presence flag and an
 * entry count. Each entry then follows as a nullable key, which has its own flag and uses the
 * ASCII-optimized string codec, and then a value encoded through the context. deserialize rebuilds
 * the map in stream order and passes it with the location to the constructor.
 */
package com.google.devtools.build.lib.analysis.platform;

import com.google.devtools.build.lib.events.Location;
import com.google.devtools.build.lib.packages.Info;
import com.google.devtools.build.lib.packages.NativeInfo;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

class ToolchainInfo_AutoCodec implements ObjectCodec<ToolchainInfo> {
@SuppressWarnings("unchecked")
  public void serialize(SerializationContext context, ToolchainInfo obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The offset was taken from NativeInfo because values is declared there; reading it from a
    // ToolchainInfo works since ToolchainInfo inherits that field.
    Map<String, Object> unsafe_values = (Map<String, Object>)
        UnsafeProvider.getInstance().getObject(obj, values_offset);
    if ((unsafe_values != null)) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(unsafe_values.size());
      for (Map.Entry<String, Object> entry0 : unsafe_values.entrySet()) {
        // Each key carries its own null flag; a map {"a": x} is written as true, 1, true, "a", x.
        if ((entry0.getKey() != null)) {
          codedOut.writeBoolNoTag(true);
          com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, entry0.getKey(), codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
        // Values are of any type, so the context chooses their codec at run time.
        context.serialize(entry0.getValue(), codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Location unsafe_location = (Location)
        UnsafeProvider.getInstance().getObject(obj, location_offset);
    context.serialize(unsafe_location, codedOut);
  }

  public ToolchainInfo deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Map<String, Object> values_ = null;
    if (codedIn.readBool()) {
      LinkedHashMap<String, Object> builder0 = new LinkedHashMap<>();
      int length0 = codedIn.readInt32();
      for (int i0 = 0; (i0 < length0); i0++) {
        // key0 stays null when the key flag is false; LinkedHashMap accepts a single null key, so
        // such an entry is kept.
        String key0 = null;
        if (codedIn.readBool()) {
          key0 = (String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        Object value0 = (Object) context.deserialize(codedIn);
        // Entries are inserted in stream order, preserving the original iteration order; a
        // repeated key overwrites the earlier value.
        builder0.put(key0, value0);
      }
      values_ = ((Map<String, Object>) builder0);
    }
    // Location is read last because serialize writes it after the whole map.
    Location location_ = (Location) context.deserialize(codedIn);
    return new ToolchainInfo(
      values_, location_);
  }

  @SuppressWarnings("unchecked")
  public Class<ToolchainInfo> getEncodedClass() {
    return (Class<ToolchainInfo>) (Class<?>) ToolchainInfo.class;
  }

  private final long values_offset;
  private final long location_offset;

  ToolchainInfo_AutoCodec() {
    try {
      values_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(NativeInfo.class.getDeclaredField("values"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      location_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(Info.class.getDeclaredField("location"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
}
