/*
 * Encodes a SupportedEnvironments object to a protobuf coded stream and rebuilds it from one,
 * reading its three private fields directly by memory offset instead of through accessors. The
 * constructor resolves those offsets once by reflection. serialize writes the static environments,
 * then the refined environments, then the culprit map. deserialize reads them back in that same
 * order and hands them to the constructor. The stream carries no field tags, so the read order
 * must match the write order exactly or every later value is misread.
 */
package com.google.devtools.build.lib.analysis.constraints;

import com.google.devtools.build.lib.analysis.LabelAndLocation;
import com.google.devtools.build.lib.cmdline.Label;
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

class SupportedEnvironments_AutoCodec implements ObjectCodec<SupportedEnvironments> {
@SuppressWarnings("unchecked")
  public void serialize(SerializationContext context, SupportedEnvironments obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The field is read by the offset resolved in the constructor, so no getter is needed; the
    // cast holds only while the field's declared type stays EnvironmentCollection.
    EnvironmentCollection unsafe_staticEnvironments = (EnvironmentCollection)
        UnsafeProvider.getInstance().getObject(obj, staticEnvironments_offset);
    // Nested objects go through the context, which picks a codec by the value's runtime type.
    context.serialize(unsafe_staticEnvironments, codedOut);
    EnvironmentCollection unsafe_refinedEnvironments = (EnvironmentCollection)
        UnsafeProvider.getInstance().getObject(obj, refinedEnvironments_offset);
    context.serialize(unsafe_refinedEnvironments, codedOut);
    Map<Label, LabelAndLocation> unsafe_removedEnvironmentCulprits = (Map<Label, LabelAndLocation>)
        UnsafeProvider.getInstance().getObject(obj, removedEnvironmentCulprits_offset);
    // A null map is written as a single false flag and comes back as null. An empty map is written
    // as true followed by a count of 0 and comes back as an empty map.
    if ((unsafe_removedEnvironmentCulprits != null)) {
      codedOut.writeBoolNoTag(true);
      // The count comes before the entries so the reader knows how many pairs to consume; a map
      // with two culprits writes true, 2, key1, value1, key2, value2.
      codedOut.writeInt32NoTag(unsafe_removedEnvironmentCulprits.size());
      for (Map.Entry<Label, LabelAndLocation> entry0 : unsafe_removedEnvironmentCulprits.entrySet()) {
        context.serialize(entry0.getKey(), codedOut);
        context.serialize(entry0.getValue(), codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  public SupportedEnvironments deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    EnvironmentCollection staticEnvironments_ = (EnvironmentCollection) context.deserialize(codedIn);
    EnvironmentCollection refinedEnvironments_ = (EnvironmentCollection) context.deserialize(codedIn);
    Map<Label, LabelAndLocation> removedEnvironmentCulprits_ = null;
    // This mirrors the presence flag written in serialize; the count that follows is read only
    // when the flag is true.
    if (codedIn.readBool()) {
      // LinkedHashMap keeps entries in stream order, which is the map's iteration order at write
      // time; if a key appeared twice, put would keep the later value.
      LinkedHashMap<Label, LabelAndLocation> builder0 = new LinkedHashMap<>();
      int length0 = codedIn.readInt32();
      for (int i0 = 0; (i0 < length0); i0++) {
        Label key0 = (Label) context.deserialize(codedIn);
        LabelAndLocation value0 = (LabelAndLocation) context.deserialize(codedIn);
        builder0.put(key0, value0);
      }
      removedEnvironmentCulprits_ = ((Map<Label, LabelAndLocation>) builder0);
    }
    return new SupportedEnvironments(
      staticEnvironments_, refinedEnvironments_, removedEnvironmentCulprits_);
  }

  @SuppressWarnings("unchecked")
  public Class<SupportedEnvironments> getEncodedClass() {
    return (Class<SupportedEnvironments>) (Class<?>) SupportedEnvironments.class;
  }

  /**
   * These are raw field offsets for UnsafeProvider reads, fixed for the lifetime of this codec
   * instance.
   */
  private final long staticEnvironments_offset;
  private final long refinedEnvironments_offset;
  private final long removedEnvironmentCulprits_offset;

  /**
   * Any field that cannot be found makes construction fail with IllegalStateException, so a
   * renamed field is caught before anything is encoded.
   */
  SupportedEnvironments_AutoCodec() {
    try {
      staticEnvironments_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(SupportedEnvironments.class.getDeclaredField("staticEnvironments"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      refinedEnvironments_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(SupportedEnvironments.class.getDeclaredField("refinedEnvironments"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      removedEnvironmentCulprits_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(SupportedEnvironments.class.getDeclaredField("removedEnvironmentCulprits"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
}
