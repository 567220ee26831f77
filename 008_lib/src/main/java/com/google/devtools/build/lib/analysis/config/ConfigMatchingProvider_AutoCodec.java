/*
 * Converts a ConfigMatchingProvider to and from a protobuf coded stream by reading its label,
 * settingsMap, flagSettingsMap and matches fields at precomputed memory offsets and rebuilding it
 * with the four-argument constructor. Fields are written and read in that fixed order, so
 * serialize and deserialize must stay in step. The label and the flag-setting keys go through the
 * serialization context, and every string goes through the ASCII-optimized string codec behind its
 * own null flag. Each map is written as a presence flag, an entry count and then its entries. The
 * primitive matches flag is written last with no presence marker.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMultimap;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

class ConfigMatchingProvider_AutoCodec implements ObjectCodec<ConfigMatchingProvider> {
  private final long label_offset;
  private final long settingsMap_offset;
  private final long flagSettingsMap_offset;
  private final long matches_offset;
  /**
   * Field lookups are by name; a missing or renamed field makes the constructor throw
   * IllegalStateException.
   */
  ConfigMatchingProvider_AutoCodec() {
    {
      try {
        label_offset =
            UnsafeProvider.getInstance()
                .objectFieldOffset(ConfigMatchingProvider.class.getDeclaredField("label"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        settingsMap_offset =
            UnsafeProvider.getInstance()
                .objectFieldOffset(ConfigMatchingProvider.class.getDeclaredField("settingsMap"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        flagSettingsMap_offset =
            UnsafeProvider.getInstance()
                .objectFieldOffset(ConfigMatchingProvider.class.getDeclaredField("flagSettingsMap"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        matches_offset =
            UnsafeProvider.getInstance()
                .objectFieldOffset(ConfigMatchingProvider.class.getDeclaredField("matches"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  @Override
  public void serialize(
      SerializationContext context, ConfigMatchingProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Label label = ((Label) UnsafeProvider.getInstance().getObject(input, label_offset));
    context.serialize(label, codedOut);
    ImmutableMultimap<String, String> settingsMap =
        ((ImmutableMultimap<String, String>)
            UnsafeProvider.getInstance().getObject(input, settingsMap_offset));
    if (settingsMap != null) {
      codedOut.writeBoolNoTag(true);
      // size() counts key-value pairs, not distinct keys, matching the loop over entries(): key
      // "a" with values "x" and "y" writes count 2 followed by two key/value entries.
      codedOut.writeInt32NoTag(settingsMap.size());
      for (java.util.Map.Entry<String, String> entry : settingsMap.entries()) {
        // Key and value each carry a boolean before them, so deserialize knows whether a string
        // follows or the slot is null.
        if (entry.getKey() != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, entry.getKey(), codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
        if (entry.getValue() != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, entry.getValue(), codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Map<Label, String> flagSettingsMap =
        ((Map<Label, String>)
            UnsafeProvider.getInstance().getObject(input, flagSettingsMap_offset));
    if (flagSettingsMap != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(flagSettingsMap.size());
      for (Map.Entry<Label, String> entry : flagSettingsMap.entrySet()) {
        // Label keys have no null flag here; only values get one, so the key is read back with a
        // bare context.deserialize call.
        context.serialize(entry.getKey(), codedOut);
        if (entry.getValue() != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, entry.getValue(), codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Read as a primitive boolean, so there is no null case and no presence flag.
    boolean matches = UnsafeProvider.getInstance().getBoolean(input, matches_offset);
    codedOut.writeBoolNoTag(matches);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public ConfigMatchingProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The label has no presence flag of its own; null handling is left to the context, as on the
    // write side.
    Label label = ((Label) context.deserialize(codedIn));
    ImmutableMultimap<String, String> settingsMap = null;
    if (codedIn.readBool()) {
      // Rebuilt as an ImmutableListMultimap, which keeps entries in stream order and keeps
      // repeated key-value pairs, one per entry written.
      ImmutableListMultimap.Builder<String, String> settingsMap_builder =
          new ImmutableListMultimap.Builder<>();
      int settingsMap_count = codedIn.readInt32();
      for (int i = 0; i < settingsMap_count; i++) {
        String settingsMap_key = null;
        if (codedIn.readBool()) {
          settingsMap_key = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        String settingsMap_val = null;
        if (codedIn.readBool()) {
          settingsMap_val = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        settingsMap_builder.put(settingsMap_key, settingsMap_val);
      }
      settingsMap = settingsMap_builder.build();
    }
    Map<Label, String> flagSettingsMap = null;
    if (codedIn.readBool()) {
      // A LinkedHashMap keeps the order in which the entries were written; if the stream repeats a
      // label, the later value replaces the earlier one and the map ends up smaller than the
      // count.
      Map<Label, String> flagSettingsMap_builder = new LinkedHashMap<>();
      int flagSettingsMap_count = codedIn.readInt32();
      for (int i = 0; i < flagSettingsMap_count; i++) {
        Label flagSettingsMap_key = ((Label) context.deserialize(codedIn));
        String flagSettingsMap_val = null;
        if (codedIn.readBool()) {
          flagSettingsMap_val = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        flagSettingsMap_builder.put(flagSettingsMap_key, flagSettingsMap_val);
      }
      // The mutable map itself is passed to the constructor, with no unmodifiable wrapper or copy.
      flagSettingsMap = flagSettingsMap_builder;
    }
    // Read last because serialize wrote it last.
    boolean matches = codedIn.readBool();
    return new ConfigMatchingProvider(label, settingsMap, flagSettingsMap, matches);
  }

  @Override
  public Class<ConfigMatchingProvider> getEncodedClass() {
    return ConfigMatchingProvider.class;
  }
}
