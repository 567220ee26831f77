/*
 * Encodes a ConfigFeatureFlagConfiguration as three values in fixed order: the sorted map of flag
 * labels to values, the sorted set of labels with known defaults, and the trimmed flag. Field
 * offsets are resolved once at construction, and serialize reads the private fields at those
 * offsets. Deserialize reads the same three values in the same order and passes them to the
 * three-argument constructor. The two collections go through the serialization context, while the
 * boolean is written straight to the protobuf stream.
 */
package com.google.devtools.build.lib.rules.config;

import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedSet;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class ConfigFeatureFlagConfiguration_AutoCodec implements ObjectCodec<ConfigFeatureFlagConfiguration> {
  private final long flagValues_offset;
  private final long knownDefaultFlags_offset;
  private final long isTrimmed_offset;
  /**
   * Each of the three lookups throws IllegalStateException on a missing field, so a renamed field
   * breaks codec creation immediately.
   */
  ConfigFeatureFlagConfiguration_AutoCodec() {
    try {
      flagValues_offset =
          UnsafeProvider.getInstance().objectFieldOffset(ConfigFeatureFlagConfiguration.class.getDeclaredField("flagValues"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      knownDefaultFlags_offset =
          UnsafeProvider.getInstance().objectFieldOffset(ConfigFeatureFlagConfiguration.class.getDeclaredField("knownDefaultFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      isTrimmed_offset =
          UnsafeProvider.getInstance().objectFieldOffset(ConfigFeatureFlagConfiguration.class.getDeclaredField("isTrimmed"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(SerializationContext context, ConfigFeatureFlagConfiguration input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ImmutableSortedMap<Label, String> unsafe_flagValues =
        (ImmutableSortedMap<Label, String>) UnsafeProvider.getInstance().getObject(input, flagValues_offset);
    context.serialize(unsafe_flagValues, codedOut);
    ImmutableSortedSet<Label> unsafe_knownDefaultFlags =
        (ImmutableSortedSet<Label>) UnsafeProvider.getInstance().getObject(input, knownDefaultFlags_offset);
    context.serialize(unsafe_knownDefaultFlags, codedOut);
    // The boolean is a primitive field, so it is read with getBoolean rather than getObject.
    boolean unsafe_isTrimmed = UnsafeProvider.getInstance().getBoolean(input, isTrimmed_offset);
    // Written without a field tag as a single varint byte, so true becomes 1 and false becomes 0.
    // It must stay last because deserialize reads it after both collections.
    codedOut.writeBoolNoTag(unsafe_isTrimmed);
  }
  @Override
  public ConfigFeatureFlagConfiguration deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ImmutableSortedMap<Label, String> flagValues_;
    flagValues_ = (ImmutableSortedMap<Label, String>) context.deserialize(codedIn);
    ImmutableSortedSet<Label> knownDefaultFlags_;
    knownDefaultFlags_ = (ImmutableSortedSet<Label>) context.deserialize(codedIn);
    boolean isTrimmed_;
    // readBool treats any nonzero varint as true, matching the 0 or 1 byte written above.
    isTrimmed_ = codedIn.readBool();
    return new ConfigFeatureFlagConfiguration(flagValues_, knownDefaultFlags_, isTrimmed_);
  }
  @Override
  public Class<ConfigFeatureFlagConfiguration> getEncodedClass() {
    return ConfigFeatureFlagConfiguration.class;
  }
}
